/*
 * Function object giving the larger of two ints through Math.max.
 */
package ui.layout

object MaxFunction : Function2<Int, Int, Int> {
    override fun invoke(p1: Int, p2: Int): Int {
        return Math.max(p1, p2)
    }
}
