/*
 * Routes SignUpFragment field edits to view model subjects by index: 0 is the email, 1 the
 * password, and any other value the confirmation field.
 */
package app.auth.ui

import android.text.Editable

/**
 * Listener for SignUpFragment text fields.
 */
class RegisterTextListener(
	private val owner: SignUpFragment,
	private val index: Int
) : (Editable) -> Unit {

	override fun invoke(editable: Editable) {
		when (index) {

			/**
			 * Email EditText
			 */
			0 -> {
				val vm = owner.getSignUpViewModel()
				vm.emailSubject.onNext(editable.toString())

				val binding = owner.binding
				// Only email edits clear an error, and the error they clear is the one on
				// secondInputLayout.
				binding.secondInputLayout.error = null
			}

			/**
			 * Password EditText
			 */
			1 -> {
				val vm = owner.getSignUpViewModel()
				vm.passwordSubject.onNext(editable.toString())
			}

			/**
			 * Confirm EditText
			 */
			else -> {
				val vm = owner.getSignUpViewModel()
				vm.confirmSubject.onNext(editable.toString())
			}
		}
	}
}
