/*
 * Runs a sign-up form with an email field and two password fields. Submit is enabled only while
 * the passwords match and meet the rules in isFormValid, and the email passes
 * ResourceProvider.isValidEmail. Every edit in any of the three fields re-runs that check and also
 * goes to a RegisterTextListener tied to that field. The terms text is one spannable with
 * clickable, coloured and bold parts. The view model is built lazily through Koin and also serves
 * as the lifecycle presenter.
 */
package app.auth.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ui.base.BaseMvpFragment
import com.brinonor.R
import common.ServiceLocator as AppContext
import contract.RegisterView
import app.binding.AbstractFormBinding
import ui.extensions.onTextChanged
import ui.extensions.afterTextChanged
import app.payment2.ClickDispatcher
import app.base.BasePresenter
import app.transcribe.RegisterNavigator
import app.register.FormValidationViewModel
import common.ServiceLocator as ResourceProvider
import org.koin.android.ext.android.get
import utils.addBoldSpan
import utils.addClickablePart
import utils.addColoredSpan
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class SignUpFragment : BaseMvpFragment<RegisterView>(), RegisterView {

    lateinit var binding: AbstractFormBinding
    var listener: RegisterNavigator? = null
    /**
     * Set in onCreateView from the keyIsConsumer argument; the !! there throws if the fragment was
     * created without an arguments bundle.
     */
    var isConsumer = false

    val viewModel: FormValidationViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createViewModel(this) }

    companion object {
        /**
         * Both labels are resolved once, when the companion is first initialised, not each time a
         * screen is created.
         */
        val consumerLabel = AppContext.resources.getTranslatedString(R.string.sign_up_consumer)
        val businessLabel = AppContext.resources.getTranslatedString(R.string.sign_up_business)

        var flagShown: Boolean = false
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AbstractFormBinding.inflate(inflater, group, false)
        isConsumer  = arguments?.getBoolean("keyIsConsumer")!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val txtTermsOfUse = AppContext.resources.getTranslatedString(R.string.span_terms_of_use)
        val txtPrivacyPolicy = AppContext.resources.getTranslatedString(R.string.span_privacy_policy)

        val termsAndConditions = AppContext.resources.getTranslatedString(R.string.terms_and_conditions)

        val spanTermsOfUse = TermsSpan(1)
        val spanPrivacyPolicy = TermsSpan(0)

        var builder = SpannableStringBuilder(termsAndConditions)

        addClickablePart(builder, termsAndConditions, txtTermsOfUse, spanTermsOfUse)

        addClickablePart(builder, termsAndConditions, txtPrivacyPolicy, spanPrivacyPolicy)

        // addColoredSpan returns the builder that later steps keep using; the !! throws if the
        // fragment has no activity at this point.
        builder = activity?.let {
            addColoredSpan(
                builder,
                termsAndConditions,
                txtTermsOfUse,
                ContextCompat.getColor(it, R.color.ocean_green)
            )
        }!!

        builder = activity?.let {
            addColoredSpan(
                builder,
                termsAndConditions,
                txtPrivacyPolicy,
                ContextCompat.getColor(it, R.color.ocean_green)
            )
        }!!

        addBoldSpan(builder, termsAndConditions, txtTermsOfUse)
        addBoldSpan(builder, termsAndConditions, txtPrivacyPolicy)

        binding.errorView.text = builder
        // Without LinkMovementMethod the clickable spans would still render but would not respond
        // to taps.
        binding.errorView.movementMethod = LinkMovementMethod.getInstance()

        // Starts disabled because the fields are empty; only updateSubmitButton enables it later.
        binding.submitButton.isEnabled = false
        binding.submitButton.setOnClickListener(ClickDispatcher(6, this))

        // Every field re-checks the whole form, because an edit to one password can make the pair
        // match or stop matching.
        binding.secondInput.onTextChanged { updateSubmitButton() }

        binding.thirdInput.onTextChanged { updateSubmitButton() }

        binding.firstInput.onTextChanged { updateSubmitButton() }

        // Each field also feeds its view model stream, which shows that field's rule errors.
        binding.secondInput.afterTextChanged(RegisterTextListener(this, 0))
        binding.thirdInput.afterTextChanged(RegisterTextListener(this, 1))
        binding.firstInput.afterTextChanged(RegisterTextListener(this, 2))

    }

    /**
     * Returns false at the first rule that fails. For example, "Abcdef1!" typed in both password
     * fields passes, while "Abcdef1!" against "Abcdef1?" fails the equality check.
     */
    fun isFormValid(): Boolean {
        val pw = binding.thirdInput.text.toString()
        val cpw = binding.firstInput.text.toString()

        if (pw.isBlank()) return false
        if (cpw.isBlank()) return false
        if (pw != cpw) return false
        if (pw.length < 8) return false
        // A string equal to its lower-case form has no upper-case letter, so "abcdef1!" is
        // rejected here while "Abcdef1!" goes on.
        if (pw == pw.lowercase(Locale.ROOT)) return false
        if (cpw == cpw.lowercase(Locale.ROOT)) return false
        if (!pw.matches("(.*\\d.*)".toRegex())) return false
        if (!cpw.matches("(.*\\d.*)".toRegex())) return false
        // Only ! @ # $ % ^ & * + = ? and comma count as symbols, so a password whose only symbol
        // is - or _ fails.
        if (!pw.matches("(.*[!@#\$%^&*+=?,].*$)".toRegex())) return false
        if (!cpw.matches("(.*[!@#\$%^&*+=?,].*$)".toRegex())) return false
        // Rejects padded input such as " Abcdef1!", which passes every earlier rule.
        if (pw.startsWith(" ") || pw.endsWith(" ")) return false
        if (cpw.startsWith(" ") || cpw.endsWith(" ")) return false

        return true
    }

    /**
     * The sign-up view model comes from the app's module, a new one for each screen.
     */
    fun createViewModel(fragment: SignUpFragment): FormValidationViewModel = fragment.get()

    /**
     * The name the field listeners use for [viewModel].
     */
    fun getSignUpViewModel(): FormValidationViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // listener stays null when the host does not implement RegisterNavigator.
        if (context is RegisterNavigator) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Reading viewModel here creates it if nothing has touched it yet.
     */
    override fun getLifecycleHolder(): BasePresenter<*> {
        return viewModel
    }

    /**
     * && runs isFormValid first, so the email is checked only when the passwords already pass.
     */
    override fun updateSubmitButton() {
        binding.submitButton.isEnabled =
            isFormValid() && ResourceProvider.isValidEmail(binding.secondInput.text.toString())
    }

}
