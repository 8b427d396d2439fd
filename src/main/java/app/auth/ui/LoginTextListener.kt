/*
 * Forwards edits of the login email (index 0) or password (any other index) to the matching view
 * model subject.
 */
package app.auth.ui

import android.text.Editable

/**
 * Listener for LoginFragment input fields.
 */
class LoginTextListener(
    private val fragment: LoginFragment,
    private val index: Int
) : (Editable) -> Unit {
    override fun invoke(text: Editable) {
        when (index) {
            0 -> {
                fragment.getLoginViewModel().emailSubject.onNext(text.toString())
                // Clears any error shown on the field as soon as the user edits it.
                fragment.binding.emailEditText.error = null
            }
            else -> {
                fragment.getLoginViewModel().passwordSubject.onNext(text.toString())
                fragment.binding.passwordEditText.error = null
            }
        }
    }
}
