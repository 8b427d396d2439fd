/*
 * Hosts the home screen as a two-page pager that only changes page through the bottom tabs. It
 * opens the recording screen for a result, and turns the returned extras into an event on the app
 * event bus. It opens registration on top of home when the stored preference asks for it. The
 * billing client comes lazily from Koin, serves as the lifecycle holder and receives every
 * purchase update through the listener passed into the billing fragment.
 */
package com.brinonor.presentation.home

import com.brinonor.presentation.recording.activity.RecordingActivity
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import billing.BillingClientLifecycle
import com.brinonor.R
import com.brinonor.data.model.Recording
import com.brinonor.presentation.register.activities.RegisterActivity
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.MainScreenBase as ActivityHomeBinding
import app.events.RxBus as AppEventBus
import app.events.HomeBackPressedEvent
import app.events.UpdateTranscriptionsEvent as RecordingResultEvent
import homepager.HomePagerAdapter
import lifecycle.LifecycleHolder
import org.koin.android.ext.android.get
import playbilling.PlayBillingFragment
import com.android.billingclient.api.PurchasesUpdatedListener
import app.session.SessionPreferences as Preferences
import purchase.PurchaseProvider

/**
 * Home screen hosting the tabbed pager.
 */
class HomeActivity : BaseActivity(), PurchaseProvider {
    private lateinit var binding: ActivityHomeBinding
    /**
     * Created from Koin on the first read of value, under a lock, so concurrent first reads share
     * one instance; both lifecycleHolder and the purchase listener read it, so whichever runs
     * first triggers creation.
     */
    private val billingClient = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<BillingClientLifecycle>() }
    /**
     * Read once on first use and cached for this activity instance, so a later change to the
     * preference is only seen after the activity is recreated.
     */
    private val registrationRequired: Boolean by lazy { Preferences.registrationRequired }
    private val purchaseListener: PurchasesUpdatedListener? = PurchasesUpdatedListener { billingResult, purchases ->
        billingClient.value.onPurchasesUpdated(billingResult, purchases)
    }

    var billingFragment: PlayBillingFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val pagerAdapter = HomePagerAdapter(this)
        binding.homeViewPager.adapter = pagerAdapter
        // With swiping off, the page only changes when a tab is tapped.
        binding.homeViewPager.isUserInputEnabled = false

        TabLayoutMediator(binding.bottomTabLayout, binding.homeViewPager) { tab, position ->
            val titleId = when (position) {
                0 -> R.string.my_recordings
                else -> R.string.text_completed_content
            }
            tab.setText(titleId)
        }.attach()

        // Registration is started on top without finishing home, so leaving registration returns
        // here.
        if (registrationRequired) {
            val intent = Intent(this, RegisterActivity::class.java)
            startActivity(intent)
        }

        binding.newRecordButton.setOnClickListener {
            // The recording screen is named by class, so home needs none of its code.
            val intent = Intent(this, RecordingActivity::class.java)
            // The outcome arrives in onActivityResult under this request code.
            startActivityForResult(intent, CREATE_TRANSCRIPTION_REQUEST_CODE)
        }

        // The listener is required before the billing client can be created.
        billingFragment = purchaseListener?.let {
            PlayBillingFragment(context = this, listener = it)
        } ?: run {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
    }

    override val lifecycleHolder: LifecycleHolder
        get() {
            // Reading value here creates the billing client if nothing has yet.
            return billingClient.value
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes post nothing.
        if (requestCode == CREATE_TRANSCRIPTION_REQUEST_CODE && resultCode == RESULT_OK) {
            // Missing extras fall back to false for the flags, an empty string for the ids and
            // null for the recording; a null data intent posts a default-constructed event
            // instead.
            val status = data?.run {
                val convertRecording = getBooleanExtra("keyConvertRecording", false)
                val recording = getParcelableExtra<Recording>("keyRecording")
                val uploadBatchId = getStringExtra("keyUploadBatchId").orEmpty()
                val recordId = getStringExtra("keyRecordId").orEmpty()
                val directConverted = getBooleanExtra("keyDirectConverted", false)

                RecordingResultEvent(
                    convertRecording,
                    recording,
                    uploadBatchId,
                    recordId,
                    directConverted
                )
            } ?: RecordingResultEvent()
            AppEventBus.post(status)
        }
    }

    override fun onBackPressed() {
        // On the first tab, back becomes an event for listeners and the activity stays open; on
        // any other tab the default back handling runs.
        if (binding.homeViewPager.currentItem == 0) {
            AppEventBus.post(HomeBackPressedEvent())
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Compared against the request code in onActivityResult.
         */
        private const val CREATE_TRANSCRIPTION_REQUEST_CODE = 22
    }
}
