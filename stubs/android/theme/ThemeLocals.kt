// Stands in for the colour and type composition locals of Stripe Financial Connections' theme (not served).
package theme

import composeslots.CompositionValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class ThemeColors(val textPrimary: Color, val textSecondary: Color, val border: Color, val selectedBorder: Color)

class ThemeTypography(val body: TextStyle, val heading: TextStyle)

val LocalThemeColors =
    CompositionValue("LocalThemeColors") {
        ThemeColors(
            textPrimary = Color(0xFF30313D),
            textSecondary = Color(0xFF6A7383),
            border = Color(0xFFE0E6EB),
            selectedBorder = Color(0xFF675DFF),
        )
    }

val LocalThemeTypography =
    CompositionValue("LocalThemeTypography") {
        ThemeTypography(
            body = TextStyle(fontSize = 16.sp),
            heading = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
        )
    }
