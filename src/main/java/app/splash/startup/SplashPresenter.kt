package app.splash.startup

import app.base.BasePresenter
import app.repository.DrareMexRepository
import app.session.SessionPreferences
import views.SplashView

/**
 * Decides where the app goes from the launch screen, and finishes the logout that a failed token
 * refresh asked for.
 */
class SplashPresenter(val repository: DrareMexRepository) : BasePresenter<SplashView>() {

    /**
     * The home screen opens whether or not a session is stored; home opens the register flow where
     * it is needed. The first time, onboarding opens on top of it; leaving onboarding shows home.
     */
    fun isAlreadyLoggedIn() {
        val view = view ?: return
        view.openHome()
        if (!SessionPreferences.preferences.getBoolean(SessionPreferences.KEY_ONBOARDING_VIEWED, false)) {
            view.openOnboarding()
        }
    }

    /**
     * The server logout is done: local data is cleared, then the preferences, then the app closes.
     */
    fun onLogoutSuccess() = SplashStartupLambda(this, 3).invoke(null)

    fun onLogoutError(error: Throwable) = SplashStartupLambda(this, 2).invoke(error)
}
