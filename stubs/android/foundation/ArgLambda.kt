// Stands in for an R8-merged content lambda of Compose Material's BottomSheetScaffold: shows the sheet content with the scaffold state.
package foundation

import androidx.compose.runtime.Composer

/**
 * Calls [content] with [state] when composed. Kind 11 is the only kind the callers use.
 */
class ArgLambda(private val content: Any, private val state: Any, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(state, composer, (changed shr 3) and 0x70)
    }
}
