package app.navigation.compose

import androidx.navigation.NavHostController as a0_2

class NavigationEffectLambda(
    val host: a0_2,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            host.enableOnBackPressed(true)
            c.c_2(13, host)
        }

        else -> {
            // This is true unless the current destination's route is exactly this one. A null
            // destination also gives true.
            host.currentDestination?.route != "Autocomplete?country={country}"
        }
    }
}
