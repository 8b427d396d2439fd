package navigation

import androidx.fragment.app.Fragment
import com.brinonor.data.model.Recording

/**
 * The host of the recorder, the recording details and the conversion screens (RecordingActivity).
 */
interface RecordingHolder {
    fun showFragment(fragment: Fragment, animated: Boolean)

    fun finishWithResult(recording: Recording, uploadBatchId: String, recordId: String)

    fun deleteTempFiles()

    fun showCloseDialog()
}
