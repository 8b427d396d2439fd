/*
 * Routes presenter results and errors to the transcription screen according to an integer kind.
 * The Any? overload handles kinds 1, 4 and 7 by casting the value to the expected result type, and
 * passes any other kind to the Throwable overload. Error kinds either show the message, toast it
 * and go back, or log it. Each branch returns early and does nothing when holder.view is null.
 */
package app.transcription4

import android.app.Activity
import android.util.Log
import android.widget.Toast
import app.image.BlurTransformation
import com.brinonor.data.dto.DeleteBatchResponseDto
import com.brinonor.data.model.User
import com.brinonor.data.model.response.AudioLinkResponse
import com.brinonor.presentation.transcription.activity.TranscriptionActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import app.session.SessionPreferences as FragmentCompanion

/** Presenter callback; [kind] selects which result or error handler runs. */
class TranscriptionCallback(private val holder: CallbackHolder, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds other than 1, 4 and 7 are cast to Throwable, so passing a non-Throwable value
        // under such a kind throws ClassCastException.
        when (kind) {
            1 -> {
                p1 as DeleteBatchResponseDto
                // The view is cast to TranscriptionActivity, so another view type would throw
                // here.
                val activity = (holder.view ?: return) as TranscriptionActivity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            4 -> {
                val audioLinkResponse = p1 as AudioLinkResponse
                val activity = (holder.view ?: return) as TranscriptionActivity
                with(activity) {
                    // Loads the audio link's downloadUrl through a blur transformation into the
                    // activity's videoImage.
                    Glide.with(activity)
                        .load(audioLinkResponse.downloadUrl)
                        .apply(
                            bitmapTransform(BlurTransformation()))
                        .into(binding.videoImage)
                }
            }
            7 -> {
                val fetchedUser = p1 as User
                holder.view ?: return
                // The fetched user is saved through the aliased SessionPreferences only while a
                // view is attached.
                FragmentCompanion.saveUser(fetchedUser)
            }
            else -> invoke(p1 as Throwable)
        }
    }

    /**
     * Called with kind 1, 4 or 7, this overload falls to the else branch and logs under the
     * update-error tag.
     */
    operator fun invoke(error: Throwable) {
        when (kind) {
            0 -> with(error) {
                // A null message or a missing view skips logging.
                message?.takeIf { holder.view != null }?.apply {
                    Log.e("TranscriptionActivity", "recordDeleteError $this")
                }
            }
            2 -> with(error) {
                message?.let {
                    // Here return exits invoke, while kind 3 uses return@let to leave only the
                    // lambda, which has the same effect.
                    val view = holder.view ?: return
                    (view as TranscriptionActivity).showError(it)
                }
            }
            3 -> with(error) {
                message?.let {
                    val view = holder.view ?: return@let
                    (view as TranscriptionActivity).showError(it)
                }
            }
            5 -> with(error) {
                message?.let {
                    val activity = (holder.view ?: return@let) as TranscriptionActivity
                    with(activity) {
                        Toast.makeText(
                                /* context = */ activity,
                                /* text = */ it,
                                Toast.LENGTH_SHORT).show()
                        // After the toast, onBackPressed leaves the screen.
                        onBackPressed()
                    }
                }
            }
            6 -> with(error) {
                message?.takeIf { holder.view != null }?.apply {
                    Log.d("TranscriptionActivity", "onUserError $this")
                }
            }
            else -> with(error) {
                message?.takeIf { holder.view != null }?.apply {
                    Log.d("TranscriptionActivity", "onTranscriptionUpdateError $this")
                }
            }
        }
    }
}
