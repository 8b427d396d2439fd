/*
 * Text-change listener for the change password screen: every edit calls updateSubmitButton with
 * the held activity, whatever the variant.
 */
package app.changepassword.callbacks

import android.text.Editable
import com.brinonor.presentation.changepassword.activity.ChangePasswordActivity
import kotlin.jvm.internal.Lambda

/**
 * Lambda arity 1 matches the single Editable argument.
 */
class PasswordEditTextListener(
    val activity: ChangePasswordActivity,
    val variant: Int
) : Lambda<Unit>(1), (Editable) -> Unit {

    override fun invoke(editable: Editable) {
        // Both variants react to a text change the same way.
        when (variant) {
            0 -> ChangePasswordActivity.updateSubmitButton(activity)
            else -> ChangePasswordActivity.updateSubmitButton(activity)
        }
    }
}
