package common

import android.content.Context
import app.session.SessionPreferences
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

    /**
     * True when the user may pick a language for the live transcript: only a logged-in user has
     * the session it needs; others are asked to register first.
     */
    @JvmStatic
    fun isLanguageSelectionNeeded(): Boolean = SessionPreferences.isLoggedIn()
}
