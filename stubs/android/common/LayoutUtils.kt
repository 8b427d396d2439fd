// Stands in for Compose Foundation's findIndexByKey of lazy layouts, called as a static.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package common

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

object LayoutUtils {
    /**
     * Finds the index of the item with [key], trying [lastKnownIndex] first; keeps that index when
     * the key is null or gone.
     */
    fun findIndexByKey(itemProvider: LazyLayoutItemProvider, key: Any?, lastKnownIndex: Int): Int {
        if (key == null || itemProvider.itemCount == 0) return lastKnownIndex
        if (lastKnownIndex < itemProvider.itemCount && key == itemProvider.getKey(lastKnownIndex)) return lastKnownIndex
        val index = itemProvider.getIndex(key)
        return if (index != -1) index else lastKnownIndex
    }
}
