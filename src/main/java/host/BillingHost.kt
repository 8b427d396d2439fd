package host

import androidx.fragment.app.Fragment

/**
 * The activity that hosts the billing and payment screens and moves between them.
 */
interface BillingHost {
    fun showFragment(fragment: Fragment, animate: Boolean)
}
