/*
 * Collects the required profile details after sign-up: first name, last name and a country picked
 * from a dropdown. On view creation it shows a progress dialog and starts the country and sector
 * requests on one shared view model. CompleteProfileTextListener pushes edits of the three fields
 * into view model subjects. showCountries and hideProgress are the public entry points for filling
 * the dropdown and closing the dialog. The country list is lateinit, so showCountries must run
 * before isCountryValid or updateSubmitState.
 */
package app.auth.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.binding.CardDetailsFormBase as SignUpBinding
import app.payment2.ClickDispatcher
import org.koin.android.ext.android.get
import app.register.RegisterCallback as ProfileResultHandler
import app.register.ValidationViewModel
import app.repository.AppRepositoryImpl
import app.transcribe.RegisterNavigator
import com.brinonor.R
import com.brinonor.data.model.Country
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.brinonor.data.model.Sector
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.base.BaseMvpFragment
import ui.extensions.afterTextChanged
import common.ServiceLocator as AppContext
import app.base.BasePresenter
import ui.progress.ProgressDialogHolder
import ui.view.CompleteProfileView

/**
 * CompleteProfileFragment
 * Registration step where required user details are collected to complete signup.
 */
class CompleteProfileFragment: BaseMvpFragment<CompleteProfileView>(), CompleteProfileView {
	
	/**
	 * Koin creates the view model on first access, and every later getProfileViewModel call gets
	 * that same instance.
	 */
	private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		get<ValidationViewModel>()
	}
	
	/**
	 * TITLE is computed once, when the companion is first initialized, and keeps that string until
	 * it is reassigned.
	 */
	companion object {
		/**
		 * Screen title.
		 */
		var TITLE = AppContext.getString(R.string.complete_your_profile)
	}
	
	lateinit var binding: SignUpBinding
	/**
	 * Navigator interface listener.
	 */
	var listener: RegisterNavigator? = null
	/**
	 * Whether the user registers as a consumer; hides the details group when set.
	 */
	@JvmField
	var isConsumer: Boolean = false
	/**
	 * Email field.
	 */
	@JvmField
	var email: String = ""
	/**
	 * Password field.
	 */
	@JvmField
	var password: String = ""
	/**
	 * List of country data items
	 */
	lateinit var countries: List<Country>
	/**
	 * List of country name strings
	 */
	private var countryNames: MutableList<String>? = null
	/**
	 * The sectors the server offers, in the order of the sector dropdown.
	 */
	@JvmField
	var sectors: List<Sector> = emptyList()
	/**
	 * An instance of progress dialog.
	 */
	lateinit var progressDialog: ProgressDialogHolder
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		
		binding = SignUpBinding.inflate(layoutInflater, container, false)
		
		// The arguments bundle is required: if it is missing, the !! throws. A missing key gives
		// false or an empty string instead.
		isConsumer = arguments?.getBoolean("keyIsConsumer")!!
		email = arguments?.getString("keyEmail", "")!!
		password = arguments?.getString("keyPassword", "")!!
		
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		progressDialog = ProgressDialogHolder(requireContext())
		// The dialog stays up while the requests below run, and hideProgress dismisses it. The
		// isShowing checks make showing and dismissing do nothing when the dialog is already in
		// that state.
		progressDialog.dialog.let { if (!it.isShowing) it.show() }
		val countriesViewModel = getProfileViewModel()
		// Both subscriptions are registered on the same view model through addDisposable. The
		// handlers are passed to subscribeBy by position, so swapping their order changes which
		// one receives which event.
		countriesViewModel.addDisposable(
				countriesViewModel.repository.getCountries().subscribeBy(
						ProfileResultHandler(countriesViewModel, 0)::invoke, ProfileResultHandler(countriesViewModel, 1)::invoke))
		val sectorsViewModel = getProfileViewModel()
		// The cast throws ClassCastException unless the repository is an AppRepositoryImpl. The
		// sector request runs on the IO scheduler and delivers its result on the main thread.
		sectorsViewModel.addDisposable(
				(sectorsViewModel.repository as AppRepositoryImpl).appApi.getSectors()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
						ProfileResultHandler(sectorsViewModel, 3)::invoke, ProfileResultHandler(sectorsViewModel, 4)::invoke))
		
		if (isConsumer) {
			binding.detailsGroup.visibility = View.GONE
		}
		// updateSubmitState is the only code here that enables the button.
		binding.submitButton.isEnabled = false
		binding.layoutThird.hint = getString(R.string.first_name) + "*"
		binding.layoutFourth.hint = getString(R.string.last_name) + "*"

		binding.submitButton.setOnClickListener(ClickDispatcher(5, this))
		// Indices 0, 1 and 2 send first name, last name and country text to firstSubject,
		// lastNSubject and countSubject.
		binding.textFieldThird.afterTextChanged(CompleteProfileTextListener(this, 0))
		binding.textFieldFourth.afterTextChanged(CompleteProfileTextListener(this, 1))
		binding.dropdownSecond.afterTextChanged(CompleteProfileTextListener(this, 2))
	}
	
	fun hideProgress() {
		progressDialog.dialog.let { if (it.isShowing) it.dismiss() }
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
		return getProfileViewModel()
	}
	
	fun getProfileViewModel(): ValidationViewModel {
		return viewModel
	}
	
	/**
	 * Needs an exact, case-sensitive match against a loaded country name, so "norway" fails where
	 * "Norway" is listed.
	 */
	fun isCountryValid(): Boolean {
		countries.forEach {
			if (it.countryName == binding.dropdownSecond.text.toString())
				return true
		}
		return false
	}
	
	/**
	 * Fills the dropdown with every name in list order. It preselects the last country whose code
	 * equals countryCode, and with no match it sets the text to empty.
	 */
	fun showCountries(countryCode: String, countries: List<Country>) {
		this.countries = countries
		val names = ArrayList<String>()
		var countryName = ""
		countries.forEach {
			names.add(it.countryName)
			if (it.countryCode == countryCode)
				countryName = it.countryName
		}
		
		// get autocomplete dropdown control
		val autocomplete = binding.dropdownSecond
		// set the custom layout adapter
		setCountryAdapter(autocomplete, names)
		
		// pre-select the country matching the given country code
		binding.dropdownSecond.setText(countryName)
	}
	
	/**
	 * Sets the received list of data items to the dropdown menu.
	 */
	fun setCountryAdapter(dropdown: MaterialAutoCompleteTextView?, dataList: List<String>) {
		// init the text items
		val adapter = ArrayAdapter<String>(requireContext(), R.layout.item_dropdown, dataList)
		// A null dropdown is skipped and gets no adapter.
		dropdown?.setAdapter(adapter)
	}
	
	/**
	 * Enabled only when the country matches and both names contain a non-whitespace character. For
	 * example, a first name of "  " disables the button. isCountryValid runs first in the chain,
	 * so it runs even when the names are blank.
	 */
	override fun updateSubmitState() {
		val firstN = binding.textFieldThird.text.toString()
		val lastN = binding.textFieldFourth.text.toString()

		val isFormValid = isCountryValid()
				&& firstN.isNotBlank()
				&& lastN.isNotBlank()

		binding.submitButton.isEnabled = isFormValid
	}
}
