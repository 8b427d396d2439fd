// Stands in for Compose UI Text's EditCommand (androidx.compose.ui.text.input.EditCommand), whose buffer API is internal there.
package app.dispatch

/**
 * One edit that an input method asks for, applied to an [EditingBuffer].
 */
interface EditCommand {
    fun apply(buffer: EditingBuffer)
}
