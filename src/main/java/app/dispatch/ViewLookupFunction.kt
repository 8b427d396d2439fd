/*
 * Packs many small one-argument functions into one class, and the constructor's kind picks what
 * invoke does. Each branch casts its argument to the type it expects, then ignores it, reads from
 * it or sets fields on it, covering views, contexts, navigation builders and destinations, and
 * SQLite objects. Kinds 18 to 21 go through relatedDestination, which switches on kind again.
 */
package app.dispatch

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.n1_2
import app.store.StoreKey
import com.brinonor.R
import navigation.AnimBuilder
import navigation.NavDestination
import navigation.NavGraph
import navigation.NavigateScope
import navigation.PopUpToScope
import sqlite.SqliteDatabase
import sqlite.SqliteStatement
import ui.layout.MeasureScope
import ui.semantics.SemanticsScope
import viewmodel.InitializerScope

/**
 * Several small one-argument functions sharing one class; [kind] selects which one runs.
 */
class ViewLookupFunction(private val kind: Int) : (Any?) -> Any? {

    /** Returns the base context of a [ContextWrapper], or null for any other context. */
    fun baseContextOf(context: Context): Context? =
        if (context is ContextWrapper) context.baseContext else null

    /** Returns the parent of [view] when that parent is itself a view. */
    fun parentViewOf(view: View): View? = view.parent as? View

    /**
     * Switches on the same kind as invoke, so through invoke only kinds 18 to 21 reach it; a
     * direct call with any other kind gets the start-destination lookup.
     */
    fun relatedDestination(destination: NavDestination): NavDestination? =
        when (kind) {
            18, 19 -> {
                // The parent graph, but only when this destination is its start destination.
                val parent = destination.parent
                // Example: a destination with id 5 whose parent has startDestinationId 5 yields
                // the parent; if that start id is 7 the result is null.
                if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            // Returns the parent whether or not this destination is its start, and null when there
            // is no parent.
            20 -> destination.parent
            else -> {
                // The start destination of a graph, searching parents as well.
                if (destination is NavGraph) {
                    destination.findNode(destination.startDestinationId, true)
                } else {
                    // A plain destination is not a graph, so it has no start destination.
                    null
                }
            }
        }

    override fun invoke(arg: Any?): Any? =
        when (kind) {
            // Kinds 0 to 6 cast only to check the argument's type and then return Unit, so an
            // argument of the wrong type still throws.
            0, 2 -> {
                arg as List<*>
                Unit
            }
            1, 3 -> {
                arg as ImeAction
                Unit
            }
            4 -> {
                arg as MeasureScope
                Unit
            }
            5 -> {
                arg as SemanticsScope
                Unit
            }
            6 -> {
                arg as View
                Unit
            }
            7 -> {
                arg as Context
                emptyList<Any?>()
            }
            8 -> {
                // Example: an entry whose key's name is count and whose value is 3 gives two
                // spaces then count = 3; a key that is not a StoreKey throws.
                val entry = arg as Map.Entry<*, *>
                "  " + (entry.key as StoreKey).name + " = " + entry.value
            }
            9 -> {
                arg as InitializerScope
                n1_2()
            }
            10, 12 -> parentViewOf(arg as View)
            // Reads only this view's own tag, so a missing tag or a tag of another type gives
            // null.
            11 -> (arg as View).getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            13 -> (arg as View).getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
            // Unwraps one level only; a context that is not a ContextWrapper gives null.
            14, 15 -> baseContextOf(arg as Context)
            16 -> {
                val builder = arg as AnimBuilder
                builder.enter = 0
                builder.exit = 0
                Unit
            }
            17 -> {
                val scope = arg as PopUpToScope
                scope.inclusive = true
                Unit
            }
            18, 19, 20, 21 -> relatedDestination(arg as NavDestination)
            22 -> {
                val scope = arg as NavigateScope
                scope.launchSingleTop = true
                Unit
            }
            // Kinds 23 to 28 work on SQLite objects, except that 26 only casts and returns null.
            23 -> (arg as SqliteDatabase).attachedDbs
            24 -> (arg as SqliteDatabase).isWriteAheadLoggingEnabled
            25 -> (arg as SqliteDatabase).path
            26 -> {
                arg as SqliteDatabase
                null
            }
            27 -> (arg as SqliteStatement).executeInsert()
            28 -> (arg as SqliteStatement).executeUpdateDelete()
            else -> parentViewOf(arg as View)
        }

    /**
     * Kinds 10 and 12 behave the same, as do 14 and 15; VIEW_PARENT uses 29, which no branch
     * names, so it reaches the else branch and returns the parent view.
     */
    companion object {
        @JvmField val IGNORE_EDIT_COMMANDS = ViewLookupFunction(0)
        @JvmField val IGNORE_IME_ACTION = ViewLookupFunction(1)
        @JvmField val DISCARD_EDIT_COMMANDS = ViewLookupFunction(2)
        @JvmField val DISCARD_IME_ACTION = ViewLookupFunction(3)
        @JvmField val NO_OP_MEASURE = ViewLookupFunction(4)
        @JvmField val NO_OP_SEMANTICS = ViewLookupFunction(5)
        @JvmField val NO_OP_VIEW = ViewLookupFunction(6)
        @JvmField val EMPTY_LIST_PROVIDER = ViewLookupFunction(7)
        @JvmField val FORMAT_ENTRY = ViewLookupFunction(8)
        @JvmField val VIEW_MODEL_INITIALIZER = ViewLookupFunction(9)
        @JvmField val PARENT_OF_CURRENT_VIEW = ViewLookupFunction(10)
        @JvmField val VIEW_LIFECYCLE_OWNER = ViewLookupFunction(11)
        @JvmField val PARENT_OF_VIEW = ViewLookupFunction(12)
        @JvmField val VIEW_MODEL_STORE_OWNER = ViewLookupFunction(13)
        @JvmField val BASE_CONTEXT = ViewLookupFunction(14)
        @JvmField val UNWRAP_CONTEXT = ViewLookupFunction(15)
        @JvmField val NO_ANIMATION = ViewLookupFunction(16)
        @JvmField val POP_UP_TO_INCLUSIVE = ViewLookupFunction(17)
        @JvmField val PARENT_GRAPH_IF_START = ViewLookupFunction(18)
        @JvmField val STARTING_PARENT_GRAPH = ViewLookupFunction(19)
        @JvmField val PARENT_GRAPH = ViewLookupFunction(20)
        @JvmField val START_DESTINATION = ViewLookupFunction(21)
        @JvmField val SINGLE_TOP = ViewLookupFunction(22)
        @JvmField val VIEW_PARENT = ViewLookupFunction(29)
    }
}
