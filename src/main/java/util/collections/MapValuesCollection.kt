/*
 * Presents a map's values as a collection whose removals and clear act on the map itself. The
 * constructor chosen fixes the mode. Mode 1 takes a plain MutableMap: lookups go straight to the
 * map, and removals fall back to key-based removal when the inherited iterator-based removal
 * throws UnsupportedOperationException. Mode 0 takes a CompactMap, and the inherited methods run
 * over iterator(), which prefers the map's delegate values when one exists.
 */
package util.collections

import java.util.AbstractCollection

// Values view of a map; mode 0 is backed by a CompactMap, mode 1 by any other map
internal class MapValuesCollection<K : Any, V : Any> : AbstractCollection<V> {
    private val mode: Int
    private val map: MutableMap<K, V>

    constructor(map: MutableMap<K, V>) : super() {
        mode = 1
        this.map = map
    }

    constructor(compactMap: CompactMap<K, V>) : super() {
        mode = 0
        map = compactMap
    }

    override fun clear() {
        map.clear()
    }

    override fun contains(element: V): Boolean {
        // Mode 1 asks the map directly, while mode 0 uses the inherited linear scan over
        // iterator().
        return when (mode) {
            1 -> map.containsValue(element)
            else -> super.contains(element)
        }
    }

    override fun isEmpty(): Boolean {
        return when (mode) {
            1 -> map.isEmpty()
            else -> super.isEmpty()
        }
    }

    override fun iterator(): MutableIterator<V> {
        return when (mode) {
            0 -> {
                val compactMap = map as CompactMap<K, V>
                val delegate = compactMap.delegateOrNull()
                // kind 2 walks the map's values
                if (delegate != null) delegate.values.iterator() else CompactMapIterator(compactMap, 2)
            }
            else -> EntryValueIterator(map.iterator())
        }
    }

    override fun remove(element: V): Boolean {
        return when (mode) {
            // If the iterator refuses removal, the fallback deletes the first entry with an equal
            // value by its key and returns at once, so iteration never continues after the map
            // changes.
            1 -> try {
                super.remove(element)
            } catch (e: UnsupportedOperationException) {
                val it = map.entries.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    if (entry.value == element) {
                        map.remove(entry.key)
                        return true
                    }
                }
                false
            }
            else -> super.remove(element)
        }
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        return when (mode) {
            1 -> try {
                super.removeAll(elements)
            } catch (e: UnsupportedOperationException) {
                // Keys are gathered first and removed afterwards, so the map is not changed while
                // its entries are being iterated. The result tells whether any key was removed.
                val keysToRemove = mutableSetOf<K>()
                val it = map.entries.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    if (elements.contains(entry.value)) keysToRemove.add(entry.key)
                }
                map.keys.removeAll(keysToRemove)
            }
            else -> super.removeAll(elements)
        }
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        return when (mode) {
            1 -> try {
                super.retainAll(elements)
            } catch (e: UnsupportedOperationException) {
                val keysToRetain = mutableSetOf<K>()
                val it = map.entries.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    if (elements.contains(entry.value)) keysToRetain.add(entry.key)
                }
                map.keys.retainAll(keysToRetain)
            }
            else -> super.retainAll(elements)
        }
    }

    override val size: Int get() = map.size
}
