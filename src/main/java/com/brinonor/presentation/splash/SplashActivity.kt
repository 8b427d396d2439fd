/*
 * Shows an empty screen and then routes the user onward. On each resume it either waits 500 ms and
 * asks the presenter whether a user is already logged in, or, when launched with the logout extra,
 * first calls the logout API and passes the outcome to the presenter. The presenter answers
 * through SplashView by calling openHome, openOnboarding or shutdownApp. onDestroy clears pending
 * handler posts and stores true under the refresh-token preference key.
 */
package com.brinonor.presentation.splash

import android.content.Intent
import com.brinonor.presentation.home.HomeActivity
import com.brinonor.presentation.onboarding.OnboardingActivity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.base.ui.LifecycleActivity
import constants.AppConstants
import app.binding.EmptyLayoutBase
import app.session.SessionPreferences as PreferenceStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import app.base.BasePresenter
import org.koin.android.ext.android.get
import app.repository.AppRepositoryImpl
import app.splash.startup.SplashPresenter
import views.SplashView

class SplashActivity : LifecycleActivity(), SplashView {

    /**
     * Resolved from Koin on first use; the same instance is returned as the lifecycle holder.
     */
    private val presenter: SplashPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SplashPresenter>()
    }

    private lateinit var binding: EmptyLayoutBase
    private lateinit var handler: Handler
    /**
     * Read once from the launching intent and then cached; it defaults to false when the extra is
     * absent.
     */
    private val shouldLogout: Boolean by lazy {
        intent.getBooleanExtra(AppConstants.KEY_LOGOUT, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmptyLayoutBase.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        handler = Handler(Looper.getMainLooper())
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every onResume, not only on the first start.
        if (shouldLogout.not()) {
            goToNextScreen()
        } else {
            val splashPresenter = presenter
            // The logout request runs on the io scheduler and reports on the main thread; its
            // disposable goes to the presenter's addDisposable.
            splashPresenter.addDisposable(
                (splashPresenter.repository as AppRepositoryImpl).appApi.logout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { splashPresenter.onLogoutError(it) },
                        onSuccess = { splashPresenter.onLogoutSuccess() }
                    )
            )
        }
    }

    override fun getLifecycleHolder(): BasePresenter<*>? = presenter

    override fun onDestroy() {
        // Drops the pending delayed check so the presenter is not called after this activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        PreferenceStore.getPreferences().edit().putBoolean("keyAllowFetchingRefreshToken", true).apply()
        super.onDestroy()
    }

    fun goToNextScreen() {
        // Posts to the main looper, so the login check runs on the UI thread 500 ms later.
        handler.postDelayed({ presenter.isAlreadyLoggedIn() }, 500)
    }

    override fun openHome() = open(HomeActivity::class.java)

    override fun openOnboarding() = open(OnboardingActivity::class.java)

    /**
     * finishAffinity closes this activity together with the activities below it in the task that
     * share its affinity.
     */
    override fun shutdownApp() = finishAffinity()

    /**
     * Finishing here keeps the splash screen out of the back stack of the opened screen.
     */
    private fun open(activity: Class<*>) {
        startActivity(Intent(this, activity))
        finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
