package app.navigation.compose

import androidx.navigation.NavHostController

class NavigationEffectLambda(
    val host: NavHostController,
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
