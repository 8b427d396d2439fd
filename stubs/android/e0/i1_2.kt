// Stands in for the shrunk build's composable holder e0.i1_2, of which callers use i: a text
// composable taking a string, a modifier and a flag. No Compose compiler runs here, so it draws
// nothing.
package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object i1_2 {
    @JvmStatic
    fun i(text: String, modifier: Modifier, flag: Boolean, composer: Composer, changed: Int, defaults: Int) {
    }
}
