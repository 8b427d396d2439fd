/*
 * Invokes the trailing icon's click callback if one is set and does nothing if it is null; both
 * values of kind run the same code.
 */
package address.search

import com.stripe.android.uicore.elements.TextFieldIcon

class ClickActionRunner(
    private val owner: TextFieldIcon.Trailing,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (kind == 0) {
            val b = owner.onClick
            if (b != null) b.invoke()
        } else {
            val b = owner.onClick
            if (b != null) b.invoke()
        }
    }
}
