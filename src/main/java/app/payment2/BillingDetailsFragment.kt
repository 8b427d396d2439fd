/*
 * Shows the billing address form and keeps the continue button enabled only while all six required
 * fields have text. Each required field gets its own FieldTextListener, which pushes the new text
 * into the matching view-model subject and then calls updateSubmitButton. Company and VAT number
 * go to shared FieldActions handlers and do not affect the button. The binding exists only after
 * onCreateView, so any method that reads fields must run after it.
 */
package app.payment2

import io.reactivex.rxjava3.kotlin.subscribeBy
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import host.BillingHost
import app.billing.ui2.BillingDetailsCallback
import app.billing.ui2.BillingViewModel
import app.billing.view.BillingDetailsView
import app.binding.BillingAddressFormBase
import ui.extensions.afterTextChanged
import app.fields.FieldActions
import app.repository.AppRepositoryImpl
import com.brinonor.R
import org.koin.android.ext.android.get
import ui.base.BaseMvpFragment
import common.ServiceLocator as AppContext
import java.util.Locale

/**
 * Fragment where the user fills in the billing details; the continue button is enabled
 * once all required fields have been filled in.
 */
class BillingDetailsFragment : BaseMvpFragment<BillingDetailsView>(),
	BillingDetailsView {

	/**
	 * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var binding: BillingAddressFormBase
	/**
	 * Resolved from Koin on first use; SYNCHRONIZED ensures concurrent first accesses create only
	 * one instance.
	 */
	val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		get<BillingViewModel>()
	}
	var listener: BillingHost? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is BillingHost) {
			listener = context
		}
	}

	override fun getLifecycleHolder() = viewModel

	companion object {
		val TITLE = AppContext.getString(
			R.string.complete_billing_details_fragment
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = BillingAddressFormBase.inflate(inflater, container, false)
		// Ties the binding's observers to the view's lifecycle, which can end before the
		// fragment's.
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The asterisk marks required fields; the country hint is left as the layout defines it.
		binding.firstNameLayout.hint = getString(R.string.first_name) + "*"
		binding.lastNameLayout.hint = getString(R.string.last_name) + "*"
		binding.addressLayout.hint = getString(R.string.complete_billing_details_address) + "*"
		binding.cityLayout.hint = getString(R.string.city) + "*"
		binding.postalCodeLayout.hint = getString(R.string.complete_billing_details_postal_code) + "*"

		binding.firstNameEditText.afterTextChanged(
			FieldTextListener(FieldTextListener.FieldKind.FIRST_NAME, this)
		)

		binding.lastNameEditText.afterTextChanged(
			FieldTextListener(FieldTextListener.FieldKind.LAST_NAME, this)
		)

		binding.addressEditText.afterTextChanged(
			FieldTextListener(FieldTextListener.FieldKind.ADDRESS, this)
		)

		binding.cityEditText.afterTextChanged(
			FieldTextListener(FieldTextListener.FieldKind.CITY, this)
		)

		binding.companyEditText.afterTextChanged(FieldActions.companyChanged)
		binding.vatNumberEditText.afterTextChanged(FieldActions.vatNumberChanged)

		binding.countryEditText.afterTextChanged(
			FieldTextListener(FieldTextListener.FieldKind.COUNTRY, this)
		)

		binding.postalCodeEditText.afterTextChanged(
			FieldTextListener(FieldTextListener.FieldKind.POSTAL_CODE, this)
		)

		binding.continueToPaymentButton.setOnClickListener(ClickDispatcher(0, this))

		// The view model holds the subscription so it can dispose it. subscribeBy takes onError as
		// its first positional parameter, so the callback built with 0 gets failures.
		viewModel.addDisposable(
			(viewModel.repository as AppRepositoryImpl).getCountries().subscribeBy(
				BillingDetailsCallback(viewModel, 0)::invoke,
				BillingDetailsCallback(viewModel, 1)::invoke
			)
		)
	}

	override fun onDetach() {
		super.onDetach()
		listener = null
	}

	/**
	 * Enable the button only when there is some text.
	 */
	fun updateSubmitButton() {
		// All six must be non-empty, so with only postal code blank the button stays disabled;
		// whitespace counts as text.
		binding.continueToPaymentButton.isEnabled = binding.firstNameEditText.text.toString().isNotEmpty()
				&& binding.lastNameEditText.text.toString().isNotEmpty()
				&& binding.addressEditText.text.toString().isNotEmpty()
				&& binding.cityEditText.text.toString().isNotEmpty()
				&& binding.countryEditText.text.toString().isNotEmpty()
				&& binding.postalCodeEditText.text.toString().isNotEmpty()
	}

	/**
	 * Given the country entered in the UI, looks up its country code
	 * and returns the ISO-3 country code.
	 */
	fun getIsoCountryCode(): String {
		// The view model maps the typed name to a two-letter code, and Locale gives its
		// three-letter form, e.g. DE becomes DEU; isO3Country throws MissingResourceException when
		// none exists.
		val countryCode = viewModel.findCountryCode(binding.countryEditText.text.toString())
		return Locale("en", countryCode).isO3Country
	}

	/**
	 * The two-letter code of the country entered in the UI.
	 */
	val iso2digitsCountryCode: String
		get() = viewModel.findCountryCode(binding.countryEditText.text.toString())
}
