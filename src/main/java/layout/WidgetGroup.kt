/*
 * Groups widgets for measuring along one dimension or both, and lets one group merge into another.
 * solve prepares the solver and measures the first widget's parent container and every widget. It
 * runs an extra step when the container asks for more passes, then wraps each widget in a
 * LayoutLambda and returns the container's span. propagateGroup copies widgets into a target group
 * and records its id in lastId. resolveGroups later uses lastId to repeat that merge and to drop
 * groups that are empty.
 */
package layout

import com.google.android.gms.internal.measurement.t4_2
import solver.Solver
import strings.StringBuilderUtils
import widgets.Container

class WidgetGroup(var orientation: Int) {

    companion object {
        /**
         * Shared by all instances: each new group takes the current value as its id and then
         * advances it, so ids follow creation order.
         */
        var nextId = 0
    }

    val widgets = mutableListOf<Widget>()
    var id = nextId++
    var lastId = -1
    /**
     * Null until solve runs; each call replaces it with one entry per widget for that dimension.
     */
    var results: MutableList<LayoutLambda>? = null

    // Measures the group's widgets in the given dimension and returns the container's span.
    fun solve(system: Solver, dimension: Int): Int {
        val listWidget = widgets
        val count = listWidget.size
        // An empty group returns 0 without touching the solver.
        if (count == 0) {
            return 0
        }
        // Every widget is assumed to share the first one's parent, and the cast throws if that
        // parent is not a Container.
        val container = listWidget[0].parent as Container
        system.prepare()
        container.measure(system, false)
        listWidget.forEach {
            it.measure(system, false)
        }
        // Dimension 0 is horizontal and 1 is vertical; the extra step runs only when the container
        // reports passes in that direction.
        if (dimension == 0) {
            if (container.horizontalPasses > 0) {
                kotlin.jvm.internal.j_2.j(container, system, listWidget, 0)
            }
        }
        if (dimension == 1) {
            if (container.verticalPasses > 0) {
                kotlin.jvm.internal.j_2.j(container, system, listWidget, 1)
            }
        }
        // A failure in finish is printed rather than thrown, so results are still built and a span
        // is still returned.
        try {
            system.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        results = mutableListOf()
        listWidget.forEach {
            results!!.add(
                LayoutLambda(
                    this,
                    it,
                    system,
                    dimension
                )
            )
        }
        // The span is the distance between opposite anchors: for example, left 10 and right 250
        // give 240. prepare runs again after the positions are read.
        return if (dimension == 0) {
            val l = Solver.anchorPosition(container.leftAnchor)
            val r = Solver.anchorPosition(container.rightAnchor)
            system.prepare()
            r - l
        } else {
            val t = Solver.anchorPosition(container.topAnchor)
            val b = Solver.anchorPosition(container.bottomAnchor)
            system.prepare()
            b - t
        }
    }

    /**
     * Skips widgets already in the target, so repeated calls add no duplicates, and stamps each
     * widget's group id for the given dimension. This group keeps its own widgets.
     */
    fun propagateGroup(dimension: Int, target: WidgetGroup) {
        for (widget in widgets) {
            val destination = target.widgets
            if (!destination.contains(widget)) {
                destination.add(widget)
            }
            if (dimension == 0) {
                widget.groupHorizontal = target.id
            } else {
                widget.groupVertical = target.id
            }
        }
        lastId = target.id
    }

    override fun toString(): String {
        var debugName = "Horizontal"
        when (orientation) {
            0 -> debugName = "Horizontal"
            1 -> debugName = "Vertical"
            2 -> debugName = "Both"
            else -> debugName = "Unknown"
        }
        var output = StringBuilderUtils.appendToString(StringBuilder().append(debugName).append(" ["), id, "] <")
        for (widget in widgets) {
            output = t4_2.s(output, " ").append(widget.debugName).toString()
        }
        output = "$output >"
        return output
    }



    // Moves the widgets into the group this one was propagated to; empty groups are dropped.
    fun resolveGroups(groups: ArrayList<WidgetGroup>) {
        val size = widgets.size
        // lastId stays -1 until propagateGroup has run, so a group that was never merged only
        // faces the empty check.
        if (lastId != -1) {
            if (size > 0) {
                for (i in 0 until groups.size) {
                    val group = groups[i]
                    if (lastId == group.id) {
                        propagateGroup(orientation, group)
                    }
                }
            }
        }
        // The size was taken before merging, and merging never shrinks this list, so only a group
        // that began empty is removed.
        if (size == 0) {
            groups.remove(this)
        }
    }
}
