package app.format

import java.util.Locale

/**
 * Formats a duration in seconds as hours and minutes, for example 5400 as "1:30".
 */
object TimeFormatter {
    @JvmStatic
    fun format(seconds: Long): String = String.format(Locale.ROOT, "%d:%02d", seconds / 3600, seconds % 3600 / 60)
}
