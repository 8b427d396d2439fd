// Stands in for AndroidX Navigation's NavDestination.hierarchy as the shrunk build calls it: a destination and each graph around it.
package app.navhierarchy

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

object DestinationHierarchy {
    fun of(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}
