// Stands in for Compose UI's Modifier: an ordered chain of elements.
package app.modifier

open class UiModifier(val elements: List<Any?> = emptyList()) {
    /** Chains [other] after this one. */
    fun then(other: UiModifier): UiModifier = UiModifier(elements + other.elements)
}
