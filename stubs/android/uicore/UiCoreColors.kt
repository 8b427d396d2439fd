// Stands in for the colours of Stripe UI core's theme as read outside a composition.
package uicore

import androidx.compose.ui.graphics.Color

class UiCoreColors(val subtitle: Color)

private val colors = UiCoreColors(subtitle = Color(0xFF6A7383))

fun uiCoreColors(): UiCoreColors = colors
