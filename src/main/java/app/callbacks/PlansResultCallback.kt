package app.callbacks

import app.draremex.DrareMexPresenter
import app.session.SessionPreferences
import com.brinonor.data.model.PlansAndPrices

/**
 * Takes the plans of GET v2/plans: the presenter keeps them and shows the user's own plan, or the
 * first plan without a subscription (pay as you go) when the user has none of them.
 */
class PlansResultCallback(
    private val presenter: DrareMexPresenter,
    private val retry: Boolean,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val plans = p1 as List<PlansAndPrices>
        presenter.plans = plans
        val planType = SessionPreferences.getPlanType()
        val plan = plans.firstOrNull { it.code == planType }
            ?: plans.firstOrNull { it.interval == null }
            ?: plans.firstOrNull()
        presenter.selectPlan(plan, retry)
    }
}
