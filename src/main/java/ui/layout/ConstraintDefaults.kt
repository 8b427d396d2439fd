/*
 * Holds a shared zero integer and one default Constraints instance.
 */
package ui.layout

object ConstraintDefaults {
    val zeroInt = 0
    val zeroConstraints = androidx.compose.ui.unit.Constraints()
}
