package ui.view

import app.base.view.BaseViewModel

/**
 * The sign-in screen, as its view model drives it.
 */
interface LoginView : BaseViewModel {
    fun updateLoginButton()
}
