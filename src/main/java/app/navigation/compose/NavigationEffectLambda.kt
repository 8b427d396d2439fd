package app.navigation.compose

import b4.a0_2

class NavigationEffectLambda(
    val host: a0_2,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            host.u = true
            host.t()
            c.c_2(13, host)
        }

        else -> {
            // This is true unless the current destination's h is exactly this route. A null
            // destination also gives true.
            host.e()?.h != "Autocomplete?country={country}"
        }
    }
}
