// Stands in for Compose Material's BottomSheetScaffold layout composable (internal there), called with the composer arguments.
package app.screen

import androidx.compose.runtime.Composer

object ScaffoldLayout {
    /** Draws nothing: rendering is not rebuilt here. */
    @Suppress("UNUSED_PARAMETER")
    fun layout(
        floatingActionButtonVisible: Boolean, floatingActionButtonPosition: Int, topBar: Function2<Any?, Any?, Any?>,
        body: Function3<Any?, Any?, Any?, Any?>, bottomSheet: Any, floatingActionButton: Function2<Any?, Any?, Any?>,
        snackbarHost: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int
    ) {
    }
}
