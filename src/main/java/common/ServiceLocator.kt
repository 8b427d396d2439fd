package common

import android.content.Context
import android.util.Patterns
import com.brinonor.BrinoNorApp

/**
 * App-wide helpers that need no screen of their own.
 */
object ServiceLocator {
    /**
     * The same helpers, for callers that reach them through a locator instance.
     */
    @JvmField
    val locator = this

    /**
     * The app's strings, read in the current language through [Strings.getTranslatedString].
     */
    @JvmField
    val resources = Strings

    /**
     * The context that screens outside any activity start from; callers take its application
     * context.
     */
    @JvmStatic
    fun currentActivity(): Context = BrinoNorApp.instance

    @JvmStatic
    fun getString(id: Int): String = currentActivity().getString(id)

    /**
     * True for a whole string in the shape of an email address; null or blank text is not one.
     */
    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    object Strings {
        fun getTranslatedString(id: Int): String = getString(id)
    }
}
