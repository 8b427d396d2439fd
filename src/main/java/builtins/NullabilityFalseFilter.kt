/*
 * A predicate that rejects every declaration, returning false for any input.
 */
package builtins

object NullabilityFalseFilter : (Any) -> Boolean {
    override fun invoke(declaration: Any): Boolean {
        return false
    }
}
