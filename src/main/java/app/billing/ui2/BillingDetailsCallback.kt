/*
 * Takes results from the billing details screen's calls and runs one handler body, chosen by the
 * integer callbackId fixed at construction. Ids 0, 8 and 10 take a Throwable and pass it to the
 * Throwable overload of invoke, which only logs its message. Id 1 fills the country dropdown, ids
 * 2 to 7 flag a blank field, and id 9 builds arguments for PaymentMethodOptionsFragment and opens
 * it. Any other id reads a VAT validation result and either submits billing details or shows a
 * snackbar. Every UI step goes through viewModel.view cast to BillingDetailsFragment, so when no
 * view is attached those steps are skipped.
 */
package app.billing.ui2

import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import app.payment2.BillingDetailsFragment
import app.payment2.PaymentMethodOptionsFragment
import com.brinonor.R
import com.brinonor.data.dto.AddressBillingRequestDto
import com.brinonor.data.dto.UpdateBillingRequestDto
import com.brinonor.data.dto.UpdateBillingResponseDto
import com.brinonor.data.dto.ValidateVatNumberDto
import com.brinonor.data.model.Country
import com.brinonor.presentation.billing.activity.BillingActivity
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Lambda
import app.session.SessionPreferences as UserSession
import common.ServiceLocator

/**
 * Handles the billing details presenter's results; [callbackId] selects which result this instance handles.
 */
