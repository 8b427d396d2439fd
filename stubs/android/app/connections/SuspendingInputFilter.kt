// Stands in for Compose UI's SuspendingPointerInputModifierNodeImpl (internal there): the node that runs a pointer input block.
package app.connections

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the scope the current pointer input block runs in.
 */
class SuspendingInputFilter {
    var launchScope: CoroutineScope? = null
}
