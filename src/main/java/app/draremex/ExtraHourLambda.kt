/*
 * Switches on caseIndex between two unrelated callbacks. Case 0 takes a PricePerHour response,
 * stores price, balance and step on the presenter, then fills the fragment's hour label, order
 * button and duration text. Case 1 takes a FocusState and writes either hours or -1 into a
 * MutableState. The secondary constructors fix the case index and the target's type. The primary
 * constructor accepts any target, which is then cast at call time, so a mismatched target or
 * argument throws ClassCastException. resetOnFocusLoss does different work in each case: it hides
 * loading UI in case 0 and clears the selection in case 1.
 */
package app.draremex

import android.view.View
import app.convert.ConvertIntoTextFragment
import com.brinonor.R
import com.brinonor.data.model.PricePerHour
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Handles the extra-hour price response (0) and focus changes that update
 * the selected index state (1).
 */
internal class ExtraHourLambda(
    val caseIndex: Int,
    val hours: Int,
    val resetOnFocusLoss: Boolean,
    val target: Any,
) : Function1<Any?, Unit> {

    /**
     * Selects case 0 with the presenter as target; invoke then expects a PricePerHour argument.
     */
    constructor(hours: Int, presenter: DrareMexPresenter, resetOnFocusLoss: Boolean) :
        this(0, hours, resetOnFocusLoss, presenter)

    /**
     * This constructor selects case 1, with a MutableState as target.
     */
    constructor(hours: Int, resetOnFocusLoss: Boolean, target: MutableState<Int>) :
        this(1, hours, resetOnFocusLoss, target)

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val response = p1 as PricePerHour
                // Only hours == 1 sets presenter.price, so for other counts the label below shows
                // whatever price the presenter already holds, while balance and step are updated
                // on every call.
                if (hours == 1) {
                    val presenter = target as DrareMexPresenter
                    val price = response.hoursUsageFeeMoney?.let {
                        it.amountCents?.let { cents -> cents / 100.toDouble() }
                    } ?: 0.0
                    presenter.price = price
                }
                val presenter = target as DrareMexPresenter
                val balance = response.hoursUsageFeeMoney?.let {
                    it.amountCents?.let { cents -> cents / 100.toDouble() }
                } ?: 0.0
                presenter.balance = balance
                presenter.step = hours
                // With no attached view, nothing on screen changes, but the presenter fields above
                // are already set.
                val vw = presenter.view
                if (vw != null) {
                    val amount = presenter.price
                    val view = vw as ConvertIntoTextFragment
                    val currency = response.hoursUsageFeeMoney?.currency?.lowercase()
                    // Codes are lowercased before matching. Any other code is shown uppercased with
                    // a space.
                    val currencySymbol = when (currency) {
                        "usd", "dollar" -> view.getString(R.string.dolar)
                        "eur" -> view.getString(R.string.euro)
                        else -> "${response.hoursUsageFeeMoney?.currency?.uppercase()} "
                    }
                    view.currencyInput = response.hoursUsageFeeMoney?.currency
                    // A missing amount becomes the text "null" here, since toString on a null Int?
                    // yields that string.
                    view.tokenInput = response.hoursUsageFeeMoney?.amountCents.toString()
                    // Divides by 100.0, so 1250 becomes 12.5. A missing amount gives 0.
                    val priceCents = response.hoursUsageFeeMoney?.amountCents?.let { it / 100.toDouble() } ?: 0.0
                    // Whole prices show without decimals; others keep their cents.
                    val priceText = amount?.let { formatPrice(it) }.toString()
                    val title = view.getString(
                        R.string.buy_an_extra_hour_label,
                        currencySymbol,
                        priceText,
                    )
                    view.binding.hoursText.text = title
                    // The order button uses this response's own amount rather than
                    // presenter.price, so for hours other than 1 the two texts can show different
                    // figures.
                    val buyText = view.getString(
                        R.string.buy_an_extra_hour_order,
                        currencySymbol,
                        formatPrice(priceCents),
                    )
                    view.binding.tertiaryButton.text = buyText
                    view.binding.durationText.text = hours.toString()
                    // When resetOnFocusLoss is true, the progress bar is removed from layout and
                    // setControlsVisible(false) is called once the texts are filled.
                    if (resetOnFocusLoss) {
                        view.binding.progressBar.visibility = View.GONE
                        view.setControlsVisible(false)
                    }
                }
            }
            else -> {
                val state = p1 as FocusState
                // Gaining focus stores hours as the selected value; losing focus writes -1 only
                // when resetOnFocusLoss is set, otherwise the previous value stays.
                if (state.isFocused) {
                    (target as MutableState<Int?>).value = hours
                } else if (!state.isFocused && resetOnFocusLoss) {
                    (target as MutableState<Int?>).value = -1
                }
            }
        }
    }

    /**
     * Example: 12.0 prints as "12" and 12.5 as "12.50"; format uses the default locale, so the
     * decimal separator may be a comma.
     */
    private fun formatPrice(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString() else "%.2f".format(value)
}
