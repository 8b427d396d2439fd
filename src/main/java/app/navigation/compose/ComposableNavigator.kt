package app.navigation.compose

import b4.d0_2
import b4.k_2
import b4.n0_2
import b4.o0_2
import b4.v_2

/**
 * Entries are handed over one at a time in list order; an empty list does nothing.
 */
@n0_2("composable")
class ComposableNavigator : o0_2() {

    override fun a(): v_2 = ComposableDestination(this, ComposableNavigatorSingletons.destinationContent)

    override fun d(entries: List<k_2>, navOptions: d0_2?) {
        entries.forEach { entry -> b().h(entry) }
    }

    override fun e(popUpTo: k_2, savedState: Boolean) {
        b().f(popUpTo, savedState)
    }
}
