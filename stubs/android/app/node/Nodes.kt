// Stands in for Compose UI's LayoutNode, its Owner, and the Ref that AndroidView bindings are kept in.
package app.node

import app.modifier.UiModifier

/** A node of the UI tree, with the modifier applied to it. */
open class UiNode {
    var modifier: UiModifier = UiModifier()

    fun applyModifier(modifier: UiModifier) {
        this.modifier = modifier
    }
}

/** What a node is attached to. */
interface NodeOwner

/** A holder of one value that may be absent. */
class ValueRef<T> {
    var value: T? = null
}
