/*
 * Handles the two LoginFragment buttons by index: 0 opens a forgot-password dialog with an email
 * field, and any other index attempts a login. The login path checks the email again, shows the
 * fragment's progress dialog and subscribes to the repository login call on the fragment's view
 * model. An invalid email instead closes the dialog and shows a toast.
 */
package app.auth.ui

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import app.dispatch.LambdaDispatcher
import app.register.LoginHandler
import com.brinonor.R
import com.brinonor.data.model.request.LoginRequest
import io.reactivex.rxjava3.kotlin.subscribeBy
import ui.dialog.ForgotPasswordListener
import common.ServiceLocator as AppContext

/**
 * Listener for LoginFragment buttons.
 */
class LoginClickListener(
    private val fragment: LoginFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val activity = fragment.activity
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(fragment.getString(R.string.forgot_password))

                // With attachToRoot false, the layout takes its parent's layout parameters without
                // being added to the fragment's view. The nullable cast allows the fragment to
                // have no view.
                val viewInflated = LayoutInflater.from(fragment.context)
                    .inflate(
                        R.layout.dialog_forgot_password,
                        fragment.view as ViewGroup?,
                        false
                    )
                // Throws if the layout has no emailEt view or that view is not an EditText.
                val input = viewInflated.findViewById<View>(R.id.emailEt) as EditText
                builder.setView(viewInflated)

                val listener = ForgotPasswordListener(fragment, 2, input)

                builder.setPositiveButton(fragment.getString(R.string.send), listener)

                val negativeListener = CancelClickListener(0)
                builder.setNegativeButton(fragment.getString(R.string.cancel), negativeListener)

                builder.show()
            }
            else -> {
                // The email is checked again at click time, so no request is sent for an invalid
                // address.
                if (AppContext.isValidEmail(fragment.binding.emailEditText.text.toString())) {
                    val progress = fragment.progressDialog
                    progress.dialog.let { dialog ->
                        if (!dialog.isShowing) dialog.show()
                    }

                    val vm = fragment.getLoginViewModel()
                    val request = LoginRequest(
                        fragment.binding.emailEditText.text.toString(),
                        fragment.binding.passwordEditText.text.toString()
                    )

                    // The disposable is tied to the view model. The two callbacks are passed to
                    // subscribeBy by position, and the request is handed to the second one.
                    vm.addDisposable(
                        vm.repository.login(request).subscribeBy(LoginHandler(vm, 0), { LambdaDispatcher(vm, 17, request).invoke(it) })
                    )
                } else {
                    val progress = fragment.progressDialog
                    progress.dialog.let { dialog ->
                        if (dialog.isShowing) dialog.dismiss()
                    }

                    Toast.makeText(
                        fragment.activity,
                        fragment.getString(R.string.invalid_email),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
