/*
 * Composable body for one back stack entry. When the changed flags show no change and the composer
 * may skip, it skips the group. Otherwise it makes one call with the entry and a value built from
 * dialogNavigator. It then makes another with the entry, the saveable state holder and a
 * composableLambda wrapping dialogContent.
 */
package app.navigation.compose

import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composer
import v.i0_2
import zq.c0_2

class ComposableRouteContent(
    val backStackEntry: NavBackStackEntry,
    saveableStateHolder: androidx.compose.runtime.saveable.SaveableStateHolder,
    val dialogNavigator: DialogNavigator,
    val dialogContent: DialogDestination,
) : Function2<Composer, Int, Unit> {
    val saveableStateHolder: androidx.compose.runtime.saveable.SaveableStateHolder = saveableStateHolder

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            c0_2.e(backStackEntry, a2.i_2(dialogNavigator, 7, backStackEntry), composer)
            vc.a_2.J(
                backStackEntry,
                saveableStateHolder,
                androidx.compose.runtime.internal.composableLambda(
                    composer,
                    -497631156, true,
                    i0_2(dialogContent, 12, backStackEntry),
                ),
                composer,
                456,
            )
        }
    }
}
