/*
 * Turns one-argument callbacks from the login view model into changes on the login fragment, and
 * each instance always runs the one branch picked by its index. Indexes 0 and 1 close the progress
 * dialog and report wrong credentials. Index 4 shows a throwable's message, 2 checks the email
 * text and 3 checks the password text, and both checks then refresh the login button. Any other
 * index shows a MessageResponse message. When holder.view is null, no branch touches the UI.
 */
package app.register

import android.app.Dialog
import android.widget.Toast
import app.auth.ui.LoginFragment
import common.ServiceLocator as ParameterValidator
import com.brinonor.R
import com.brinonor.data.model.response.MessageResponse

// Shared callback for the login screen; index selects which action runs.
class LoginHandler(private val holder: EmailPasswordViewModel, private val index: Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            // The argument is ignored here. The dialog is dismissed only if it is showing, and the
            // toast appears either way.
            0, 1 -> {
                holder.view?.let {
                    val fragment = it as LoginFragment
                    val dialog = fragment.progressDialog.dialog as Dialog
                    if (dialog.isShowing)
                        dialog.dismiss()
                    Toast.makeText(fragment.context, R.string.error_wrong_email_or_password, Toast.LENGTH_SHORT).show()
                }
            }
            4 -> {
                // The argument must be a Throwable or the cast throws. A null message shows no
                // toast.
                val t = p1 as Throwable
                t.message?.let { message ->
                    holder.view?.let {
                        Toast.makeText((it as LoginFragment).context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            2 -> {
                val char = p1 as String
                holder.view?.let {
                    val fragment = (it as LoginFragment)
                    // The error is cleared when the email passes, so the message goes away as soon
                    // as the text becomes valid.
                    if (ParameterValidator.isValidEmail(char))
                        fragment.binding.emailLayout.error = null
                    else
                        fragment.binding.emailLayout.error = fragment.getString(R.string.invalid_email)
                }
                holder.view?.updateLoginButton()
            }
            3 -> {
                val char = p1 as String
                holder.view?.let {
                    val fragment = (it as LoginFragment)
                    // For example, a 7-character password gets the length error and an 8-character
                    // one clears it. The message is assigned only when it differs from the one
                    // already shown.
                    if (char.length < 8) {
                        if (fragment.binding.passwordLayout.error.toString() != fragment.getString(R.string.invalid_password_length))
                            fragment.binding.passwordLayout.error = fragment.getString(R.string.invalid_password_length)
                    } else {
                        fragment.binding.passwordLayout.error = null
                    }
                }
                holder.view?.updateLoginButton()
            }
            else -> {
                // This branch covers every index other than 0 to 4, and the argument must be a
                // MessageResponse.
                val e = p1 as MessageResponse
                holder.view?.let {
                    Toast.makeText((it as LoginFragment).context, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
