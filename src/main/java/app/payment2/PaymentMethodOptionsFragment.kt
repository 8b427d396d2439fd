/*
 * Shows the payment methods a user can pick from in a vertical list, and keeps the order details
 * for the next screen as lazily read arguments. onCreateView inflates the binding first;
 * onViewCreated then fills the list, so setupRecyclerView relies on the binding already being set.
 * The fragment passes itself to PaymentAdapter as the PaymentMethodCallback. It holds a
 * BillingHost only between attach and detach, and only when the host context implements that
 * interface.
 */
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
import host.BillingHost
import ui.base.BaseMvpFragment
import common.ServiceLocator as AppContext
import app.base.view.BaseViewModel

class PaymentMethodOptionsFragment : BaseMvpFragment<BaseViewModel>(), PaymentMethodCallback {
    /**
     * Assigned in onCreateView; any read before then throws, since lateinit has no default.
     */
    private lateinit var binding: BaseRecyclerBinding

    /**
     * Stays null if the attaching context is not a BillingHost, so callers must handle null.
     */
    var billingHost: BillingHost? = null

    // The arguments handed on to the "Your order" screen, read when a payment method is tapped.
    @JvmField val cleanReadPrice = lazy { PaymentArgumentReader(this, 0).invoke() }
    /**
     * Each field wraps PaymentArgumentReader with its own index, from 0 for cleanReadPrice to 14
     * for verbatimPrice; the reader runs once, on the first read of .value, not when the fragment
     * is built.
     */
    @JvmField val country = lazy { PaymentArgumentReader(this, 1).invoke() }
    @JvmField val currency = lazy { PaymentArgumentReader(this, 2).invoke() }
    @JvmField val fullName = lazy { PaymentArgumentReader(this, 3).invoke() }
    @JvmField val isFileOfUploadOrigin = lazy { PaymentArgumentReader(this, 4).invoke() }
    @JvmField val numberOfHours = lazy { PaymentArgumentReader(this, 5).invoke() }
    @JvmField val path = lazy { PaymentArgumentReader(this, 6).invoke() }
    @JvmField val paymentType = lazy { PaymentArgumentReader(this, 7).invoke() }
    @JvmField val planCode = lazy { PaymentArgumentReader(this, 8).invoke() }
    @JvmField val price = lazy { PaymentArgumentReader(this, 9).invoke() }
    @JvmField val recordId = lazy { PaymentArgumentReader(this, 10).invoke() }
    @JvmField val recordingName = lazy { PaymentArgumentReader(this, 11).invoke() }
    @JvmField val roomPath = lazy { PaymentArgumentReader(this, 12).invoke() }
    @JvmField val uploadBatchId = lazy { PaymentArgumentReader(this, 13).invoke() }
    @JvmField val verbatimPrice = lazy { PaymentArgumentReader(this, 14).invoke() }

    companion object {
        /**
         * Resolved once, when the companion object is first used, and shared by every instance.
         */
        val TITLE = AppContext.getString(R.string.payment_method)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // requireContext throws if the fragment is not attached, which cannot happen from
        // onViewCreated.
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())

        // The list order is handed to the adapter as is; each entry pairs a method with its label
        // string and icon.
        val paymentWrappers = listOf(
            PaymentWrapper(
                PaymentMethod.GPAY,
                R.string.gpay,
                R.drawable.gpay_acceptance_mark_800
            ),
            PaymentWrapper(
                PaymentMethod.PAYPAL,
                R.string.paypal,
                R.drawable.ic_paypal_payment
            ),
            PaymentWrapper(
                PaymentMethod.BANCONTACT,
                R.string.bancontact,
                R.drawable.ic_bancontact_payment
            ),
            PaymentWrapper(
                PaymentMethod.GIROPAY,
                R.string.giropay,
                R.drawable.ic_giropay_payment
            ),
            PaymentWrapper(
                PaymentMethod.SOFORT,
                R.string.sofort,
                R.drawable.ic_sofort_payment
            ),
            PaymentWrapper(
                PaymentMethod.CREDIT_CARD,
                R.string.credit_card,
                R.drawable.ic_baseline_credit_card_24
            ),
            PaymentWrapper(
                PaymentMethod.IDEAL,
                R.string.ideal,
                R.drawable.ic_ideal_payment
            )
        )

        binding.rvList.adapter = PaymentAdapter(paymentWrappers, this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BillingHost) {
            // Kept so later callbacks can reach the billing host without casting the activity
            // again.
            billingHost = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped here so the fragment does not keep the detached context alive.
        billingHost = null
    }
}
