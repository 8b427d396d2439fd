/*
 * Forwards each captured value to clickableSurface along with the composer: a close callback,
 * modifier, enabled flag, shape, two colors, a nullable BorderStroke, elevation, an interaction
 * source and the content.
 */
package app.screen

class ModalSheetHostLambda(
    val onClose: Function0<Any?>,
    val modifier: androidx.compose.ui.Modifier,
    val enabled: Boolean,
    val shape: androidx.compose.ui.graphics.Shape,
    val backgroundColor: Long,
    val contentColor: Long,
    val sheetState: androidx.compose.foundation.BorderStroke?,
    val elevation: Float,
    val sheetContent: androidx.compose.foundation.interaction.MutableInteractionSource,
    val onDismiss: Function2<Any?, Any?, Any?>,
    val changedFlags: Int,
    val changedFlags2: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        (p2 as Number).toInt()
        // The flags sent on come from changedFlags, not p2: bit 0 is forced on before
        // updateChangedFlags, so 0x30 becomes 0x31.
        widgets.Widgets.clickableSurface(
            onClose,
            modifier,
            enabled,
            shape,
            backgroundColor,
            contentColor,
            sheetState,
            elevation,
            sheetContent,
            onDismiss,
            composer,
            app.provider.ComposeRuntimeUtils.updateChangedFlags(changedFlags or 1),
            changedFlags2,
        )
        return Unit
    }
}
