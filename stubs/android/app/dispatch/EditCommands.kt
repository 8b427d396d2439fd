// Stands in for Compose UI Text's edit commands (androidx.compose.ui.text.input), applied to the stand-in EditingBuffer.
package app.dispatch

import androidx.compose.ui.text.AnnotatedString

/** Puts [text] in place of the composition, or of nothing when there is none. */
class CommitTextCommand(val text: AnnotatedString, val newCursorPosition: Int) : EditCommand {
    override fun apply(buffer: EditingBuffer) {
        if (buffer.composingStart >= 0) {
            buffer.replace(buffer.composingStart, buffer.composingEnd, text.text)
        } else {
            buffer.replace(buffer.length, buffer.length, text.text)
        }
    }
}

/** Puts [text] in place of the composition and marks it as the new composition. */
class SetComposingTextCommand(val text: AnnotatedString, val newCursorPosition: Int) : EditCommand {
    override fun apply(buffer: EditingBuffer) {
        val start = if (buffer.composingStart >= 0) buffer.composingStart else buffer.length
        val end = if (buffer.composingStart >= 0) buffer.composingEnd else buffer.length
        buffer.replace(start, end, text.text)
        buffer.composingStart = start
        buffer.composingEnd = start + text.text.length
    }
}

/** Marks the range from [start] to [end] as the composition. */
data class ComposingRegionCommand(val start: Int, val end: Int) : EditCommand {
    override fun apply(buffer: EditingBuffer) {
        buffer.composingStart = minOf(start, end).coerceIn(0, buffer.length)
        buffer.composingEnd = maxOf(start, end).coerceIn(0, buffer.length)
    }
}

/** Deletes characters before and after the end of the text. */
data class DeleteSurroundingCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand {
    override fun apply(buffer: EditingBuffer) {
        buffer.replace(maxOf(0, buffer.length - lengthBeforeCursor), buffer.length, "")
    }
}

/** Deletes code points before the end of the text. */
data class DeleteCodePointsCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand {
    override fun apply(buffer: EditingBuffer) {
        val text = buffer.toString()
        var start = text.length
        repeat(lengthBeforeCursor) { if (start > 0) start = text.offsetByCodePoints(start, -1) }
        buffer.replace(start, text.length, "")
    }
}

/** Moves the selection; the buffer keeps no selection, so the text is left as it is. */
data class SelectionCommand(val start: Int, val end: Int) : EditCommand {
    override fun apply(buffer: EditingBuffer) {
    }
}

/** Compose UI Text's EditProcessor: the history that the debug listing of commands is written for. */
class EditHistory
