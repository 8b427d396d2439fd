package app.actions

import android.view.View

/**
 * Handles bus events for [ProfileFragment]: kind 0 hides the progress bar before
 * refreshing, any other kind only refreshes.
 */
class ProfileObserver(
    val owner: ProfileFragment,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * The event value is ignored; only kind selects the action.
     */
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                owner.binding.progressBar.visibility = View.GONE
                owner.profileViewModel.refresh()
            }
            else -> owner.profileViewModel.refresh()
        }
    }
}
