package common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import android.util.Patterns
import app.session.SessionPreferences
import com.brinonor.BrinoNorApp
import com.brinonor.data.persistence.AppDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(currentActivity(), id)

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

    /**
     * The same helpers, for callers that reach the formatting ones through a formatter.
     */
    @JvmField
    val formatter = this

    /**
     * A length in milliseconds as minutes and seconds ("4:05"), with hours in front from one hour
     * on ("1:02:03").
     */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val total = millis / 1000
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val seconds = total % 60
        return if (hours > 0) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
    }

    /**
     * The user's remaining automatic transcription time, given in seconds, shown as a duration.
     */
    @JvmStatic
    fun formatAvailableTime(seconds: Long): String = formatDuration(seconds * 1000)

    /**
     * A file name for an export of the recording [name]: its extension is dropped and characters
     * that file systems refuse become underscores.
     */
    @JvmStatic
    fun toFileTitle(name: String): String = name.substringBeforeLast('.').replace(Regex("[\\\\/:*?\"<>|]"), "_")

    /**
     * A file name without its extension: "interview.wav" gives "interview".
     */
    @JvmStatic
    fun getDisplayName(fileName: String): String = fileName.substringBeforeLast('.')

    /** Closes the soft keyboard that the view opened. */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The recordings database.
     */
    @JvmStatic
    fun getDatabase(): AppDatabase = BrinoNorApp.database

    /**
     * When a recording was made, e.g. "16 Dec 2026, 09:30".
     */
    @JvmStatic
    fun formatDate(millis: Long): String = SimpleDateFormat("d MMM yyyy, HH:mm", Locale.getDefault()).format(Date(millis))

    /**
     * A position in a recording as hours, minutes and seconds: "00:01:05".
     */
    @JvmStatic
    fun formatTime(millis: Long): String {
        val total = millis / 1000
        return String.format(Locale.ROOT, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
    }
}
