/*
 * Routes seek bar events to the stored holder according to which: with 0, each progress change
 * goes to it as an ActionCallback, and with any other value, releasing the thumb invokes it as a
 * function of the SeekBar.
 */
package ui.listener

import android.widget.SeekBar
import jo.ActionCallback
import kotlin.jvm.internal.Lambda

class SeekBarListener(holder: Lambda<*>, val which: Int) : SeekBar.OnSeekBarChangeListener {

    val holder: Function<*> = holder

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // A null seek bar is ignored, here and on release.
        val widget = seekBar ?: return
        when (which) {
            0 -> (holder as ActionCallback).onProgressUpdate(widget, progress, fromUser)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    @Suppress("UNCHECKED_CAST")
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val widget = seekBar ?: return
        when (which) {
            0 -> {}
            else -> (holder as (SeekBar) -> Any?).invoke(widget)
        }
    }
}
