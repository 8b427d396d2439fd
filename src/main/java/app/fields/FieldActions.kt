package app.fields

import android.text.Editable

/**
 * Listeners of the optional billing fields: company and VAT number need no check while typing.
 */
object FieldActions {
    val companyChanged: (Editable) -> Unit = { }
    val vatNumberChanged: (Editable) -> Unit = { }
}
