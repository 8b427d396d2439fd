/*
 * Hosts the billing flow. onCreate reads the batch, price, path and payment extras from the
 * launching intent and passes them to a BillingDetailsFragment. The price and payment option go
 * under new keys. Fragments are stacked through showFragment, and the activity is also set as the
 * binding's host. Back navigation pops that stack down to the first fragment and then finishes the
 * activity. A Google Pay result returned to onActivityResult becomes Stripe payment method params,
 * which go to the Stripe instance built from the payment configuration's publishable key.
 */
package com.brinonor.presentation.billing.activity

import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brinonor.R
import androidx.appcompat.app.AppCompatActivity
import wallet.ConfigHelper
import app.binding.BillingBinding
import app.payment2.BillingDetailsFragment
import app.billing.ui.BillingClickListener
import host.BillingHost
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.Stripe
import com.stripe.android.createPaymentMethod
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData

class BillingActivity : AppCompatActivity(), BillingHost {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned in onCreate from the configured publishable key, before any Google Pay result can
     * arrive.
     */
    lateinit var presenter: Stripe
    lateinit var binding: BillingBinding

    /**
     * Keeps the back-stack listener from being registered again on every later showFragment call,
     * which would stack duplicate listeners.
     */
    private var backStackListenerAdded = false

    override fun showFragment(fragment: Fragment, animate: Boolean) {
        if (!backStackListenerAdded) {
            backStackListenerAdded = true
            supportFragmentManager.addOnBackStackChangedListener {
                // The first fragment is itself on the back stack. A count of 1 means the first
                // screen, where the voucher link shows; at 2 or more it is hidden.
                binding.tvAddVoucher.visibility =
                    if (supportFragmentManager.backStackEntryCount > 1) View.GONE else View.VISIBLE
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (animate) {
            transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
        }
        transaction.replace(R.id.container, fragment)
        // Every fragment, including the first, is added to the back stack, and onBackPressed and
        // the voucher listener count entries on that basis.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google Pay payment data request
            2000 -> {
                when (resultCode) {
                    Activity.RESULT_OK ->
                        data?.let {
                            Log.w(TAG, "Google pay result ok")
                            // Returns null when the intent carries no payment data, and then
                            // nothing is created.
                            val result = PaymentData.getFromIntent(it)
                            if (result != null) {
                                val paymentDataJson = JSONObject(result.toJson())
                                val payment: PaymentMethodCreateParams = PaymentMethodCreateParams.createFromGooglePay(paymentDataJson)
                                // createPaymentMethod suspends, so it runs in lifecycleScope and
                                // is cancelled if the activity is destroyed.
                                lifecycleScope.launch {
                                    presenter.createPaymentMethod(payment)
                                }
                            }
                        }
                    Activity.RESULT_CANCELED -> Log.w(TAG, "Google pay canceled")
                    // Google Pay error result
                    1 -> {
                        val status = AutoResolveHelper.getStatusFromIntent(data)
                        Log.w(TAG, "Google pay error status: $status")
                    }
                }

            }
        }
    }

    /**
     * With one entry left, popping would leave the container empty, so the activity finishes
     * instead.
     */
    override fun onBackPressed() = if (supportFragmentManager.backStackEntryCount > 1) {
        supportFragmentManager.popBackStack()
    } else finishAfterTransition()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BillingBinding.inflate(layoutInflater)
            .apply {
                host = this@BillingActivity
            }
        setContentView(binding.root)

        val config = ConfigHelper.getPaymentConfiguration(
            context = this,
        )
        presenter = Stripe(this, config.publishableKey)

        // keyBatchId, keyPath and keyRoomPath must be present; if any is absent, the !! throws
        // NullPointerException during onCreate.
        val batchId = intent.extras?.getString("keyBatchId")!!
        // keyPriceCleanRead wins when present. keyDirectPrice is read only when it is missing, and
        // in that case it must exist or this throws.
        val cleanReadPrice = intent.extras?.getString("keyPriceCleanRead") ?: intent.extras?.getString("keyDirectPrice")!!
        val path = intent.extras?.getString("keyPath")!!
        val roomPath = intent.extras?.getString("keyRoomPath")!!
        val recordingName = intent.extras?.getString("keyRecordingName") ?: ""
        val isFileOfUploadOrigin = intent.extras?.getBoolean("keyIsFileOfUploadOrigin") ?: false
        val paymentType = intent.extras?.getString("keyPaymentOption") ?: ""

        val billingDetailsFragment: Fragment = BillingDetailsFragment()
        // The fragment gets the price under keyCleanReadPrice and the payment option under
        // keyPaymentType, not under the intent's key names.
        billingDetailsFragment.arguments = Bundle().apply {
            putString("keyBatchId", batchId)
            putString("keyCleanReadPrice", cleanReadPrice)
            putString("keyPath", path)
            putString("keyRoomPath", roomPath)
            putString("keyRecordingName", recordingName)
            putBoolean("keyIsFileOfUploadOrigin", isFileOfUploadOrigin)
            putString("keyPaymentType", paymentType)
        }
        // The first screen appears without animation and becomes the base entry of the back stack.
        showFragment(billingDetailsFragment, false)

        binding.tvAddVoucher.setOnClickListener {
        }

        binding.tbBillingActivityHost.setNavigationOnClickListener {
            BillingClickListener(this@BillingActivity, 0).onClick(it)
        }
    }
}
