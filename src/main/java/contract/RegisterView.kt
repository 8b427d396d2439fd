package contract

import app.base.view.BaseViewModel

/**
 * The email and password step of sign-up, as its view model drives it.
 */
interface RegisterView : BaseViewModel {
    fun updateSubmitButton()
}
