// Stands in for Compose UI's platform composition locals (androidx.compose.ui.platform.Local*): values
// that only a composition hosted in a view provides.
package composeslots

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LifecycleOwner

/**
 * Unlike Compose, provide sets one shared value rather than one per subtree; reading a local that
 * was never set throws, as in Compose.
 */
private fun <T> notProvided(name: String): CompositionValue<T> =
    CompositionValue(name) { error("CompositionLocal $name not present") }

val LocalConfiguration: CompositionValue<Configuration> = notProvided("LocalConfiguration")

val LocalContext: CompositionValue<Context> = notProvided("LocalContext")

val LocalFocusManager: CompositionValue<FocusManager> = notProvided("LocalFocusManager")

val LocalInspectionMode: CompositionValue<Boolean> = CompositionValue("LocalInspectionMode") { false }

val LocalLifecycleOwner: CompositionValue<LifecycleOwner> = notProvided("LocalLifecycleOwner")

val LocalSoftwareKeyboardController: CompositionValue<SoftwareKeyboardController?> =
    CompositionValue("LocalSoftwareKeyboardController") { null }

val LocalView: CompositionValue<View> = notProvided("LocalView")
