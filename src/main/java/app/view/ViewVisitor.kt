package app.view

import android.view.View
import android.view.ViewGroup

internal class ViewVisitor(private val view: View) {
    // Yields the view itself, then all of its descendants.
    operator fun invoke(): Sequence<View> = sequence {
        // The view itself comes first; ViewTreeWalker alone would skip it.
        yield(view)
        if (view is ViewGroup) {
            yieldAll(ViewTreeWalker(view)())
        }
    }
}
