/*
 * Switches a RecordingFragment into live mode for one language. It stores the language and mode
 * flags on the fragment, then rewrites layout constraints so the waveform shrinks and the
 * chronometer moves next to the close button, reveals the live header views, and finally starts
 * connecting and subscribing. The controller keeps no state of its own and works directly on the
 * fragment's fields and binding.
 */
package app.recording

import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinonor.R

class LiveLayoutController(private val fragment: RecordingFragment) {

    fun applyLiveLanguage(languageCode: String) {
        fragment.liveLanguageCode = languageCode
        fragment.isLiveMode = true
        fragment.progressState = 1

        fragment.binding.showLiveWordsButton.setImageResource(R.drawable.ic_live_word_selected)
        // rearrange layout
        (fragment.binding.waveformView.layoutParams as ConstraintLayout.LayoutParams).run {
            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            height = fragment.resources.getDimension(R.dimen.wave_small_height).toInt()
            verticalBias = 1.0f
            // Changing layoutParams in place does not trigger a new layout pass by itself, so each
            // block ends with requestLayout.
            fragment.binding.waveformView.requestLayout()
        }
        (fragment.binding.bottomDividerView.layoutParams as ConstraintLayout.LayoutParams).run {
            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            bottomMargin = fragment.resources.getDimension(R.dimen.divider_margin).toInt()
            topToBottom = fragment.binding.waveformView.id
            fragment.binding.bottomDividerView.requestLayout()
        }
        (fragment.binding.chronometer.layoutParams as ConstraintLayout.LayoutParams).run {
            // Tying both top and bottom to the close button with a 0.5 bias centres the
            // chronometer vertically on it. Clearing the opposite pair removes its earlier
            // constraints.
            bottomToBottom = fragment.binding.closeButton.id
            topToTop = fragment.binding.closeButton.id
            bottomToTop = ConstraintLayout.LayoutParams.UNSET
            topToBottom = ConstraintLayout.LayoutParams.UNSET
            verticalBias = 0.5f
            bottomMargin = 0
            // getDimension already returns pixels, so the size is set in PX units to avoid scaling
            // it a second time.
            fragment.binding.chronometer.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                fragment.resources.getDimension(R.dimen.chronometer_text_size_small)
            )
            fragment.binding.chronometer.requestLayout()
        }
        fragment.binding.recordingLabel.visibility = View.GONE
        fragment.binding.recordingIndicator.visibility = View.VISIBLE
        fragment.binding.textSizeButton.visibility = View.VISIBLE
        fragment.binding.headerBg.visibility = View.VISIBLE
        fragment.binding.brataRelList.visibility = View.VISIBLE
        fragment.showConnecting()
        fragment.subscribeToEvents(fragment.liveLanguageCode)
    }
}
