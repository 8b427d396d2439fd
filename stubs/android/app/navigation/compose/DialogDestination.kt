// Stands in for Navigation Compose's DialogNavigator.Destination, whose constructor takes the library's own navigator.
package app.navigation.compose

import androidx.navigation.NavDestination

/**
 * A destination of [DialogNavigator] that shows [content] in a dialog.
 */
class DialogDestination(navigator: DialogNavigator, val content: Any?) : NavDestination(navigator)
