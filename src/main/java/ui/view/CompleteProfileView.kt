package ui.view

import app.base.view.BaseViewModel

/**
 * The profile step of sign-up, as its view model drives it.
 */
interface CompleteProfileView : BaseViewModel {
    fun updateSubmitState()
}