class BillingDetailsCallback(viewModel: BillingViewModel, val callbackId: Int) : Lambda<Any>(1),
    Function1<Any?, Any> {
    /**
     * Every handler reaches the current view, the countries list and the update call through this
     * one reference.
     */
    val viewModel: BillingViewModel = viewModel
    /**
     * Picks the input layout from callbackId: 2 is address, 3 postal code, 4 country, 5 first
     * name, 6 last name, and any other id is city, which covers 7. It then sets or clears that
     * layout's error text and refreshes the submit button so the button follows the new error
     * state. For example, "   " is blank and gets the missing-information message, while "Oslo"
     * clears the error.
     */
    fun checkNonEmptyValue(value: String) {
        (viewModel.view as BillingDetailsFragment?)?.apply {
            val layout = when (callbackId) {
                2 -> binding.addressLayout
                3 -> binding.postalCodeLayout
                4 -> binding.countryLayout
                5 -> binding.firstNameLayout
                6 -> binding.lastNameLayout
                else -> binding.cityLayout
            }
            layout.apply {
                // isBlank already covers the empty string, so input that is only whitespace also
                // counts as missing.
                if(value.isNullOrEmpty() || value.isBlank()){
                    error = getString(R.string.missing_information)
                } else {
                    error = null
                }

            }

            updateSubmitButton()

        }
    }

    /**
     * Casts p1 to the type that its callbackId expects, so an argument of the wrong type throws
     * ClassCastException. It returns Unit in every case so the object fits Function1.
     */
    override fun invoke(p1: Any?): Any {
        when(callbackId){
            //Get Countries list
            0 -> {
                (p1 as Throwable).apply {
                    // A Throwable argument resolves to the more specific operator overload below,
                    // not back into this method, so there is no recursion.
                    this@BillingDetailsCallback.invoke(this)
                }
            }
            1 -> {
                val countries = p1 as List<Country>
                // Countries are appended before the view check, so the list grows even with no
                // fragment attached, and each delivery adds to what is already there.
                viewModel.countries.addAll(countries)
                (viewModel.view as BillingDetailsFragment?)?.apply {
                    val countryNameList = mutableListOf<String>()
                    var selectedCountry = ""
                    countries.forEach{
                        countryNameList.add(it.countryName)
                        // The last country whose code matches the signed-in user's country code
                        // becomes the preselected name; with no match the field is set to an empty
                        // string.
                        if(it.countryCode.equals(UserSession.getCurrentUser().countryCode)){
                            selectedCountry = it.countryName
                        }
                    }

                    val adapter = ArrayAdapter(requireContext(), R.layout.item_dropdown, countryNameList)
                    binding.countryEditText?.setAdapter(adapter)
                    // Passing false as the filter argument keeps this programmatic text change
                    // from filtering the dropdown suggestions.
                    binding.countryEditText.setText(selectedCountry, false)
                }
            }
            //Validate address
            2 -> {
                (p1 as String).apply {
                    checkNonEmptyValue(this)
                }
            }
            //Validate postal code
            3 -> {
                (p1 as String).apply {
                    checkNonEmptyValue(this)
                }
            }
            //Validate country
            4 -> {
                (p1 as String).apply {
                    checkNonEmptyValue(this)
                }
            }
            //Validate first name
            5 -> {
                (p1 as String).apply {
                    checkNonEmptyValue(this)
                }
            }
            //Validate last name
            6 -> {
                (p1 as String).apply {
                    checkNonEmptyValue(this)
                }
            }
            //Validate city
            7 -> {
                (p1 as String).apply {
                    checkNonEmptyValue(this)
                }
            }
            //Save billing details
            8 -> {
                (p1 as Throwable).apply {
                    this@BillingDetailsCallback.invoke(this)
                }
            }
            //Save billing details
            9 -> {
                // On this path the response is only logged; none of its fields are read.
                val dto = p1 as UpdateBillingResponseDto
                (viewModel.view as BillingDetailsFragment?)?.apply {
                    Log.w("BillingCompleteDetails", "onSuccess $dto")

                    ServiceLocator.hideKeyboard(requireContext(), binding.root)

                    val countryDisplayName = binding.countryEditText.text.toString()

                    val firstName = binding.firstNameEditText.text.toString()
                    val lastName =  binding.lastNameEditText.text.toString()
                    // Navigation happens only when listener is set, and the listener is then cast
                    // to BillingActivity, so a listener of any other type throws.
                    listener?.let {
                        // The !! reads make a missing batch id, display price, path or room path
                        // throw. Recording name, upload origin flag and payment type fall back to
                        // defaults instead.
                        val batchId = arguments?.getString("keyBatchId")!!
                        // The country code is looked up again from the text in the country field,
                        // matched against the loaded countries by display name.
                        val countryCode = this.viewModel.getCountryCodeByDisplayName(binding.countryEditText.text.toString())
                        val fullName = "$firstName $lastName"
                        val displayPrice = arguments?.getString("keyCleanReadPrice")!!
                        val path = arguments?.getString("keyPath")!!
                        val roomPath = arguments?.getString("keyRoomPath")!!
                        val fileName = arguments?.getString("keyRecordingName") ?: ""
                        val isFileOfUploadOrigin = arguments?.getBoolean("keyIsFileOfUploadOrigin") ?:false
                        val paymentType = arguments?.getString("keyPaymentType") ?:""
                        val activity = it as BillingActivity

                        val currency = activity.intent.extras?.getString("keyCurrencyValue","")
                        // The -1.0 defaults apply when the extras exist but lack the key. The 0.0
                        // fallbacks below apply only when the extras bundle itself is null.
                        val verbatimPrice = activity.intent.extras?.getDouble("keyPriceVerbatimReadValue", -1.0)
                        val cleanreadPrice = activity.intent.extras?.getDouble("keyPriceCleanReadValue", -1.0)
                        val planCode = activity.intent.extras?.getString("keyPlanCode","")
                        // getInt without a default returns 0 for a missing key, so the hour count
                        // is 1 only when there are no extras at all. With extras but no key it is
                        // 0.
                        val numberOfHours = activity.intent.extras?.getInt("keyNumberOfHours") ?:1
                        val recordId = activity.intent.getStringExtra("recordId") ?: ""

                        val fragment = PaymentMethodOptionsFragment()
                        fragment.arguments = Bundle().apply {
                            putString("keyBatchId", batchId)
                            putString("keyCountry", countryCode)
                            putString("keyFullName", fullName)
                            putString("keyPrice", displayPrice)
                            putString("keyPath", path)
                            putString("keyRoomPath", roomPath)
                            putString("keyRecordingName", fileName)
                            putBoolean("keyIsFileOfUploadOrigin", isFileOfUploadOrigin)
                            putString("keyPaymentType", paymentType)
                            putDouble("keyVerbatimPrice", verbatimPrice ?: 0.0)
                            putDouble("keyCleanreadPrice", cleanreadPrice ?: 0.0)
                            putString("keyCurrency", currency)
                            putString("keyPlanCode", planCode)
                            putInt("keyNumberOfHours", numberOfHours)
                            putString("recordId", recordId)
                        }
                        activity.showFragment(fragment, true)
                    }
                }
            }
            //Validate vat number
            10 -> {
                (p1 as Throwable).apply {
                    this@BillingDetailsCallback.invoke(this)
                }
            }

            //Vat number validated, save billing details
            else ->{
                val dto = p1 as ValidateVatNumberDto
                (viewModel.view as BillingDetailsFragment?)?.apply {
                    // A null data object or a null valid flag counts as invalid and leads to the
                    // snackbar.
                    when (dto.data?.valid ?: false) {
                        true -> {
                            val firstName = binding.firstNameEditText.text.toString()
                            val lastName = binding.lastNameEditText.text.toString()
                            val company = binding.companyEditText.text.toString()
                            val vatNumber = binding.vatNumberEditText.text.toString()
                            val postcode = binding.postalCodeEditText.text.toString()
                            // The country code sent comes from the fragment's
                            // iso2digitsCountryCode field, not from the text shown in the country
                            // field.
                            val countryCode = iso2digitsCountryCode
                            val clientAddress = binding.addressEditText.text.toString()
                            val city = binding.cityEditText.text.toString()


                            val addressBillingDto =
                                AddressBillingRequestDto(city, countryCode, clientAddress, postcode)
                            val updateBillingPostRequestDto = UpdateBillingRequestDto(
                                firstName,
                                lastName,
                                company,
                                vatNumber,
                                addressBillingDto
                            )
                            // The request is built from the current field text at the moment
                            // validation succeeds, so edits made while validation was pending are
                            // included.
                            this.viewModel.updateBilling(updateBillingPostRequestDto)
                        }
                        false -> {
                            // A duration of -1 is Snackbar.LENGTH_SHORT; the billing details are
                            // not submitted in this case.
                            Snackbar.make(binding.root, getString(R.string.complete_billing_details_invalid_vat), -1).show()

                        }
                    }
                }

            }


        }
        return Unit
    }

    /**
     * Logs the error by callbackId: id 8 for saving billing details, id 10 for VAT validation, and
     * any other id, such as 0, for the countries request. Nothing is logged when the message is
     * null or no view is attached, and no path shows the user anything.
     */
    operator fun invoke(p1: Throwable) {
        when(callbackId){
            //save billing complete details
            8 -> {
                var defaultMessage = p1.message
                if(defaultMessage != null && viewModel.view != null){
                    Log.w("BillingCompleteDetails", "onError $defaultMessage")
                }
            }
            //validate vat number
            10 -> {
                var defaultMessage = p1.message
                if(defaultMessage != null && viewModel.view != null){
                    Log.w("BillingCompleteDetails", "onValidateVatNumberError $defaultMessage")
                }
            }
            //Get countries list
            else -> {
                (p1 as Throwable).apply {
                    val defaultMessage = message
                    if (defaultMessage != null) {
                        viewModel.view?.apply {
                            if (viewModel.view != null) {
                                Log.e("EditProfileActivity", "onGetCountriesError $defaultMessage")
                            }
                        }
                    }
                }
            }
        }

    }
}
