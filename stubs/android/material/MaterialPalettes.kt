// Stands in for the Java-callable form of Compose Material's lightColors/darkColors, whose own
// names are mangled. The values are the first eight colours of those functions in order; a bit set
// in mask keeps that colour's default, as in the functions' default-argument form.
package material

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

object MaterialPalettes {
    @JvmStatic
    fun light(primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long,
              surface: Long, error: Long, onPrimary: Long, mask: Int): Colors =
        lightColors().with(primary, primaryVariant, secondary, secondaryVariant, background, surface, error, onPrimary, mask)

    @JvmStatic
    fun dark(primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long,
             surface: Long, error: Long, onPrimary: Long, mask: Int): Colors =
        darkColors().with(primary, primaryVariant, secondary, secondaryVariant, background, surface, error, onPrimary, mask)

    private fun Colors.with(primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long,
                            surface: Long, error: Long, onPrimary: Long, mask: Int): Colors = copy(
        primary = pick(mask, 0, primary, this.primary),
        primaryVariant = pick(mask, 1, primaryVariant, this.primaryVariant),
        secondary = pick(mask, 2, secondary, this.secondary),
        secondaryVariant = pick(mask, 3, secondaryVariant, this.secondaryVariant),
        background = pick(mask, 4, background, this.background),
        surface = pick(mask, 5, surface, this.surface),
        error = pick(mask, 6, error, this.error),
        onPrimary = pick(mask, 7, onPrimary, this.onPrimary),
    )

    private fun pick(mask: Int, bit: Int, value: Long, default: Color): Color =
        if (mask and (1 shl bit) != 0) default else Color(value.toULong())
}
