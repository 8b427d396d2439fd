// Stands in for AndroidX core's copies of the platform's web address and email patterns.
package linkpatterns

import android.util.Patterns
import java.util.regex.Pattern

object LinkPatterns {
    val webUrl: Pattern = Patterns.WEB_URL
    val emailAddress: Pattern = Patterns.EMAIL_ADDRESS
}
