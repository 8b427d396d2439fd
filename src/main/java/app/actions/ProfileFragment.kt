/*
 * Drives the profile screen, keeping account-only views in line with the session's login state. It
 * inflates fragment_profile and borrows the BillingClient from the hosting HomeActivity.
 * onViewCreated sets the initial login-dependent layout, attaches ProfileClickListener with
 * indices 0 to 6, subscribes to HideProgressEvent and RefreshEvent into disposables, and then
 * starts the billing connection. Each onResume queries in-app purchases and refreshes
 * profileViewModel. updateUserInfo fills the name, remaining time and direct balance group from
 * UserSession.
 */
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
import com.android.billingclient.api.BillingClient
import app.binding.BaseProfileMenuBinding
import androidx.activity.result.contract.ActivityResultContracts
import app.events.RxBus as EventBus
import app.events.HideProgressEvent
import app.events.RefreshEvent
import common.ServiceLocator as TimeFormatter
import app.payment.ui.PaymentEvents
import app.profile.ProfileViewModel
import timber.log.Timber
import app.ui.ResultDispatcher
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.get
import app.session.SessionPreferences as UserSession
import ui.base.BaseMvpFragment
import app.base.BasePresenter
import com.brinonor.R
import com.brinonor.presentation.home.HomeActivity
import java.util.ArrayList

class ProfileFragment : BaseMvpFragment<PaymentEvents>(), PaymentEvents {

    companion object {

        const val INITIAL_FLAG: Int = 0
    }

    lateinit var binding: BaseProfileMenuBinding
    lateinit var billingClient: BillingClient
    /**
     * Resolved from Koin on first access and cached after that; SYNCHRONIZED makes concurrent
     * first reads share one instance. getLifecycleHolder also returns this object.
     */
    val profileViewModel: ProfileViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ProfileViewModel>()
    }
    @JvmField
    var items: MutableList<String?> = ArrayList()
    /**
     * Holds both bus subscriptions added in onViewCreated.
     */
    val disposables = CompositeDisposable()
    /**
     * Registered in a property initializer, because the Activity Result API requires registration
     * before the fragment is created. Results go to ResultDispatcher with index 2, not to
     * onActivityResult below.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultDispatcher(2, this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_profile,
            container,
            false,
        )
        binding.lifecycleOwner = viewLifecycleOwner

        // Requires the host to be HomeActivity with a non-null billingFragment; otherwise the cast
        // or !! throws here. This must run before onViewCreated and onResume, since both use
        // billingClient.
        billingClient = (requireActivity() as HomeActivity).billingFragment!!.client

        return binding.root
    }

    /**
     * onViewCreated runs before the first onResume. On first display the view model is therefore
     * refreshed twice, and this query may start while the connection begun in onViewCreated is
     * still pending.
     */
    override fun onResume() {
        super.onResume()

        // Query in-app purchases; a client that is not connected reports the failure to the
        // callbacks right away.
        billingClient.queryPurchasesAsync("inapp", PurchasesCallbacks(this))
        profileViewModel.refresh()
    }

    /**
     * Hides the direct balance group and sets the account groups from login state, so the layout
     * matches the session before any refresh arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setDirectBalanceVisible(false)
        showAccountGroups(UserSession.isLoggedIn())
        this.profileViewModel.refresh()
        this.binding.logoutIv.setOnClickListener(ProfileClickListener(this, 0))
        this.binding.helpDeskTv.setOnClickListener(ProfileClickListener(this, 1))
        this.binding.privacyPolicyTv.setOnClickListener(ProfileClickListener(this, 2))
        this.binding.termsAndConTv.setOnClickListener(ProfileClickListener(this, 3))
        this.binding.changePasswordTv.setOnClickListener(ProfileClickListener(this, 4))
        this.binding.oneHourTv.setOnClickListener(ProfileClickListener(this, 5))
        this.binding.root.findViewById<View>(R.id.userImage).setOnClickListener(ProfileClickListener(this, 6))

        val disposables = this.disposables
        // ProfileObserver kind 0 hides progressBar and then refreshes; kind 1 only refreshes.
        val subscribe1 = EventBus.observeEvents(HideProgressEvent::class.java)
            .subscribe(ProfileConsumer(0, ProfileObserver(this, 0)))
        disposables.add(subscribe1)

        disposables.add(
            EventBus.observeEvents(RefreshEvent::class.java)
                .subscribe(ProfileConsumer(1, ProfileObserver(this, 1)))
        )

        // Connect to the billing service; the client reports an unavailable service to the
        // callbacks.
        billingClient.startConnection(BillingCallbacks(this))
    }

    /**
     * Touches binding, so it is only valid after onCreateView. Logged-out users get the anonymous
     * label, the sign-up text and a hidden direct balance group.
     */
    fun updateUserInfo() {
        val loggedIn = UserSession.isLoggedIn()
        if (loggedIn) {
            try {
                val user = UserSession.currentUser()
                // When both names are null or blank, the email is shown on one ellipsized line.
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
                Timber.e(exception)
                binding.userFullNameTv.ellipsize = TextUtils.TruncateAt.END
                binding.userFullNameTv.maxLines = 1
                binding.userFullNameTv.text = UserSession.currentUser().email
            }

            binding.timeLeftValueTv.text = TimeFormatter.formatAvailableTime(UserSession.currentUser().availableSeconds)
            binding.oneHourTv.text = this.getString(R.string.profile_view_account_details)
            val privileges = UserSession.currentUser().privileges
            // The direct balance group is shown unless privileges is non-empty and hasPrivilege
            // reports AUTOMATIC_UNLIMITED; a null or empty list always shows it.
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

        // These are the same visibility rules as showAccountGroups, applied after oneHourTv text
        // was already set above.
        binding.changePasswordGroup.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.buyOneHourGroup.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.logoutIv.visibility = if (loggedIn) View.VISIBLE else View.GONE
    }

    fun setDirectBalanceVisible(show: Boolean) {
        binding.directBalanceGroup.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showAccountGroups(visible: Boolean) {
        binding.changePasswordGroup.visibility = (if (visible) View.VISIBLE else View.GONE)
        binding.buyOneHourGroup.visibility = (if (visible) View.VISIBLE else View.GONE)
        binding.logoutIv.visibility = (if (visible) View.VISIBLE else View.GONE)
        binding.oneHourTv.text =
        this.getString(if (visible) R.string.profile_view_account_details else R.string.sign_up)
    }

    override fun getLifecycleHolder(): BasePresenter<*> = this.profileViewModel

    /**
     * Only request code 12 with RESULT_OK triggers a refresh; other codes and cancelled results
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            profileViewModel.refresh()
        }
    }
}
