/*
 * Lazily lists the views beneath a ViewGroup, excluding root itself. Each nested group is walked
 * by a new walker, and its sequence is spliced in at that point.
 */
package app.view

import android.view.View
import android.view.ViewGroup

internal class ViewTreeWalker(private val root: ViewGroup) {
    // Yields every descendant of root, depth-first.
    operator fun invoke(): Sequence<View> = sequence {
        // Each child is yielded before its own children are, giving a pre-order traversal.
        for (index in 0 until root.childCount) {
            val child = root.getChildAt(index)
            yield(child)
            if (child is ViewGroup) {
                yieldAll(ViewTreeWalker(child)())
            }
        }
    }
}
