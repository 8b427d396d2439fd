/*
 * Draws one of two Compose contents, chosen by step, through the given Composer. Step 0 emits a
 * navigation action icon wired to a step-0 FieldUpdateLambda. Any other step first picks a fill
 * color: the theme background in one branch, or in the other the theme surface with its lightness
 * adjusted through an HSL round trip. It then emits a layout node whose modifier carries that
 * color and which holds an ActionButton wired to a step-1 FieldUpdateLambda. Composer groups
 * opened while drawing must be closed in reverse order.
 */
package field

import android.graphics.Color
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import app.dispatch.Navigation
import theme.appColors

class ThemedContentLambda(
    private val viewModel: ScreenModel,
    private val step: Int
) : Function2<Composer, Int, Unit> {
    private fun drawContent(composer: Composer, changed: Int) {
        when (step) {
            0 -> {
                // Skips re-emitting when the composer is skipping and the changed mask, tested
                // against 0xb, equals 2; the earlier output is then left in place.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // When invoked, the step-0 lambda shows a dialog only for non-blank input text;
                // blank input passes null to showDialog.
                Navigation.ActionIcon(
                    false,
                    FieldUpdateLambda(
                        viewModel,
                        0
                    ),
                    composer,
                    6
                )
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Each branch opens its own replaceable group with a distinct key, and the single
                // endReplaceableGroup after the if closes whichever one was opened, keeping the
                // group stack balanced.
                val fixedColor: ComposeColor
                if (isDarkTheme(composer)) {
                    composer.startReplaceableGroup(-744285238)
                    fixedColor = appColors(composer).background
                } else {
                    composer.startReplaceableGroup(-744285164)
                    val baseColor = appColors(composer).surface.baseColor()
                    val lightnessAdjustment = x.v0_2(11, 0.07f)
                    // Converts the base color to HSL, then rebuilds it with the adjusted lightness
                    val hsl = FloatArray(3)
                    val argb = baseColor.toArgb()
                    val red = Color.red(argb)
                    val green = Color.green(argb)
                    val blue = Color.blue(argb)
                    // Channels are scaled from 0..255 to 0..1. For pure red (255, 0, 0) this gives
                    // 1, 0, 0, so max is 1, min is 0, delta is 1 and the midpoint (lightness) is
                    // 0.5.
                    val redF = red / 255f
                    val greenF = green / 255f
                    val blueF = blue / 255f
                    val max = Math.max(redF, Math.max(greenF, blueF))
                    val min = Math.min(redF, Math.min(greenF, blueF))
                    val delta = max - min
                    val midpoint = (max + min) / 2f
                    val rawSaturation: Float
                    val rawHue: Float
                    // Equal max and min means a gray with delta 0, so hue and saturation are set
                    // to 0 and the divisions below never divide by zero.
                    if (max == min) {
                        rawSaturation = 0f
                        rawHue = 0f
                    } else {
                        // The hue sector depends on which channel is largest. For pure red the hue
                        // is (0 - 0) / 1 % 6 = 0 and the saturation is 1 / (1 - |2 * 0.5 - 1|) =
                        // 1, giving HSL (0, 1, 0.5).
                        rawHue = if (max == redF) (greenF - blueF) / delta % 6f
                        else if (max == greenF) (blueF - redF) / delta + 2f else (redF - greenF) / delta + 4f
                        rawSaturation = delta / (1f - Math.abs(2f * midpoint - 1f))
                    }
                    // Kotlin's % keeps the sign of the dividend, so a red-dominant color with blue
                    // above green gives a negative hue: (255, 0, 128) yields about -0.502 * 60 =
                    // -30.1, which is shifted to 329.9.
                    var degrees = rawHue * 60f % 360f
                    if (degrees < 0f) {
                        degrees += 360f
                    }
                    // Clamps each component into 0..360, 0..1 and 0..1, so float rounding above
                    // cannot push a value past its range.
                    hsl[0] = if (degrees < 0f) 0f else Math.min(degrees, 360f)
                    hsl[1] = if (rawSaturation < 0f) 0f else Math.min(rawSaturation, 1f)
                    hsl[2] = if (midpoint < 0f) 0f else Math.min(midpoint, 1f)
                    val hue = hsl[0]
                    val saturation = hsl[1]
                    // Only lightness passes through the adjustment; hue and saturation are kept
                    // from the base color.
                    val lightness: Float = lightnessAdjustment.invoke(hsl[2])
                    val colorSpace = a1.f_2.c
                    // If the lightness falls outside 0..1 after adjustment, require throws
                    // IllegalArgumentException with the message below, aborting this composition.
                    require(hue in 0f..360f && saturation in 0f..1f && lightness in 0f..1f) {
                        "HSL ($hue, $saturation, $lightness) must be in range (0..360, 0..1, 0..1)"
                    }
                    // Alpha is fixed at 1, so the derived color is always opaque whatever the base
                    // color's alpha.
                    fixedColor = ComposeColor(
                        zo.y0_2.c(hue, saturation, lightness, 0),
                        zo.y0_2.c(hue, saturation, lightness, 8),
                        zo.y0_2.c(hue, saturation, lightness, 4),
                        1f,
                        colorSpace
                    )
                }
                composer.endReplaceableGroup()
                val verticalAlignment = com.solretix.a.j1_2.E
                val horizontalArrangement = x.j_2.e
                val filledModifier = x.i1_2.f(com.bumptech.glide.d_2.D(Modifier, fixedColor))
                val inspectorInfo = androidx.compose.ui.platform.i0_2.i
                val firstComposed = com.bumptech.glide.c_2.x(filledModifier, inspectorInfo, u.g_2(10))
                val modifier = zq.c0_2.X(
                    com.bumptech.glide.c_2.x(firstComposed, inspectorInfo, u.g_2(11)),
                    0f,
                    8,
                    1
                )
                // Opens two groups around the layout node; the last two endReplaceableGroup calls
                // close them, after endNode.
                composer.startReplaceableGroup(693286680)
                val measurePolicy = x.e1_2.a(horizontalArrangement, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val factory = ComposeUiNode.Constructor
                val skippableUpdate = androidx.compose.ui.layout.a_2.k(modifier)
                if (composer.applier !is Applier<*>) {
                    zm.f_2.X()
                }
                // On first composition (inserting) a new node is created from the factory; on
                // recomposition the existing node is used instead.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The four properties set below come from the measure policy and the three
                // composition locals read above.
                composer.disableReusing()
                zm.f_2.u0(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                zm.f_2.u0(composer, density, ComposeUiNode.SetDensity)
                zm.f_2.u0(composer, layoutDirection, ComposeUiNode.SetLayoutDirection)
                zm.f_2.u0(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                skippableUpdate.v(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The child button's step-1 lambda shows a dialog with the input text even when
                // that text is blank.
                ActionButton(FieldUpdateLambda(viewModel, 1), composer, 0)
                composer.endReplaceableGroup()
                // endNode must come before the two group ends, so the node closes inside the
                // groups that contain it.
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }

    /**
     * Composer entry point; all of the work happens in drawContent.
     */
    override fun invoke(composer: Composer, changed: Int) {
        drawContent(composer, changed)
    }
}
