package app.provider

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The schedulers the app's requests run and report on.
 */
object SchedulerProvider {
    @JvmStatic
    val io: Scheduler
        get() = Schedulers.io()

    @JvmStatic
    val main: Scheduler
        get() = AndroidSchedulers.mainThread()
}
