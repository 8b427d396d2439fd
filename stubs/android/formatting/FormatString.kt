// Stands in for the library's string formatting helper: formats with the root locale.
package formatting

import java.util.Locale

fun formatString(format: String, vararg args: Any?): String = String.format(Locale.ROOT, format, *args)
