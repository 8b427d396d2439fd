package app.transcribe

import androidx.fragment.app.Fragment

/**
 * The screen that hosts the register, sign-in and sign-up steps; each step asks it to show the
 * next one.
 */
interface RegisterNavigator {
    fun replaceFragment(fragment: Fragment, animate: Boolean)
}
