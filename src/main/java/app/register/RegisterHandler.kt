/*
 * Turns sign-up callbacks into changes on the sign-up fragment, and each instance always runs the
 * branch picked by its index. Index 0 shows a failure toast, and 1 opens the complete-profile
 * screen with the entered values. Index 2 checks the first password field, 3 checks the email
 * field, and the default branch checks the third field, which is the password that gets passed on.
 * The password rules run in a fixed order, so only the first rule that fails sets a message. Each
 * check then refreshes the submit button.
 */
package app.register

import android.os.Bundle
import android.widget.Toast
import app.auth.ui.CompleteProfileFragment
import app.auth.ui.SignUpFragment
import common.ServiceLocator as ParameterValidator
import com.brinonor.BrinoNorApp
import com.brinonor.R
import com.brinonor.presentation.register.activities.RegisterActivity
import java.util.regex.Pattern
import retrofit2.HttpException

// Shared callback for the sign-up screen; index selects which action or field check runs.
class RegisterHandler(private val holder: FormValidationViewModel, private val index: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The argument must be a Throwable or the cast throws.
                val t = p1 as Throwable
                // A throwable that is not an HttpException shows the generic message. A 409 means the email
                // is already registered, and every other code shows the generic message.
                val msg = when ((t as? HttpException)?.code()) {
                    409 -> R.string.error_email_exists
                    else -> R.string.something_went_wrong
                }
                holder.view?.let {
                    // The text is resolved through the application instance, not the fragment.
                    val text = BrinoNorApp.instance.getString(msg)
                    Toast.makeText((it as SignUpFragment).context, text, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                holder.view?.let {
                    val fragment = (it as SignUpFragment)
                    val args = Bundle()
                    // Navigation happens only when both the view and its listener are non-null,
                    // and the listener must be a RegisterActivity for the cast below to succeed.
                    fragment.listener?.let {
                        // Only the email from secondInput and the password from thirdInput are
                        // passed on, and firstInput's text is not.
                        args.putBoolean("keyIsConsumer", fragment.isConsumer)
                        args.putString("keyEmail", fragment.binding.secondInput.text.toString())
                        args.putString("keyPassword", fragment.binding.thirdInput.text.toString())
                        val completeProfileFragment = CompleteProfileFragment()
                        completeProfileFragment.arguments = args
                        (fragment.listener as RegisterActivity).replaceFragment(completeProfileFragment, true)
                    }
                }
            }
            2 -> {
                val it = p1 as String
                holder.view?.let { view ->
                    val fragment = (view as SignUpFragment)
                    when {
                        // A blank value clears the error and skips every rule, so an empty or
                        // all-space field shows no message.
                        it.isBlank() -> {
                            fragment.binding.firstInputLayout.error = null
                        }
                        // Length is checked first, so "ab" gets the length message even though it
                        // also lacks an uppercase letter, a digit and a symbol.
                        it.length < 8 -> {
                            if (fragment.binding.firstInputLayout.error.toString() != fragment.getString(R.string.invalid_password_length))
                                fragment.binding.firstInputLayout.error = fragment.getString(R.string.invalid_password_length)
                        }
                        // For example, " Abcdef1!" is long enough but fails here because of its
                        // leading space.
                        it.startsWith(" ") || it.endsWith(" ") -> {
                            if (fragment.binding.firstInputLayout.error.toString() != fragment.getString(R.string.invalid_password_space))
                                fragment.binding.firstInputLayout.error = fragment.getString(R.string.invalid_password_space)
                        }
                        // Text equal to its own lowercase form has no uppercase letter. That
                        // covers "abcdefg1!" and also text with no letters, such as "12345678!".
                        it == it.lowercase() -> {
                            if (fragment.binding.firstInputLayout.error.toString() != fragment.getString(R.string.invalid_password_case))
                                fragment.binding.firstInputLayout.error = fragment.getString(R.string.invalid_password_case)
                        }
                        // matches() must match the whole string, and the surrounding .* lets the
                        // digit sit anywhere.
                        !Pattern.compile("(.*\\d.*)").matcher(it).matches() -> {
                            if (fragment.binding.firstInputLayout.error.toString() != fragment.getString(R.string.invalid_password_digit))
                                fragment.binding.firstInputLayout.error = fragment.getString(R.string.invalid_password_digit)
                        }
                        // The class allows any one of ! @ # $ % ^ & * + = ? and comma, and the
                        // trailing dollar sign anchors the end. "Abcdefg1" fails here and
                        // "Abcdefg1!" passes.
                        !Pattern.compile("(.*[!@#\$%^&*+=?,].*\$)").matcher(it).matches() -> {
                            if (fragment.binding.firstInputLayout.error.toString() != fragment.getString(R.string.invalid_password_special))
                                fragment.binding.firstInputLayout.error = fragment.getString(R.string.invalid_password_special)
                        }
                        // Once every rule passes, a false result from isFormValid puts the
                        // mismatch message on both password fields.
                        !fragment.isFormValid() -> {
                            if (fragment.binding.firstInputLayout.error.toString() != fragment.getString(R.string.invalid_password_match))
                                fragment.binding.firstInputLayout.error = fragment.getString(R.string.invalid_password_match)
                            if (fragment.binding.thirdInputLayout.error.toString() != fragment.getString(R.string.invalid_password_match))
                                fragment.binding.thirdInputLayout.error = fragment.getString(R.string.invalid_password_match)
                        }
                        else -> {
                            // Both fields are cleared, so a mismatch message left on the third
                            // field from an earlier check goes away.
                            fragment.binding.firstInputLayout.error = null
                            fragment.binding.thirdInputLayout.error = null
                        }
                    }
                }
                holder.view?.updateSubmitButton()
            }
            3 -> {
                val it = p1 as String
                holder.view?.let { view ->
                    val fragment = (view as SignUpFragment)
                    if (ParameterValidator.isValidEmail(it))
                        fragment.binding.secondInputLayout.error = null
                    else
                        fragment.binding.secondInputLayout.error = fragment.getString(R.string.invalid_email)
                }
                holder.view?.updateSubmitButton()
            }
            else -> {
                val it = p1 as String
                holder.view?.let { view ->
                    val fragment = (view as SignUpFragment)
                    // While the first field is empty, the mismatch case is skipped and the first
                    // field's error is left as it is.
                    val firstBlank = fragment.binding.firstInput.text.toString().isBlank()
                    when {
                        it.length < 8 -> {
                            if (fragment.binding.thirdInputLayout.error.toString() != fragment.getString(R.string.invalid_password_length))
                                fragment.binding.thirdInputLayout.error = fragment.getString(R.string.invalid_password_length)
                        }
                        it.startsWith(" ") || it.endsWith(" ") -> {
                            if (fragment.binding.thirdInputLayout.error.toString() != fragment.getString(R.string.invalid_password_space))
                                fragment.binding.thirdInputLayout.error = fragment.getString(R.string.invalid_password_space)
                        }
                        it == it.lowercase() -> {
                            if (fragment.binding.thirdInputLayout.error.toString() != fragment.getString(R.string.invalid_password_case))
                                fragment.binding.thirdInputLayout.error = fragment.getString(R.string.invalid_password_case)
                        }
                        !Pattern.compile("(.*\\d.*)").matcher(it).matches() -> {
                            if (fragment.binding.thirdInputLayout.error.toString() != fragment.getString(R.string.invalid_password_digit))
                                fragment.binding.thirdInputLayout.error = fragment.getString(R.string.invalid_password_digit)
                        }
                        !Pattern.compile("(.*[!@#\$%^&*+=?,].*\$)").matcher(it).matches() -> {
                            if (fragment.binding.thirdInputLayout.error.toString() != fragment.getString(R.string.invalid_password_special))
                                fragment.binding.thirdInputLayout.error = fragment.getString(R.string.invalid_password_special)
                        }
                        // The non-short-circuit "and" evaluates isFormValid even when the first
                        // field is blank.
                        !fragment.isFormValid() and !firstBlank -> {
                            if (fragment.binding.firstInputLayout.error.toString() != fragment.getString(R.string.invalid_password_match) && !firstBlank)
                                fragment.binding.firstInputLayout.error = fragment.getString(R.string.invalid_password_match)
                            if (fragment.binding.thirdInputLayout.error.toString() != fragment.getString(R.string.invalid_password_match))
                                fragment.binding.thirdInputLayout.error = fragment.getString(R.string.invalid_password_match)
                        }
                        else -> {
                            fragment.binding.thirdInputLayout.error = null
                            // The first field's error is cleared only when that field has text, so
                            // a blank first field keeps whatever error it already had.
                            if(!firstBlank)
                                fragment.binding.firstInputLayout.error = null
                        }
                    }
                }
                holder.view?.updateSubmitButton()
            }
        }
    }
}
