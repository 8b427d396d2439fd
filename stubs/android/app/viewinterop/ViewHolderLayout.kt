// Stands in for Compose UI's AndroidViewHolder (the layout that hosts an Android view inside Compose) and
// for AndroidComposeView, whose view removal the holder is handed to; both are internal to Compose.
package app.viewinterop

import android.view.View
import app.node.NodeOwner

/** Hosts one Android view. */
open class ViewHolderLayout {
    var view: View? = null
}

/** The owner of a Compose hierarchy that runs listeners after changes are applied. */
open class ComposeViewOwner : NodeOwner {
    private val endApplyListeners = ArrayList<() -> Unit>()

    /** Runs [listener] once, after the current changes are applied. */
    fun w(listener: () -> Unit) {
        endApplyListeners.add(listener)
    }

    /** Runs and clears the queued listeners. */
    fun onEndApplyChanges() {
        val listeners = endApplyListeners.toList()
        endApplyListeners.clear()
        listeners.forEach { it() }
    }

    /** Views taken out of this owner. */
    val removedViews = ArrayList<ViewHolderLayout>()

    fun removeAndroidView(holder: ViewHolderLayout) {
        removedViews.add(holder)
    }
}
