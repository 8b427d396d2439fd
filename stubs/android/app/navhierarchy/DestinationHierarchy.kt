// Stands in for AndroidX Navigation's NavDestination.hierarchy: a destination and each graph around it.
package app.navhierarchy

import app.navigation.Destination

object DestinationHierarchy {
    fun of(destination: Destination): Sequence<Destination> = generateSequence(destination) { it.parent }
}
