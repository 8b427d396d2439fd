// Stands in for the small bounded cache of a library: it keeps at most maxSize entries, dropping the eldest.
package cache

class CustomMap(private val maxSize: Int) : LinkedHashMap<Any, Any>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any, Any>?): Boolean = size > maxSize
}
