package app.payment2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.host.BillingHost
import app.billing.ui2.BillingDetailsCallback
import app.billing.ui2.BillingViewModel
import app.billing.view.BillingDetailsView
import app.binding.BillingAddressFormBase
import app.extensions.afterTextChanged
import app.fields.FieldActions
import app.repository.AppRepositoryImpl
import com.brinonor.R
import com.google.android.gms.internal.measurement.t4_2
import ui.base.BaseMvpFragment
import ui.listener.AppContext
import java.util.Locale

/**
 * Fragment where the user fills in the billing details; the continue button is enabled
 * once all required fields have been filled in.
 */
class BillingDetailsFragment : BaseMvpFragment<BillingDetailsView>(),
	BillingDetailsView {

	private lateinit var binding: BillingAddressFormBase
	/**
	 * Resolved on first access through index 0, which must stay BillingViewModel for this cast.
	 */
	val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		ServiceLocator(this, 0).invoke() as BillingViewModel
	}
	/**
	 * Stays null when the host does not implement BillingHost. It is cleared on detach so it never
	 * outlives the host.
	 */
	private var listener: BillingHost? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is BillingHost) {
			listener = context
		}
	}

	/**
	 * Reading this forces the lazy view-model lookup.
	 */
	override val lifecycleHolder get() = viewModel

	companion object {
		/**
		 * Read once, when the companion is first initialised. A later change of language does not
		 * update it.
		 */
		val TITLE = AppContext.getString(
			R.string.complete_billing_details_fragment
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
		// Must run before onViewCreated and updateSubmitButton, since both read binding.
		binding = BillingAddressFormBase.inflate(inflater, container, false)
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Fields marked "*" are the ones updateSubmitButton requires. Company and VAT number get
		// no marker.
		binding.firstNameLayout.hint = t4_2.n(getString(R.string.first_name), "*")
		binding.lastNameLayout.hint = t4_2.n(getString(R.string.last_name), "*")
		binding.addressLayout.hint = t4_2.n(getString(R.string.complete_billing_details_address), "*")
		binding.cityLayout.hint = t4_2.n(getString(R.string.city), "*")
		binding.postalCodeLayout.hint = t4_2.n(getString(R.string.complete_billing_details_postal_code), "*")

		binding.firstNameEt.afterTextChanged(
			FieldTextListener(FieldTextListener.FieldKind.FIRST_NAME, this)
		)

		binding.lastNameEt.afterTextChanged(
			FieldTextListener(FieldTextListener.FieldKind.LAST_NAME, this)
		)

		binding.addressEt.afterTextChanged(
			FieldTextListener(FieldTextListener.FieldKind.ADDRESS, this)
		)

		binding.cityEt.afterTextChanged(
			FieldTextListener(FieldTextListener.FieldKind.CITY, this)
		)

		// Company and VAT number go to FieldActions instead of view-model subjects, and they never
		// affect the button.
		binding.companyEt.afterTextChanged(FieldActions.companyChanged)
		binding.vatNumberEt.afterTextChanged(FieldActions.vatNumberChanged)

		binding.countryEt.afterTextChanged(
			FieldTextListener(FieldTextListener.FieldKind.COUNTRY, this)
		)

		binding.postalCodeEt.afterTextChanged(
			FieldTextListener(FieldTextListener.FieldKind.POSTAL_CODE, this)
		)

		binding.continueToPaymentButton.setOnClickListener(ClickDispatcher(0, this))

		// The countries subscription is handed to the view model rather than tied to this view.
		viewModel.addDisposable(
			com.bumptech.glide.d_2.z0(
				(viewModel.repository as AppRepositoryImpl).getCountries(),
				BillingDetailsCallback(viewModel, 0),
				BillingDetailsCallback(viewModel, 1)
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
		// The text must not be empty, but whitespace counts as text. A single space passes this
		// check.
		binding.continueToPaymentButton.isEnabled = binding.firstNameEt.text.toString().isNotEmpty()
				&& binding.lastNameEt.text.toString().isNotEmpty()
				&& binding.addressEt.text.toString().isNotEmpty()
				&& binding.cityEt.text.toString().isNotEmpty()
				&& binding.countryEt.text.toString().isNotEmpty()
				&& binding.postalCodeEt.text.toString().isNotEmpty()
	}

	/**
	 * Given the country entered in the UI, looks up its country code
	 * and returns the ISO-3 country code.
	 */
	fun getIsoCountryCode(): String {
		// For example, a country code of "NL" gives "NLD". Locale.getISO3Country throws
		// MissingResourceException when no three-letter code exists.
		val countryCode = viewModel.findCountryCode(binding.countryEt.text.toString())
		return Locale("en", countryCode).isO3Country
	}
}
