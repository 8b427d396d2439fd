/*
 * Builds a scaffold when the composer is not skipping. It passes the stored enabled flag, paramsA,
 * top bar, sheet body and leading and trailing content to ScaffoldLayout.layout. It adds a
 * composable slot built from onClose and the BottomSheetScaffoldState.
 */
package app.screen

import androidx.compose.material.BottomSheetScaffoldState

class WrappedSheetLambda(
    val enabled: Boolean,
    val paramsA: Int,
    val topBar: Function2<Any?, Any?, Any?>,
    val sheetBody: Function3<Any?, Any?, Any?, Any?>,
    val leadingContent: Function2<Any?, Any?, Any?>,
    val trailingContent: Function2<Any?, Any?, Any?>,
    val changedFlags: Int,
    val paramsB: Int,
    val onClose: Function3<Any?, Any?, Any?, Any?>,
    val sheetState: BottomSheetScaffoldState,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        // Skips only when the 0xb bits of p2 equal exactly 2 and the composer reports skipping, so
        // flags 3 never skip.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 0x6000 is always set; the remaining bits are slices of changedFlags and paramsB. The
            // slot wraps onClose and sheetState in an ArgLambda with changedFlags and index 11.
            ScaffoldLayout.layout(
                enabled,
                paramsA,
                topBar,
                sheetBody,
                androidx.compose.runtime.internal.composableLambda(
                    composer,
                    533782017, true,
                    foundation.ArgLambda(onClose as Any, sheetState as Any, changedFlags, 11),
                ),
                leadingContent,
                trailingContent,
                composer,
                (changedFlags shr 21 and 0xe) or 0x6000 or (changedFlags shr 15 and 0x70) or (changedFlags and 0x380) or
                    (paramsB shr 12 and 0x1c00) or (0x70000 and changedFlags) or (changedFlags shl 9 and 0x380000),
            )
        }
        return Unit
    }
}
