/*
 * Chooses and launches syncs for a context and endpoint: resolveState reads a StateHolder from a
 * CacheStore built here and returns GLOBAL once it is due, and the other two methods hand a
 * SyncTask, coded 0 or 1, to the executor only after their gates pass.
 */
package app.sync

import android.content.Context
import com.bumptech.glide.f_2
import java.util.concurrent.Executor
import jd.Task
import kf.CacheStore
import kotlin.jvm.internal.j_2
import ng.StateStore

class RemoteSyncer(
    val context: Context,
    endpoint: String,
    val pendingChanges: Set<*>,
    primaryStore: StateStore,
    val executor: Executor
) : SyncSource, SyncTarget {

    val remoteCache: StateStore = 
        CacheStore(context, endpoint)
    val primaryStore: StateStore = primaryStore

    /**
     * Synchronized so the due check and markSent act as one step, and two concurrent callers
     * cannot both see the holder due and both get GLOBAL.
     */
    @Synchronized
    override fun resolveState(): HomeViewModel {
        val now = System.currentTimeMillis()
        val entry = remoteCache.get() as StateHolder
        return if (entry.isDue(now)) {
            entry.markSent()
            HomeViewModel.GLOBAL
        } else {
            HomeViewModel.NONE
        }
    }

    override fun fetchIfOnline(): Task<String> {
        if (!f_2.g0(context)) {
            return j_2.H("")
        }
        return j_2.n(executor, SyncTask(0, this))
    }

    override fun syncIfPending() {
        if (pendingChanges.size <= 0) {
            j_2.H<Void?>(null)
        } else if (!f_2.g0(context)) {
            j_2.H<Void?>(null)
        } else {
            j_2.n(executor, SyncTask(1, this))
        }
    }
}
