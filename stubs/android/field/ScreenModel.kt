// Stands in for the view model of the screen that field/ThemedContentLambda.kt draws, and for its dialog state,
// renamed outside classes missing from the first commit: only the members that field/FieldUpdateLambda.kt uses.
package field

import kotlinx.coroutines.flow.StateFlow
import model.TextValue

/** The screen's input text with its editor, its selected item, and the dialog it shows. */
interface ScreenModel {
    val inputText: StateFlow<String>

    val inputEditor: Editor

    val selectedItem: Selection

    /** Shows the dialog of [state], or none for null. */
    fun showDialog(state: DialogState?)

    /** The editor of the input text. */
    interface Editor {
        fun setText(text: String)
    }

    /** The selected item; update(null) clears it. */
    interface Selection {
        fun update(item: Any?)
    }
}

/** A dialog that shows [text]. */
class DialogState(val text: TextValue)
