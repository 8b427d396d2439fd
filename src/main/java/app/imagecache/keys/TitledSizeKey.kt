/*
 * Cache key over title, subtitle, width and height. Equality and hashing use the same four fields,
 * so equal keys always hash alike.
 */
package app.imagecache.keys

import java.util.Arrays

class TitledSizeKey(
    val title: String?,
    val width: Int,
    val height: Int,
    val subtitle: String?
) {

    /**
     * The field order differs from equals but the set is the same, which keeps the two consistent.
     */
    override fun hashCode() = Arrays.hashCode(arrayOf<Any?>(title, subtitle, width, height))

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is TitledSizeKey -> false
        else -> width == other.width &&
                height == other.height &&
                title == other.title &&
                subtitle == other.subtitle
    }
}
