package app.navigation.compose

import b4.d0_2
import b4.k_2
import b4.n0_2
import b4.o0_2
import b4.v_2

@n0_2("dialog")
class DialogNavigator : o0_2() {

    override fun a(): v_2 = DialogDestination(this, DialogNavigatorSingletons.destinationContent)

    override fun d(entries: List<k_2>, navOptions: d0_2?) {
        // Unlike ComposableNavigator, each entry goes to g rather than h. Popping works the same
        // way.
        entries.forEach { entry -> b().g(entry) }
    }

    override fun e(popUpTo: k_2, savedState: Boolean) {
        b().f(popUpTo, savedState)
    }
}
