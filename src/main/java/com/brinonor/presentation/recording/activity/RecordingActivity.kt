/*
 * Shows one of three flows in a single container, chosen from the launch extras: the details
 * editor for a picked local file or a passed recording, a conversion screen for a recording to
 * convert now, or the recorder for a new recording. Fragments drive the activity through the
 * holder methods to swap screens, close, delete temporary files or return a result.
 * finishWithResult sends back the extra keys HomeActivity reads. While the recorder is in live
 * mode, rotation switches between a full-screen transcript in landscape and the normal layout in
 * portrait.
 */
package com.brinonor.presentation.recording.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.brinonor.R
import com.brinonor.data.model.Recording
import com.brinonor.data.model.RecordingModel
import app.convert.ConvertIntoTextFragment as ConvertRecordingFragment
import app.binding.AbstractEmptyBinding as ActivityRecordingBinding
import java.io.File
import navigation.RecordingHolder
import app.recording.CloseRecordingDialogFragment
import app.recording.RecordingFragment as RecorderFragment
import app.recording.TranscriptEditorFragment as RecordingDetailsFragment
import androidx.core.view.WindowCompat

/**
 * Hosts the recorder, the recording details and the conversion fragments.
 */
class RecordingActivity : AppCompatActivity(), RecordingHolder {

