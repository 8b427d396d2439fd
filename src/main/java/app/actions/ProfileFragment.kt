package app.actions

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.billing.BillingCallable
import app.billing.BillingResponse
import app.billing.BillingResponses
import app.billing.BillingServiceConnection
import app.billing.PlayBillingClient
import app.billing.PurchasesReceiver
import app.billinglog.BillingLogEvents
import app.binding.BaseProfileMenuBinding
import app.compat.ReceiverCompat
import app.contract.StartActivityContract
import app.events.EventBus
import app.events.HideProgressEvent
import app.events.RefreshEvent
import app.format.TimeFormatter
import app.payment.ui.PaymentEvents
import app.profile.ProfileViewModel
import app.reporting.ErrorReporter
import app.ui.ResultDispatcher
import app.rx.DisposableBag
import app.session.UserSession
import ui.base.BaseMvpFragment
import app.ui.presenter.BasePresenter
import com.brinonor.R
import com.brinonor.presentation.home.HomeActivity
import com.google.android.gms.internal.play_billing.q_2
import com.google.android.gms.internal.play_billing.w1_2
import java.util.ArrayList

/**
 * Profile screen. It shows the user's name and balance, wires seven menu views to
 * ProfileClickListener indices 0–6, listens for bus events and drives Play Billing setup and
 * purchase queries.
 */
class ProfileFragment : BaseMvpFragment<PaymentEvents>(), PaymentEvents {

    companion object {

        const val INITIAL_FLAG: Int = 0
    }

