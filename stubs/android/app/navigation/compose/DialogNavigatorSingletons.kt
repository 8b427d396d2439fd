// Stands in for Navigation Compose's ComposableSingletons of DialogNavigator: the default dialog content.
package app.navigation.compose

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

object DialogNavigatorSingletons {
    /** Shows nothing: a dialog destination created without content. */
    val destinationContent: (NavBackStackEntry, Composer, Int) -> Unit = { _, _, _ -> }
}
