package app.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.actions.ProfileFragment

/**
 * The result of a screen the profile opened: a change that was saved reloads the profile.
 * [kind] tells the merged callbacks apart.
 */
class ResultDispatcher(private val kind: Int, private val fragment: ProfileFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.profileViewModel.refresh()
        }
    }
}
