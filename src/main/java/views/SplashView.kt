package views

import app.base.view.BaseViewModel

/**
 * The launch screen, as its presenter drives it.
 */
interface SplashView : BaseViewModel {
    fun shutdownApp()

    fun openOnboarding()

    fun openHome()
}
