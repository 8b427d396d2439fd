/*
 * Shows the sign-in form and wires up its inputs. LoginTextListener pushes email and password
 * edits into a Koin-provided view model, and LoginClickListener handles the forgot-password link
 * and the sign-in button. The LoginView override updateLoginButton decides when the sign-in button
 * is enabled. The progress dialog is created in onViewCreated and shared with the click listener,
 * which shows and dismisses it.
 */
package app.auth.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LoginLayoutBase
import org.koin.android.ext.android.get
import app.register.EmailPasswordViewModel
import app.transcribe.RegisterNavigator
import com.brinonor.R
import ui.base.BaseMvpFragment
import ui.extensions.afterTextChanged
import common.ServiceLocator as AppContext
import app.base.BasePresenter
import ui.progress.ProgressDialogHolder
import ui.view.LoginView

/**
 * LoginFragment
 * Sign-in screen with email and password.
 */
class LoginFragment : BaseMvpFragment<LoginView>(), LoginView {

    /**
     * TITLE is computed once, when the companion is first initialized.
     */
    companion object {
        /**
         * Screen title.
         */
        var TITLE = AppContext.getString(R.string.sign_in)
    }

    lateinit var binding: LoginLayoutBase
    /**
     * Navigator interface listener.
     */
    var listener: RegisterNavigator? = null
    /**
     * Email String field.
     */
    private var email: String? = null
    /**
     * An instance of progress dialog.
     */
    lateinit var progressDialog: ProgressDialogHolder

    /**
     * An instance of [EmailPasswordViewModel] that contains the login logic.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Created on first access; later calls reuse the same instance.
        get<EmailPasswordViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = LoginLayoutBase.inflate(layoutInflater)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressDialog = ProgressDialogHolder(requireContext())
        // Stays disabled until updateLoginButton finds valid input.
        binding.actionButton.isEnabled = false
        binding.emailEditText.afterTextChanged(LoginTextListener(this, 0))
        binding.passwordEditText.afterTextChanged(LoginTextListener(this, 1))

        // Index 0 opens the forgot-password dialog, and index 1 performs the login.
        binding.infoText.setOnClickListener(
            LoginClickListener(this, 0)
        )

        binding.actionButton.setOnClickListener(
            LoginClickListener(this, 1)
        )
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RegisterNavigator)
            listener = context
    }


    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun getLifecycleHolder(): BasePresenter<*>? {
        return getLoginViewModel()
    }

    /**
     * Both listener classes use this to reach the shared view model.
     */
    fun getLoginViewModel(): EmailPasswordViewModel {
        return viewModel
    }

    /**
     * Both checks must pass. For example, a valid email with the 7-character password "abcdefg"
     * keeps the button disabled, while 8 characters enable it.
     */
    override fun updateLoginButton() {
        val emailInput = binding.emailEditText.text.toString()
        val password = binding.passwordEditText.text.toString()
        val isEmailValid = AppContext.isValidEmail(emailInput)
        val isPasswordValid = password.length >= 8
        binding.actionButton.isEnabled = (isEmailValid && isPasswordValid)
    }
}
