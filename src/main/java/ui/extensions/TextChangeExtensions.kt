package ui.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Runs [action] with the text after each edit of the field.
 */
fun EditText.afterTextChanged(action: (Editable) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) = action(s)
    })
}

/**
 * Runs [action] with the new text on each change of the field.
 */
fun EditText.onTextChanged(action: (CharSequence) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = action(s)

        override fun afterTextChanged(s: Editable?) {}
    })
}
