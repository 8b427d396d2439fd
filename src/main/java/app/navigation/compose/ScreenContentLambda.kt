package app.navigation.compose

import androidx.navigation.NavHostController as a0_2
import androidx.navigation.NavGraph as x_2
import androidx.compose.runtime.Composer as i_2
import androidx.compose.ui.Modifier as l_2

class ScreenContentLambda(
    val host: a0_2,
    val provider: x_2,
    val modifier: l_2,
    val changed: Int,
    val flags: Int,
    val kind: Int,
) : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        // Uses the captured changed value with bit 1 set and ignores the changed argument.
        cl.i_2.p(host, provider, modifier, composer, this.changed or 1, flags)
    }
}
