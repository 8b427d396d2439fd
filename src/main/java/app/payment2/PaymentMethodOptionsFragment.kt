package app.payment2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.brinonor.R
import com.brinonor.data.model.PaymentWrapper

import app.binding.BaseRecyclerBinding
import app.ui.payment.PaymentAdapter
import app.ui.payment.PaymentMethodCallback
import billing.BillingHost
import ui.base.BaseMvpFragment
import ui.listener.AppContext
import viewmodel.BaseViewModel

class PaymentMethodOptionsFragment : BaseMvpFragment<BaseViewModel>(), PaymentMethodCallback {
    private lateinit var binding: BaseRecyclerBinding

    private var billingHost: BillingHost? = null

    companion object {
        /**
         * Resolved once, when the companion is first initialized; a later locale change does not
         * update it.
         */
        val TITLE = AppContext.getString(R.string.payment_method)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BaseRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())

        // List order is display order; each entry pairs a payment type with its label and icon
        // resources.
        val paymentWrappers = listOf(
            PaymentWrapper(
                payment = PaymentType.GPAY,
                label = R.string.gpay,
                icon = R.drawable.gpay_acceptance_mark_800
            ),
            PaymentWrapper(
                payment = PaymentType.PAYPAL,
                label = R.string.paypal,
                icon = R.drawable.ic_paypal_payment
            ),
            PaymentWrapper(
                payment = PaymentType.BANCONTACT,
                label = R.string.bancontact,
                icon = R.drawable.ic_bancontact_payment
            ),
            PaymentWrapper(
                payment = PaymentType.GIROPAY,
                label = R.string.giropay,
                icon = R.drawable.ic_giropay_payment
            ),
            PaymentWrapper(
                payment = PaymentType.SOFORT,
                label = R.string.sofort,
                icon = R.drawable.ic_sofort_payment
            ),
            PaymentWrapper(
                payment = PaymentType.CREDIT_CARD,
                label = R.string.credit_card,
                icon = R.drawable.ic_baseline_credit_card_24
            ),
            PaymentWrapper(
                payment = PaymentType.IDEAL,
                label = R.string.ideal,
                icon = R.drawable.ic_ideal_payment
            )
        )

        // The fragment passes itself as the callback, so row selections come back through
        // PaymentMethodCallback.
        binding.rvList.adapter = PaymentAdapter(paymentWrappers, this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host stays null when the activity does not implement BillingHost.
        if (context is BillingHost) {
            billingHost = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so the fragment keeps no reference to the activity it left.
        billingHost = null
    }
}
