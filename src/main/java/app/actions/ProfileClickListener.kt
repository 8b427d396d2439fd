/*
 * Routes a tap on one profile menu entry to its action. The index is fixed when the listener is
 * built, so each entry's view gets its own instance. Web pages open through openPage with a URL
 * from a string resource. The account entries start activities, and some go through the fragment's
 * resultLauncher so that the fragment receives their result.
 */
package app.actions

import android.content.Intent
import android.view.View
import app.session.SessionPreferences
import com.brinonor.R
import com.brinonor.presentation.changepassword.activity.ChangePasswordActivity
import com.brinonor.presentation.editprofile.EditProfileActivity
import com.brinonor.presentation.inappwebview.InAppWebViewActivity
import com.brinonor.presentation.register.activities.RegisterActivity

/**
 * Listener for the ProfileFragment menu: 0 logout, 1 help desk, 2 privacy policy, 3 terms,
 * 4 change password, 5 account details (the edit-profile screen; sign-up when anonymous),
 * 6 edit profile.
 */
class ProfileClickListener(
    private val fragment: ProfileFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // requireContext throws if the fragment is no longer attached when the tap arrives.
        val context = fragment.requireContext()
        when (index) {
            0 -> {
                val sheet = LogoutConfirmationFragment()
                // The callbacks are set before show, so the sheet has them as soon as it appears.
                sheet.callbacks = BillingCallbacks(fragment)
                sheet.show(fragment.childFragmentManager, LogoutConfirmationFragment::class.java.simpleName)
            }
            1 -> openPage(R.string.url_help_desk)
            2 -> openPage(R.string.url_privacy_policy)
            3 -> openPage(R.string.url_terms_of_use)
            4 -> fragment.startActivity(Intent(context, ChangePasswordActivity::class.java))
            // The login state is read at tap time, not when the listener is built.
            5 -> if (SessionPreferences.isLoggedIn()) {
                fragment.resultLauncher.launch(Intent(context, EditProfileActivity::class.java))
            } else {
                fragment.startActivity(Intent(context, RegisterActivity::class.java))
            }
            else -> fragment.resultLauncher.launch(Intent(context, EditProfileActivity::class.java))
        }
    }

    private fun openPage(urlId: Int) {
        val context = fragment.requireContext()
        // The URL is read from resources at tap time and passed under the "keyUrl" extra.
        fragment.startActivity(Intent(context, InAppWebViewActivity::class.java).putExtra("keyUrl", context.getString(urlId)))
    }
}
