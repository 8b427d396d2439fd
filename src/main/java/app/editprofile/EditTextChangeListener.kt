/*
 * Forwards each text edit as a String to one of three view-model subjects: mode 0 goes to first
 * name, mode 1 to last name, and any other value to country.
 */
package app.editprofile

import android.text.Editable
import com.brinonor.presentation.editprofile.EditProfileActivity

class EditTextChangeListener(
    private val activity: EditProfileActivity,
    private val mode: Int
) : (Editable) -> Unit {

    override fun invoke(s: Editable) {
        when(mode) {
            0 -> activity.profileViewModel.firstNameSubject.onNext(s.toString())
            1 -> activity.profileViewModel.lastNameSubject.onNext(s.toString())
            else -> activity.profileViewModel.countrySubject.onNext(s.toString())
        }
    }
}
