package jo

import android.widget.SeekBar

/**
 * Told of each progress change of a seek bar.
 */
interface ActionCallback {
    fun onProgressUpdate(seekBar: SeekBar, progress: Int, fromUser: Boolean)
}
