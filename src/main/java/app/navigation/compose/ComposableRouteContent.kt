package app.navigation.compose

import b4.k_2
import j0.i_2
import j0.z_2
import v.i0_2
import zq.c0_2

class ComposableRouteContent(
    val backStackEntry: k_2,
    saveableStateHolder: r0.h_2,
    val dialogNavigator: DialogNavigator,
    val dialogContent: DialogDestination,
) : Function2<i_2, Int, Unit> {
    /**
     * Kept under the r0.d_2 type, while the constructor takes an r0.h_2.
     */
    val saveableStateHolder: r0.d_2 = saveableStateHolder

    override fun invoke(composer: i_2, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0xb) == 2 && (composer as z_2).z()) {
            (composer as z_2).U()
        } else {
            // Runs before the content call below, so for each entry this call always happens
            // first.
            c0_2.e(backStackEntry, a2.i_2(dialogNavigator, 7, backStackEntry), composer)
            // The group key -497631156 and the flags 456 are fixed constants.
            vc.a_2.J(
                backStackEntry,
                saveableStateHolder,
                c0_2.C(
                    composer,
                    -497631156,
                    i0_2(dialogContent, 12, backStackEntry),
                ),
                composer,
                456,
            )
        }
    }
}
