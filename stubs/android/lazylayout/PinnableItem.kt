// Stands in for Compose Foundation's LazyLayoutPinnableItem (internal there): an item kept composed while pinned.
package lazylayout

/**
 * Counts the pins taken on an item; the item stays pinned until each is released.
 */
class PinnableItem {
    private var pinsCount = 0

    fun pin() {
        pinsCount++
    }

    fun release() {
        check(pinsCount > 0) { "Release should only be called once" }
        pinsCount--
    }
}
