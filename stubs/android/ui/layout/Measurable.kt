// Stands in for Compose UI's Measurable, measured against packed constraints.
package ui.layout

interface Measurable {
    fun measure(constraints: Long): Placeable
}
