// Stands in for Navigation Compose's ComposeNavigator.Destination, whose constructor takes the library's own navigator.
package app.navigation.compose

import androidx.navigation.NavDestination

/**
 * A destination of [ComposableNavigator] that shows [content].
 */
class ComposableDestination(navigator: ComposableNavigator, val content: Any?) : NavDestination(navigator)
