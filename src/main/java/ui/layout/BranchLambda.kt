/*
 * One lambda class serves as three two-argument node updaters, chosen by index: 0 stores an update
 * block on the holder's node, 1 installs content wrapped with the node's measure policy, and any
 * other index binds a LayoutNode to the node and syncs its layout direction.
 */
package ui.layout

import kotlin.jvm.internal.Lambda
import node.ComposeNode
import runtime.NodeUpdate

class BranchLambda(val holder: LayoutNodeHolder, val index: Int) : Lambda<Unit>(2), (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        when(index) {
            0 -> {
                val node = p1 as ComposeNode
                val value = p2 as NodeUpdate
                holder.node().updateBlock = value
            }
            1 -> {
                val node = p1 as ComposeNode
                val value = p2  as Function2<Any, Any,Unit>
                val mode = holder.node();
                node.setContent(ContentLambda(mode, value, mode.measurePolicy))
            }
            else -> {
                val node = p1 as ComposeNode
                val state = p2 as LayoutNodeHolder
                var layoutNode = node.layoutNode
                // Creates the LayoutNode lazily, once per ComposeNode, and reuses it on later
                // calls.
                if (layoutNode == null) {
                    layoutNode = LayoutNode(node, holder.layoutDirection)
                    node.layoutNode = layoutNode
                }
                holder.lastNode = layoutNode
                holder.node().attach()
                val m = holder.node()
                val modifierLocalModifierNode = holder.layoutDirection
                // Invalidates only when the direction actually changed.
                if (m.layoutDirection != modifierLocalModifierNode) {
                    m.layoutDirection = modifierLocalModifierNode
                    m.invalidate(0)
                }
            }
        }

    }
}
