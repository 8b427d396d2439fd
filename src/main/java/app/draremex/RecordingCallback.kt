/*
 * Turns a result or an error into feedback on the presenter's view, which it casts to
 * ConvertIntoTextFragment and skips when null. The kind fixed at construction picks the branch.
 * Kind 6 treats the value as success: it moves the recording file into the app's external Records
 * directory under the temp recording's name, builds an uploading Recording, passes it to the
 * fragment's listener and finishes the activity. Every other kind casts the value to Throwable and
 * hands it to the overload, which shows the error message.
 */
package app.draremex

import android.util.Log

import com.brinonor.data.model.Recording


import java.io.File
import java.util.Calendar

import com.google.android.material.snackbar.Snackbar



import app.convert.ConvertIntoTextFragment
import app.sync.SyncStatus

class RecordingCallback(
    val holder: DrareMexPresenter,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            6 -> {
                val unwrapped = holder.view
                if (unwrapped != null) {
                    val frag = unwrapped as ConvertIntoTextFragment
                    // In edit mode, or when a local record is selected, the file comes from the
                    // fragment argument keyRoomPath instead. A missing argument gives File("")
                    // rather than null, so the null check below still passes.
                    if (frag.editMode || (frag.localRecordSelectedProp.value as Boolean)) {
                        val args = frag.arguments
                        frag.recordFile = File(args?.getString("keyRoomPath") ?: "")
                    }
                    val file = frag.recordFile
                    if (file != null) {
                        Log.w("ConvertIntoTextFragment", "onPaymentInvoiceSuccess")
                        val name = file.getName()
                        // For a file named take.m4a, lastIndexOf gives 4, so the suffix is .m4a. A
                        // name with no dot gives -1 and an empty suffix.
                        val indexStart = name.lastIndexOf(".")
                        val name2 = file.getName()
                        // The old name's tail from indexStart, if it has a dot, is kept as the
                        // suffix of the new name.
                        val substring = if (indexStart >= 0) name2.substring(indexStart) else ""
                        val ctx = frag.context
                        val root = if (ctx != null) ctx.getExternalFilesDir("Records") else null
                        // The fragment must be attached and getExternalFilesDir must return a
                        // directory, or the !! throws before any file is moved.
                        val rootAbs = root!!.getAbsolutePath()
                        // With the temp name Meeting and the suffix .m4a, the target is the
                        // Records directory path followed by /Meeting.m4a.
                        val outPath = "$rootAbs/${frag.tempRecording.name}$substring"
                        // renameTo signals failure by returning false rather than throwing, and
                        // this fallback relies on that.
                        val savedPath = if (file.renameTo(File(outPath))) outPath else file.getAbsolutePath()
                        // The path and name below come from outPath when renameTo succeeds, and
                        // from the original file otherwise.
                        val renamed = File(savedPath).getName()
                        val rec = Recording(
                            savedPath,
                            frag.tempRecording.numberOfSpeakers,
                            frag.tempRecording.language,
                            frag.tempRecording.recordingNotes,
                            Calendar.getInstance().getTimeInMillis(),
                            frag.tempRecording.duration / 1000,
                            true, false,
                            audioDisplayFileName = renamed,
                            status = SyncStatus.UPLOADING.type,
                            jobType = "direct",
                        )
                        val listener = frag.listener
                        if (listener != null) {
                            // The listener receives the record together with the fragment's batch
                            // id and record id. When there is no listener, the activity still
                            // finishes.
                            listener.finishWithResult(
                                rec,
                                frag.getUploadBatchId(),
                                frag.getRecordId(),
                            )
                        }
                        frag.requireActivity().finish()
                    }
                }
            }

            else -> invoke(value as Throwable)
        }
    }

    /**
     * Kinds 0 and 3, and any kind outside 0..5, call showError. Kinds 1, 4 and 5 show a Snackbar.
     * Each of these uses an empty string for a null message, while kind 2 shows nothing when the
     * message is null.
     */
    fun invoke(it: Throwable) {
        when (kind) {
            0 -> {
                val unwrapped = holder.view
                if (unwrapped != null) { (unwrapped as ConvertIntoTextFragment).showError(it.message ?: "") }
            }

            1 -> {
                val unwrapped = holder.view
                if (unwrapped != null) {
                    val msg = it.message ?: ""
                    val frag = unwrapped as ConvertIntoTextFragment
                    // Duration 0 is Snackbar.LENGTH_LONG.
                    Snackbar.make(frag.binding.root, msg, 0).show()
                }
            }

            2 -> {
                val msg = it.message
                if (msg != null) {
                    val unwrapped = holder.view
                    if (unwrapped != null) {
                        val frag = unwrapped as ConvertIntoTextFragment
                        Snackbar.make(frag.binding.root, msg, 0).show()
                    }
                }
            }

            3 -> {
                val unwrapped = holder.view
                if (unwrapped != null) { (unwrapped as ConvertIntoTextFragment).showError(it.message ?: "") }
            }

            4 -> {
                val unwrapped = holder.view
                if (unwrapped != null) {
                    val msg = it.message ?: ""
                    val frag = unwrapped as ConvertIntoTextFragment
                    Snackbar.make(frag.binding.root, msg, 0).show()
                }
            }

            5 -> {
                val unwrapped = holder.view
                if (unwrapped != null) {
                    val msg = it.message ?: ""
                    val frag = unwrapped as ConvertIntoTextFragment
                    Snackbar.make(frag.binding.root, msg, 0).show()
                }
            }

            else -> {
                val unwrapped = holder.view
                if (unwrapped != null) { (unwrapped as ConvertIntoTextFragment).showError(it.message ?: "") }
            }
        }
    }
}
