package common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import android.util.Patterns
import app.session.SessionPreferences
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

    /**
     * True when the user may pick a language for the live transcript: only a logged-in user has
     * the session it needs; others are asked to register first.
     */
    @JvmStatic
    fun isLanguageSelectionNeeded(): Boolean = SessionPreferences.isLoggedIn()

    /** A colour of the app's resources. */
    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(currentActivity(), id)

    /** Closes the soft keyboard that the view opened. */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