    /**
     * Set from outside; deleteTempFiles removes it along with the recorder's temporary path.
     */
    var tempFile: File? = null
    private var recording: Recording? = null
    /**
     * True when a Recording was passed in; closing then skips the confirmation dialog and deletes
     * no temporary files.
     */
    var hasRecording = false
    /**
     * Only set in the new-recording flow, so recorder temp-path cleanup and rotation handling
     * apply only there.
     */
    private var recorderFragment: RecorderFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRecordingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read as a plain Parcelable and cast safely, so an extra of any other type leaves
        // recording null.
        recording = intent.getParcelableExtra<Parcelable>("keyRecording") as? Recording
        hasRecording = recording != null
        val selectFileRecording = intent.getBooleanExtra("keySelectLocalRecord", false)
        val notPerfectConvertNow = intent.getBooleanExtra("keyNotPerfectConvertNow", false)
        // The branch order decides priority: either flag wins over a passed recording, and the
        // select flag wins over the convert flag.
        when {
            selectFileRecording -> {
                val convertedRecording = intent.getParcelableExtra<Parcelable>(
                    "keyRecording"
                ) as? RecordingModel
                val recordingEntity = RecordingModel.toRecordingEntity(convertedRecording)
                RecordingDetailsFragment.newInstance(null, recordingEntity, true, false).run {
                    showFragment(this, false)
                }
            }
            notPerfectConvertNow -> {
                val convertedRecording = intent.getParcelableExtra<Parcelable>(
                    "keyRecording"
                ) as? Recording
                val keyUploadBatchId = intent.getStringExtra("keyUploadBatchId").orEmpty()
                val keyLanguage = intent.getStringExtra("keyLanguage").orEmpty()
                // This flow needs a Recording under "keyRecording"; without one the !! throws
                // during onCreate.
                val recordingToConvert: Recording = convertedRecording!!
                val fragment = ConvertRecordingFragment()
                // The batch id moves from "keyUploadBatchId" in the intent to "keyBatchId" in the
                // fragment arguments.
                fragment.arguments = Bundle().apply {
                    putParcelable("keyRecording", recordingToConvert)
                    putString("keyBatchId", keyUploadBatchId)
                    putString("keyLanguage", keyLanguage)
                }
                showFragment(fragment, true)
            }
            recording === null -> {
                // After recreation the fragment manager has already restored the recorder, so only
                // the reference is looked up instead of adding a second one.
                if (savedInstanceState != null) {
                    recorderFragment = supportFragmentManager
                        .findFragmentById(R.id.recorderContainer) as? RecorderFragment
                } else {
                    val fragment = RecorderFragment()
                    recorderFragment = fragment
                    showFragment(fragment, false)
                }
            }
            else -> {
                val isFromFile = intent.getBooleanExtra("keyPickRecordingFromFile", false)
                RecordingDetailsFragment.newInstance(null, recording, false, isFromFile).run {
                    showFragment(this, false)
                }
            }
        }
    }

    /**
     * Every call replaces the container and pushes a back-stack entry, the first screen included,
     * so one entry means only the initial screen is showing, which onBackPressed relies on.
     */
    override fun showFragment(fragment: Fragment, animated: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().apply {
            if (animated) {
                // Forward enter and exit, then the reversed pair used when the entry is popped.
                setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
            }
            replace(R.id.recorderContainer, fragment)
            addToBackStack(null)
        }
        // commit schedules the transaction rather than running it at once.
        transaction.commit()
    }

    /**
     * Temporary files are deleted first; keyConvertRecording and keyDirectConverted are always
     * true on this path.
     */
    override fun finishWithResult(recording: Recording, uploadBatchId: String, recordId: String) {
        deleteTempFiles()
        Intent().apply {
            putExtra("keyConvertRecording", true)
            putExtra("keyRecording", recording)
            putExtra("keyUploadBatchId", uploadBatchId)
            putExtra("keyRecordId", recordId)
            putExtra("keyDirectConverted", true)
            setResult(RESULT_OK, this)
        }
        finishAfterTransition()
    }

    override fun deleteTempFiles() {
        // Delete results are ignored, and a null file or absent recorder is skipped.
        tempFile?.delete()
        recorderFragment?.let { fragment ->
            val path = fragment.recordingTempPath
            File(path).delete()
        }
    }

    override fun showCloseDialog() {
        // A new recording asks for confirmation, and only the dialog callback deletes the
        // temporary files and closes; a passed recording closes directly.
        if (hasRecording.not()) {
            CloseRecordingDialogFragment()
                .apply {
                    show(supportFragmentManager.beginTransaction(), "closeRecordingDialogTag")
                    callback = {
                        deleteTempFiles()
                        finishAfterTransition()
                    }
                }
        } else {
            finishAfterTransition()
        }
    }

    override fun onBackPressed() {
        val topFragment = supportFragmentManager.findFragmentById(R.id.recorderContainer)
        // With the recorder on top, back never pops and goes through the close dialog. Other
        // screens pop when there is more than one entry, else close: recorder then details gives
        // two entries and back returns to the recorder, while details opened directly has one
        // entry and back finishes.
        when (topFragment) {
            is RecorderFragment -> {
                if (topFragment.javaClass.simpleName == RecorderFragment::class.java.simpleName) {
                    showCloseDialog()
                }
            }
            else -> {
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    finishAfterTransition()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the system bars, which a swipe shows briefly, hides both layouts and
        // enlarges the transcript text; portrait restores all three. Any other orientation returns
        // before the refresh.
        recorderFragment?.let { recorderFragment ->
            val orientation = newConfig.orientation
            if (recorderFragment.isLiveMode) {
                with(recorderFragment) {
                    val transcriptAdapter = transcriptAdapter
                    when (orientation) {
                        Configuration.ORIENTATION_LANDSCAPE -> {
                            // The fragment's activity is this one; the !! throws if the fragment
                            // is detached.
                            WindowCompat.setDecorFitsSystemWindows(activity?.window!!, false)
                            WindowInsetsControllerCompat(
                                activity?.window!!,
                                binding.root
                            ).apply {
                                hide(WindowInsetsCompat.Type.systemBars())
                                systemBarsBehavior = WindowInsetsControllerCompat
                                    .BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                            }
                            binding.run {
                                normalLayout.visibility = View.GONE
                                liveLayout.visibility = View.GONE
                            }
                            transcriptAdapter.hugeText = true
                        }
                        Configuration.ORIENTATION_PORTRAIT -> {
                            WindowCompat.setDecorFitsSystemWindows(activity?.window!!, true)
                            WindowInsetsControllerCompat(
                                activity?.window!!,
                                binding.root
                            ).apply {
                                show(WindowInsetsCompat.Type.systemBars())
                            }
                            binding.run {
                                normalLayout.visibility = View.VISIBLE
                                liveLayout.visibility = View.VISIBLE
                            }
                            transcriptAdapter.hugeText = false
                        }
                        else -> return
                    }
                    // A full refresh so that every row rebinds with the new text size.
                    transcriptAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
