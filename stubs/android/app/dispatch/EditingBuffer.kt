// Stands in for Compose UI Text's EditingBuffer (androidx.compose.ui.text.input.EditingBuffer, internal there).
package app.dispatch

/**
 * The text being edited with its composing range. A composing end of -1 means no composition.
 */
class EditingBuffer(text: String) {
    private val text = StringBuilder(text)

    var composingStart = -1
    var composingEnd = -1

    val length: Int get() = text.length

    fun replace(start: Int, end: Int, replacement: String) {
        text.replace(start, end, replacement)
        composingStart = -1
        composingEnd = -1
    }

    override fun toString(): String = text.toString()
}
