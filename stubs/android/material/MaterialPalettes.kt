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
              surface: Long, error: Long, onPrimary: Long, mask: Int): Colors {
        val d = lightColors()
        return lightColors(
            primary = pick(mask, 0, primary, d.primary),
            primaryVariant = pick(mask, 1, primaryVariant, d.primaryVariant),
            secondary = pick(mask, 2, secondary, d.secondary),
            secondaryVariant = pick(mask, 3, secondaryVariant, d.secondaryVariant),
            background = pick(mask, 4, background, d.background),
            surface = pick(mask, 5, surface, d.surface),
            error = pick(mask, 6, error, d.error),
            onPrimary = pick(mask, 7, onPrimary, d.onPrimary),
        )
    }

    @JvmStatic
    fun dark(primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long,
             surface: Long, error: Long, onPrimary: Long, mask: Int): Colors {
        val d = darkColors()
        return darkColors(
            primary = pick(mask, 0, primary, d.primary),
            primaryVariant = pick(mask, 1, primaryVariant, d.primaryVariant),
            secondary = pick(mask, 2, secondary, d.secondary),
            secondaryVariant = pick(mask, 3, secondaryVariant, d.secondaryVariant),
            background = pick(mask, 4, background, d.background),
            surface = pick(mask, 5, surface, d.surface),
            error = pick(mask, 6, error, d.error),
            onPrimary = pick(mask, 7, onPrimary, d.onPrimary),
        )
    }

    private fun pick(mask: Int, bit: Int, value: Long, default: Color): Color =
        if (mask and (1 shl bit) != 0) default else Color(value.toULong())
}
