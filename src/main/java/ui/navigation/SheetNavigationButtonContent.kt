/*
 * Draws the sheet's navigation button. It reads the binding's enabled flag and remembers a click
 * handler built from the keyboard controller and the click callback. It then draws an icon button
 * tagged for tests, whose icon content is NavigationIconContent built from the binding and the
 * content id.
 */
package ui.navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import ui.components.ButtonComposables
import ui.components.NavigationIconContent
import androidx.compose.runtime.internal.composableLambda

/**
 * Navigation button of the sheet; remembers its click handler per platform context and click callback.
 */
class SheetNavigationButtonContent(
    private val sheetState: PaymentBinding,
    private val platformContext: SoftwareKeyboardController,
    private val onClick: () -> Unit,
    changed: Int,
    private val contentId: Long,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, n: Int) {
        // When the masked change bits equal 2 and the composer allows skipping, the whole body is
        // skipped.
        if ((n and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val binding = sheetState
            val enabled = binding.isEnabled
            // Tests locate the button by this tag.
            val modifier = Modifier.testTag("SHEET_NAVIGATION_BUTTON_TAG")
            // The replaceable group keeps the remembered handler's slot in a stable place across
            // recompositions.
            composer.startReplaceableGroup(511388516)
            val platformContext = this.platformContext
            val platformChanged = composer.changed(platformContext)
            val onClick = this.onClick
            // The handler is rebuilt only when the keyboard controller or the callback changed, or
            // on first composition when the slot holds Composer.Empty. Otherwise the same instance
            // is reused, so the button does not get a new callback on every recomposition.
            val invalid = platformChanged or composer.changed(onClick)
            var clickHandler = composer.rememberedValue()
            if (invalid || clickHandler === Composer.Empty) {
                clickHandler = NavigationClickHandler(platformContext, 0, onClick)
                composer.updateRememberedValue(clickHandler)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            ButtonComposables.iconButton(
                clickHandler as () -> Unit,
                modifier,
                enabled,
                null,
                composableLambda(
                    composer,
                    30889422, true,
                    NavigationIconContent(
                        binding,
                        contentId
                    )
                ),
                composer,
                24624,
                8
            )
        }
    }
}
