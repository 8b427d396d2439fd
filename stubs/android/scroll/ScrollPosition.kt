// Stands in for Compose Foundation's LazyGridScrollPosition (internal there): the first visible item and its scroll offset.
package scroll

import androidx.compose.runtime.mutableStateOf
import app.ui3.ItemIndex

/**
 * Kind 1 is the only kind the callers use.
 */
class ScrollPosition(index: Int, private var offset: Int, private val kind: Int) {
    val indexState = mutableStateOf<Any?>(ItemIndex(index))

    /** The key of the first visible item at the last measure, when it had one. */
    var lastKey: Any? = null

    val index: Int get() = (indexState.value as ItemIndex).value

    fun scrollOffset(): Int = offset

    fun update(index: Int, scrollOffset: Int) {
        indexState.value = ItemIndex(index)
        offset = scrollOffset
    }
}
