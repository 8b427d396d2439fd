// Stands in for Navigation Compose's lifecycle observer that keeps the list of visible back stack entries:
// an entry joins the list when it starts and leaves it when it stops.
package androidx.lifecycle

import app.navigation.BackStackEntry

class x_2(val entries: List<*>, val kind: Int, val entry: BackStackEntry) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        @Suppress("UNCHECKED_CAST")
        val visible = entries as MutableList<BackStackEntry>
        if (event == Lifecycle.Event.ON_START && !visible.contains(entry)) {
            visible.add(entry)
        }
        if (event == Lifecycle.Event.ON_STOP) {
            visible.remove(entry)
        }
    }
}
