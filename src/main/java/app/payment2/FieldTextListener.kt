package app.payment2

import android.text.Editable

/**
 * Sends each field's latest text to the matching view-model subject, so the view model always
 * holds the current form values, and recomputes the continue button.
 */
class FieldTextListener(
    private val kind: FieldKind,
    private val owner: BillingDetailsFragment
) : (Editable) -> Unit {
    enum class FieldKind { FIRST_NAME, LAST_NAME, ADDRESS, CITY, COUNTRY, POSTAL_CODE }

    override fun invoke(text: Editable) {
        when (kind) {
            FieldKind.FIRST_NAME ->
                owner.viewModel.firstSubject.onNext(text.toString())
            FieldKind.LAST_NAME ->
                owner.viewModel.lastNameSubject.onNext(text.toString())
            FieldKind.ADDRESS ->
                owner.viewModel.addressSubject.onNext(text.toString())
            FieldKind.CITY ->
                owner.viewModel.citySubject.onNext(text.toString())
            FieldKind.COUNTRY ->
                owner.viewModel.countrySubject.onNext(text.toString())
            FieldKind.POSTAL_CODE ->
                owner.viewModel.postalCodeSubject.onNext(text.toString())
        }
        owner.updateSubmitButton()
    }
}
