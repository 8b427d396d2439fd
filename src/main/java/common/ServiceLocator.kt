package common

import android.content.Context
import com.brinonor.BrinoNorApp

/**
 * App-wide helpers that need no screen of their own.
 */
object ServiceLocator {
    /**
     * The context that screens outside any activity start from; callers take its application
     * context.
     */
    @JvmStatic
    fun currentActivity(): Context = BrinoNorApp.instance
}
