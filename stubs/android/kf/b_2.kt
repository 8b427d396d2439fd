// Stands in for the shrunk build's composable holder kf.b_2, of which callers use o: a text
// composable taking a string, a modifier and a flag. No Compose compiler runs here, so it draws
// nothing.
package kf

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun o(text: String, modifier: Modifier, flag: Boolean, composer: Composer, changed: Int, defaults: Int) {
    }
}
