// Stands in for Navigation Compose's ComposableSingletons of ComposeNavigator: the default destination content.
package app.navigation.compose

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

object ComposableNavigatorSingletons {
    /** Shows nothing: a destination created without content. */
    val destinationContent: (Any?, NavBackStackEntry, Composer, Int) -> Unit = { _, _, _, _ -> }
}
