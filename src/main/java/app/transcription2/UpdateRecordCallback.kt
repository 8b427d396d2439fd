/*
 * Handles both outcomes of a record update for a VelmeRiaViewModel, and the from value tells which
 * kind of object invoke receives. With from 0, the argument is cast to Throwable and its message
 * is logged. With any other value, it is cast to UpdateRecordResponseDto. On a non-null message,
 * the edited title is returned as the activity result and VelmeRiaActivity finishes.
 */
package app.transcription2

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.brinonor.data.dto.UpdateRecordResponseDto
import com.brinonor.presentation.velmeria.activity.VelmeRiaActivity

class UpdateRecordCallback(private val view: VelmeRiaViewModel, private val from: Int) :
    Function1<Any, Unit> {
    override fun invoke(thr: Any) {

        when (from) {
            0 -> {
                val exception = thr as Throwable
                if (exception.message != null && view.view != null) {
                    Log.e("EditTranscriptActivity", "recordUpdateError" + " " + exception.message)
                }
            }
            else -> {
                val response = thr as UpdateRecordResponseDto
                if (response.message != null && view.view != null) {
                    Log.w("EditTranscriptActivity", "recordUpdateSuccess" + " " + response.message)
                    val returnIntent = Intent()
                    // The cast assumes the view is a VelmeRiaActivity; the title is read from its
                    // titleEt field before finish.
                    returnIntent.putExtra("KEY_TITLE_MODIFIED", (view.view as VelmeRiaActivity).binding.titleEt.text.toString())
                    (view.view as VelmeRiaActivity).setResult(Activity.RESULT_OK, returnIntent)
                    (view.view as VelmeRiaActivity).finish()
                }
            }
        }

    }
}
