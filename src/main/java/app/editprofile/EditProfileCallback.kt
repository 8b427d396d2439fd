/*
 * Delivers the results of asynchronous profile-editing calls to the edit-profile screen. Each
 * instance is bound to one mode number, and that number picks the handler that receives the
 * untyped value after casting it. Handlers reach the activity through viewModel.view and leave the
 * UI alone when it is null. The list handlers add to the view model's lists before filling a
 * dropdown. The validation handlers set or clear a field error, then ask the activity to refresh
 * its submit button.
 */
package app.editprofile

import android.util.Log
import android.widget.ArrayAdapter
import com.brinonor.R
import com.brinonor.data.model.Country
import com.brinonor.data.model.Sector
import com.brinonor.data.model.response.MessageResponse
import com.brinonor.presentation.editprofile.EditProfileActivity
import app.session.SessionPreferences as FragmentCompanion

class EditProfileCallback(
    private val viewModel: EditProfileViewModel,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Modes 0 to 7 select a named handler; any other value, including a negative one, goes to
        // handleSubmit. If p1 is not of the cast type, a ClassCastException is thrown.
        when(mode) {
            0 -> handleCountriesError(p1 as Throwable)
            1 -> handleCountries(p1 as List<Country>)
            2 -> handleSectorsError(p1 as Throwable)
            3 -> handleSectors(p1 as List<Sector>)
            4 -> handleSectorErrorResponse(p1 as String)
            5 -> handleNameErrorResponse(p1 as String)
            6 -> handleLastNameErrorResponse(p1 as String)
            7 -> handleSubmitError(p1 as Throwable)
            else -> handleSubmit(p1 as MessageResponse)
        }
    }

    /**
     * A successful submission only closes the activity; the response content is not read.
     */
    fun handleSubmit(response: MessageResponse) {
        (viewModel.view as EditProfileActivity?)?.finish()
    }

    fun handleSubmitError(t: Throwable) {
        if (viewModel.view != null) {
            Log.e("EditProfileActivity", "onUpdateUserProfileError " + (t.message ?: ""))
        }
    }

    fun handleSectors(sectors: List<Sector>) {
        // addAll appends to the existing list rather than replacing it, so a second delivery adds
        // the entries again.
        viewModel.sectors.addAll(sectors)
        (viewModel.view as EditProfileActivity?)?.apply {
            // If no sector code matches the profile, the field text is set to the empty string; if
            // several match, the last one wins.
            var selected: String? = ""
            val names = ArrayList<String?>()
            for (sector in sectors) {
                names.add(sector.userSectorName)
                // The stored profile is read again on each pass through the loop.
                if (sector.userSectorCode == FragmentCompanion.getUserProfile().sectorCode) {
                    selected = sector.userSectorName
                }
            }
            val adapter = ArrayAdapter(this, R.layout.item_dropdown, names)
            binding.sectorTv?.setAdapter(adapter)
            binding.sectorTv.setText(selected)
        }
    }

    fun handleCountries(countries: List<Country>) {
        viewModel.countries.addAll(countries)
        (viewModel.view as EditProfileActivity?)?.apply {
            // The activity keeps a reference to the same list it was given, not a copy made here.
            countryList = countries
            var selected: String? = ""
            val names = ArrayList<String?>()
            for (country in countries) {
                names.add(country.countryName)
                if (country.countryCode == FragmentCompanion.getUserProfile().countryCode) {
                    selected = country.countryName
                }
            }
            val adapter = ArrayAdapter(this, R.layout.item_dropdown, names)
            binding.countryAutoTv?.setAdapter(adapter)
            binding.countryAutoTv.setText(selected)
        }
    }

    fun handleSectorsError(t: Throwable) {
        // An error with a null message is not logged at all, whereas handleSubmitError logs an
        // empty message.
        t.message?.let { message ->
            if (viewModel.view != null) Log.e("EditProfileActivity", "onGetSectorsError $message")
        }
    }

    fun handleCountriesError(t: Throwable) {
        t.message?.let { message ->
            if (viewModel.view != null) Log.e("EditProfileActivity", "onGetCountriesError $message")
        }

    }

    fun handleSectorErrorResponse(message: String) {
        (viewModel.view as EditProfileActivity?)?.apply {
            // Here any non-empty text clears the error, so "  " counts as filled; the name
            // handlers below treat it as missing.
            if(message.isNotEmpty()) {
                binding.countryIl.error = null
            } else {
                binding.countryIl.error = getString(R.string.missing_information)
            }
        }
        (viewModel.view as EditProfileActivity?)?.updateSubmitButton()
    }

    fun handleNameErrorResponse(message: String) {
        (viewModel.view as EditProfileActivity?)?.apply {
            // !isBlank already implies isNotEmpty. For example, "" and "   " both show
            // missing_information, while "Ann" clears the error.
            if(message.isNotEmpty() && !message.isBlank()) {
                binding.firstNameIl.error = null
            } else {
                binding.firstNameIl.error = getString(R.string.missing_information)
            }
        }
        (viewModel.view as EditProfileActivity?)?.updateSubmitButton()
    }

    fun handleLastNameErrorResponse(message: String) {
        (viewModel.view as EditProfileActivity?)?.apply {
            // Uses the same blank test as the first name; the submit button is refreshed after
            // either outcome.
            if(message.isNotEmpty() && !message.isBlank()) {
                binding.lastNameIl.error = null
            } else {
                binding.lastNameIl.error = getString(R.string.missing_information)
            }
        }
        (viewModel.view as EditProfileActivity?)?.updateSubmitButton()
    }
}
