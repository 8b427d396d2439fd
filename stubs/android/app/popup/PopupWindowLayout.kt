// Stands in for Compose UI's PopupLayout (internal there): the window of a popup and the provider that places it.
package app.popup

/** Works out where a popup goes. */
fun interface PositionProvider {
    fun calculatePosition(): Pair<Int, Int>
}

/** A popup window, placed by its [PositionProvider]. */
class PopupWindowLayout {
    private var positionProvider: PositionProvider? = null
    var x = 0
    var y = 0

    fun setPositionProvider(provider: PositionProvider) {
        positionProvider = provider
    }

    /** Moves the popup to where the provider puts it. */
    fun updatePosition() {
        val position = positionProvider?.calculatePosition() ?: return
        x = position.first
        y = position.second
    }
}
