/*
 * Function object giving the smaller of two ints through Math.min.
 */
package ui.layout

object MinFunction : Function2<Int, Int, Int> {
    override fun invoke(p1: Int, p2: Int): Int {
        return Math.min(p1, p2)
    }
}
