/*
 * Forwards each edit of a CompleteProfileFragment field to a view model subject chosen by the
 * index fixed at construction.
 */
package app.auth.ui

import android.text.Editable

/**
 * Listener for CompleteProfileFragment text fields.
 */
class CompleteProfileTextListener(
    private val owner: CompleteProfileFragment,
    private val index: Int
) : (Editable) -> Unit {
    override fun invoke(text: Editable) {
        // Any index other than 0 or 1 goes to countSubject.
        when (index) {
            0 -> owner.getProfileViewModel().firstSubject.onNext(text.toString())
            1 -> owner.getProfileViewModel().lastNSubject.onNext(text.toString())
            else -> owner.getProfileViewModel().countSubject.onNext(text.toString())
        }
    }
}