    lateinit var binding: BaseProfileMenuBinding
    lateinit var billingClient: PlayBillingClient
    /**
     * Built on first access under a lock; this fragment is passed as both constructor arguments.
     */
    val profileViewModel: ProfileViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ProfileViewModel(this, this)
    }
    var items: MutableList<String?> = ArrayList()
    /**
     * Holds the two bus subscriptions added in onViewCreated.
     */
    val disposables = DisposableBag(0)
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    val resultLauncher =
        registerForActivityResult(ResultDispatcher(2, this), StartActivityContract())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_profile,
            container,
            false,
        )
        // Bound to the view's lifecycle, so bound observers stop when the view is destroyed rather
        // than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        // The host must be HomeActivity or this cast throws. The client belongs to the activity
        // and is shared, not created here.
        billingClient = (requireActivity() as HomeActivity).billingClient

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Query in-app purchases; failures are reported to the callbacks right away
        val client = billingClient
        val callbacks = PurchasesCallbacks(this)
        // Every failed branch logs an event and calls onResult at once, so the callbacks always
        // hear back when nothing was scheduled.
        if (!client.isReady()) {
            val result = BillingResponses.DISCONNECTED
            client.logger.q(BillingLogEvents.failure(2, 9, result))
            callbacks.onResult(result, com.google.android.gms.internal.play_billing.b_2.e)
        } else if (TextUtils.isEmpty("inapp")) {
            q_2.e("BillingClient", "Please provide a valid product type.")
            val result = BillingResponses.INVALID_PRODUCT_TYPE
            client.logger.q(BillingLogEvents.failure(50, 9, result))
            callbacks.onResult(result, com.google.android.gms.internal.play_billing.b_2.e)
        } else if (client.executeAsync(
                BillingCallable(client, "inapp", callbacks, 2),
                30000L,
                androidx.appcompat.widget.j_2(client, callbacks, 5),
                client.handler()
            ) == null
        ) {
            val result = client.connectionResult()
            client.logger.q(BillingLogEvents.failure(25, 9, result))
            callbacks.onResult(result, com.google.android.gms.internal.play_billing.b_2.e)
        }
        // Runs on every resume whatever the billing outcome.
        profileViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kept hidden until updateUserInfo has checked the user's privileges.
        setDirectBalanceVisible(false)
        this.profileViewModel.refresh()
        this.binding.logoutIV.setOnClickListener(ProfileClickListener(this, 0))
        this.binding.helpDeskTv.setOnClickListener(ProfileClickListener(this, 1))
        this.binding.privacyPolicyTv.setOnClickListener(ProfileClickListener(this, 2))
        this.binding.termsAndConTv.setOnClickListener(ProfileClickListener(this, 3))
        this.binding.changePasswordTv.setOnClickListener(ProfileClickListener(this, 4))
        this.binding.oneHourTv.setOnClickListener(ProfileClickListener(this, 5))
        this.binding.userImage.setOnClickListener(ProfileClickListener(this, 6))

        val disposables = this.disposables
        // HideProgressEvent hides the progress bar and then refreshes; RefreshEvent only
        // refreshes.
        val subscribe1 = EventBus.subscribe(HideProgressEvent::class.java)
            .subscribe(ProfileConsumer(0, ProfileObserver(this, 0)))
        disposables.add(subscribe1)

        disposables.add(
            EventBus.subscribe(RefreshEvent::class.java)
                .subscribe(ProfileConsumer(1, ProfileObserver(this, 1)))
        )

        // Connect to the billing service unless already connected, connecting or closed
        val client = billingClient
        val listener = BillingCallbacks(this)
        // Every path ends in onSetupFinished except a successful bind. That returns early and
        // leaves the report to BillingServiceConnection.
        if (client.isReady()) {
            q_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
            client.logger.s(BillingLogEvents.success(6))
            listener.onSetupFinished(BillingResponses.ALREADY_CONNECTED)
        } else {
            val result: BillingResponse
            val event: w1_2
            // Per the log messages, state 1 means connecting and state 3 means closed; a closed
            // client is never reopened here.
            if (client.state == 1) {
                q_2.e("BillingClient", "Client is already in the process of connecting to billing service.")
                result = BillingResponses.ALREADY_CONNECTING
                event = BillingLogEvents.failure(37, 6, result)
            } else if (client.state != 3) {
                // Set before registering and binding, so a second call during setup takes the
                // ALREADY_CONNECTING branch.
                client.state = 1
                val receiverManager = client.receiverManager
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                val receiver = receiverManager.c as PurchasesReceiver
                val context = receiverManager.b as Context
                // The registered flag stops the receiver from being registered twice across
                // repeated setups.
                if (!receiver.registered) {
                    // API 33 and above registers through ReceiverCompat; older versions use the
                    // plain registerReceiver overload.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ReceiverCompat.register(context, receiver.manager.c as PurchasesReceiver, filter)
                    } else {
                        context.registerReceiver(receiver.manager.c as PurchasesReceiver, filter)
                    }
                    receiver.registered = true
                }
                q_2.d("BillingClient", "Starting in-app billing setup.")
                client.serviceConnection = BillingServiceConnection(client, listener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val services = client.context.packageManager.queryIntentServices(intent, 0)
                // Stays 1 when a service is found but has no serviceInfo. It becomes 39 for a
                // refused bind, 40 for a wrong package or missing name, and 41 when no service
                // resolves.
                var reason = 1
                if (services != null && !services.isEmpty()) {
                    // Only the first resolved service is tried.
                    val serviceInfo = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.component = component
                            bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion)
                            if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                                q_2.d("BillingClient", "Service was bonded successfully.")
                                // Returns before any log or callback; the outcome arrives later
                                // through serviceConnection.
                                return
                            }
                            q_2.e("BillingClient", "Connection to Billing service is blocked.")
                            reason = 39
                        } else {
                            q_2.e("BillingClient", "The device doesn't have valid Play Store.")
                            reason = 40
                        }
                    }
                } else {
                    reason = 41
                }
                // Reset from connecting to 0 so a later call can retry.
                client.state = 0
                q_2.d("BillingClient", "Billing service unavailable on device.")
                result = BillingResponses.UNAVAILABLE
                event = BillingLogEvents.failure(reason, 6, result)
            } else {
                q_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                result = BillingResponses.DISCONNECTED
                event = BillingLogEvents.failure(38, 6, result)
            }
            client.logger.q(event)
            listener.onSetupFinished(result)
        }
    }

    fun updateUserInfo() {
        val loggedIn = UserSession.isLoggedIn()
        if (loggedIn) {
            try {
                val user = UserSession.currentUser()
                // Shows the email on one ellipsized line when both names are blank or either is
                // empty. Shows the full name on up to three lines only when both are non-empty.
                if (user.firstName.isNullOrBlank() && user.lastName.isNullOrBlank()) {
                    binding.userFullNameTv.ellipsize = TextUtils.TruncateAt.END
                    binding.userFullNameTv.maxLines = 1
                    binding.userFullNameTv.text = user.email
                } else if (user.firstName!!.length != 0 && user.lastName!!.length != 0) {
                    binding.userFullNameTv.maxLines = 3
                    binding.userFullNameTv.text =
                        user.firstName + " " + user.lastName
                } else {
                    binding.userFullNameTv.ellipsize = TextUtils.TruncateAt.END
                    binding.userFullNameTv.maxLines = 1
                    binding.userFullNameTv.text = user.email
                }
            } catch (exception: Exception) {
                // currentUser is called again here, so an exception it throws is not caught.
                ErrorReporter.report(exception)
                binding.userFullNameTv.ellipsize = TextUtils.TruncateAt.END
                binding.userFullNameTv.maxLines = 1
                binding.userFullNameTv.text = UserSession.currentUser().email
            }

            binding.timeLeftTv.text = TimeFormatter.format(UserSession.currentUser().availableSeconds)
            binding.oneHourTv.text = this.getString(R.string.profile_view_account_details)
            val privileges = UserSession.currentUser().privileges
            // Hidden only when privileges is non-empty and includes AUTOMATIC_UNLIMITED; null or
            // empty privileges show the direct balance.
            setDirectBalanceVisible(
                !(
                        !privileges.isNullOrEmpty() &&
                                UserSession.hasPrivilege("AUTOMATIC_UNLIMITED")
                        )
            )
        } else {
            binding.userFullNameTv.text = this.getString(R.string.anonymous)
            binding.oneHourTv.text = this.getString(R.string.sign_up)
            setDirectBalanceVisible(false)
        }

        // Password change, buy-hour group and logout are shown only to logged-in users.
        binding.groupChangePassword.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.buyOneHourGroup.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.logoutIV.visibility = if (loggedIn) View.VISIBLE else View.GONE
    }

    fun setDirectBalanceVisible(show: Boolean) {
        binding.directBalanceGroup.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Same visibility rule as the end of updateUserInfo, driven by visible instead of the session.
     */
    fun showAccountGroups(visible: Boolean) {
        binding.groupChangePassword.visibility = (if (visible) View.VISIBLE else View.GONE)
        binding.buyOneHourGroup.visibility = (if (visible) View.VISIBLE else View.GONE)
        binding.logoutIV.visibility = (if (visible) View.VISIBLE else View.GONE)
        binding.oneHourTv.text
        this.getString(if (visible) R.string.profile_view_account_details else R.string.sign_up)
    }

    override fun getLifecycleHolder(): BasePresenter = this.profileViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 12 with RESULT_OK refreshes; other results are ignored.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            profileViewModel.refresh()
        }
    }
}
