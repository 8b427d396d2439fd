package app.auth.ui

import android.os.Bundle
import android.view.View

/**
 * Listener for the RegisterFragment buttons: 1 opens sign-in, 2 opens sign-up by email for the
 * chosen account type, 0 is the Facebook button.
 */
class RegisterClickListener(
    private val fragment: RegisterFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            1 -> fragment.listener?.replaceFragment(LoginFragment(), true)
            2 -> {
                val signUpFragment = SignUpFragment()
                signUpFragment.arguments = Bundle().apply {
                    putBoolean("keyIsConsumer", fragment.binding.consumerButton.isChecked)
                }
                fragment.listener?.replaceFragment(signUpFragment, true)
            }
            // The app holds no Facebook sign-in; the button does nothing.
            else -> Unit
        }
    }
}
