// Stands in for the colours and type scale of Stripe Financial Connections' theme (not served).
package apptheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class AppColors(val textDefault: Color, val textSubdued: Color)

class AppTypography(val body: TextStyle, val bodyEmphasized: TextStyle, val caption: TextStyle)

private val colors = AppColors(textDefault = Color(0xFF353A44), textSubdued = Color(0xFF596171))

private val typography =
    AppTypography(
        body = TextStyle(fontSize = 16.sp),
        bodyEmphasized = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
        caption = TextStyle(fontSize = 12.sp),
    )

/**
 * This stub always returns the same fixed colours, outside any composition, while the library's
 * theme reads its colours from the composition's current theme.
 */
fun appColors(): AppColors = colors

fun appTypography(): AppTypography = typography
