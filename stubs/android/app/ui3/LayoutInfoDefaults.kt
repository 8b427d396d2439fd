// Stands in for Compose Foundation's EmptyLazyGridLayoutInfo (internal there): the layout info before the first measure.
package app.ui3

object LayoutInfoDefaults {
    /** No item is laid out yet. */
    val empty: List<Any> = emptyList()
}
