// Stands in for AndroidX core's EditorInfoCompat API 30 helper.
package inputcompat

import android.view.inputmethod.EditorInfo

object EditorInfoApi30 {
    @JvmStatic
    fun setInitialSurroundingText(editorInfo: EditorInfo, text: CharSequence) {
        editorInfo.setInitialSurroundingText(text)
    }
}
