// Stands in for Compose UI's Placeable as measured against packed constraints: a measured child and where it was placed.
package ui.layout

open class Placeable(val width: Int, val height: Int) {
    var x = 0
        private set
    var y = 0
        private set

    fun placeAt(x: Int, y: Int) {
        this.x = x
        this.y = y
    }
}
