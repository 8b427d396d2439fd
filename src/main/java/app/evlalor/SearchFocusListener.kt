/*
 * Switches the list screen into search mode while the search field has focus and back out when it
 * loses focus, toggling the cancel button, title, upload button and overlay and moving the swipe
 * container.
 */
package app.evlalor

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.BaseAmbersListBinding

class SearchFocusListener(val binding: BaseAmbersListBinding, val fragment: EvlaLorFragment) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val swipeLayout = binding.swipeContainer
        val layoutParams = swipeLayout.layoutParams as ConstraintLayout.LayoutParams
        // Top margin in dp: 82 while searching, 190 otherwise.
        val value = if (hasFocus) 82f else 190f

        binding.cancelSearchButton.setVisibility(if (hasFocus) View.VISIBLE else View.GONE)
        binding.yourFileText.setVisibility(if (!hasFocus) View.VISIBLE else View.GONE)
        binding.uploadButton.setVisibility(if (!hasFocus) View.VISIBLE else View.GONE)

        binding.listOverlay.setVisibility(if (hasFocus) View.VISIBLE else View.GONE)
        // Pull-to-refresh is disabled while the search field has focus.
        swipeLayout.setEnabled(!hasFocus)
        // dp to px for the top margin
        layoutParams.setMargins(
            0, (value * fragment.requireContext().getResources().getDisplayMetrics().densityDpi / 160).toInt(), 0,
            0
        )
        // For example, at densityDpi 480 a focused field gives 82 * 480 / 160 = 246 px.
        swipeLayout.setLayoutParams(layoutParams)
    }
}
