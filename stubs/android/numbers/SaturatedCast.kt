// Stands in for Guava's Ints.saturatedCast, under the name the code uses.
package numbers

/** The long as an int, clamped to the int range. */
fun saturatedCast(value: Long): Int =
    when {
        value > Int.MAX_VALUE -> Int.MAX_VALUE
        value < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> value.toInt()
    }
