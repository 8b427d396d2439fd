// Stands in for the shrunk build's composable holder kf.b_2, of which callers use o: a text
// composable taking a string, a modifier and a flag. No Compose compiler runs here, so it draws
// nothing. f0 is the callback a loaded font is handed to.
package kf

import android.graphics.Typeface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun o(text: String, modifier: Modifier, flag: Boolean, composer: Composer, changed: Int, defaults: Int) {
    }

    /** The typeface last loaded for the text. */
    var typeface: Typeface? = null

    fun f0(typeface: Typeface) {
        this.typeface = typeface
    }
}
