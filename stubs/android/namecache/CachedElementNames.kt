// Stands in for kotlinx.serialization's cached element names of a descriptor (internal to that library).
package namecache

interface CachedElementNames {
    val names: Set<String>
}
