// Stands in for Guava's CompactHashMap and the iterators over it and over any map's entries, which
// util/collections/MapValuesCollection.kt reaches from another package (Guava keeps them package-private). The map
// keeps its entries in a LinkedHashMap of its own, so it never hands them to a delegate.
package util.collections

/** A map in insertion order; delegateOrNull is the map it has handed its entries to, if any. */
open class CompactMap<K, V> : LinkedHashMap<K, V>() {
    fun delegateOrNull(): MutableMap<K, V>? = null
}

/** Walks [map]: its keys for kind 0, its entries for kind 1, its values for kind 2. */
class CompactMapIterator<T>(map: CompactMap<*, *>, private val kind: Int) : MutableIterator<T> {
    private val entries = map.entries.iterator()

    override fun hasNext(): Boolean = entries.hasNext()

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        val entry = entries.next()
        return (when (kind) {
            0 -> entry.key
            1 -> entry
            else -> entry.value
        }) as T
    }

    override fun remove() = entries.remove()
}

/** The values of an entry iterator; removing one removes its entry. */
class EntryValueIterator<K, V>(private val entries: MutableIterator<MutableMap.MutableEntry<K, V>>) : MutableIterator<V> {
    override fun hasNext(): Boolean = entries.hasNext()

    override fun next(): V = entries.next().value

    override fun remove() = entries.remove()
}
