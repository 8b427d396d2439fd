// Stands in for Compose Foundation's EmptyLazyGridLayoutInfo (internal there, and its interface is sealed): before the first measure no item is laid out.
package app.ui3

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

object LayoutInfoDefaults {
    /** The visible items before the first measure: none. */
    val empty: List<LazyGridItemInfo> = emptyList()
}
