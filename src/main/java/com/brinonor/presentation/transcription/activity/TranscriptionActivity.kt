/*
 * Plays a recording and shows its transcription. onCreate reads the Recording from the intent,
 * asks the presenter to load the transcription by recordId, fills in title, date and notes, and
 * wires the controls through listener objects that are told apart by integer codes. A Timer runs
 * PlaybackTimerTask every 200 ms. For a video recording, loadRecording also requests an audio link
 * and switches to the white overlay buttons and an ExoPlayer. run, as a Runnable, moves the seek
 * bar while the MediaPlayer plays, and back and destroy stop the timer, release the players and
 * post StopPlaybackEvent.
 */
package com.brinonor.presentation.transcription.activity

import app.transcript.TranscriptAdapter
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast
import app.base.ui.LifecycleActivity
import app.transcription.host.TranscriptionView
import com.brinonor.R
import com.brinonor.data.model.DataDialog
import com.brinonor.data.model.Recording
import com.brinonor.data.model.response.TranscriptionResponse
import com.brinonor.presentation.export.activity.ExportActivity
import com.google.android.exoplayer2.SimpleExoPlayer
import app.recording.contract.RecordingContract
import app.binding.BasePlayerBinding
import app.transcription.viewmodel.TranscriptionViewModel as TranscriptionPresenter
import app.presentation.AmberDialogFragment
import app.events.RxBus as EventPublisher
import events.StopPlaybackEvent
import app.session.SessionPreferences as PreferenceStore
import common.ServiceLocator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import listeners.DebouncedClickListener
import ui.listener.SeekBarListener
import app.base.BasePresenter
import app.transcription.BottomSheetEditFragment
import org.koin.android.ext.android.get
import ui.transcript.selection.PlaybackSpeed
import app.repository.AppRepositoryImpl
import app.sync.SyncStatus
import app.transcription3.PlaybackControlListener
import app.transcription3.PlaybackTimerTask
import app.transcription3.TranscriptHolder
import app.transcription3.TranscriptionRunnable
import app.transcription3.TranscriptionClickListener
import app.dispatch.LambdaDispatcher
import java.util.Timer

class TranscriptionActivity : LifecycleActivity(), RecordingContract, Runnable,
    TranscriptionView {

    /**
     * Resolved lazily from Koin; callbackHolder, presenter and viewModel all return this same
     * instance.
     */
    private val holder: TranscriptionPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<TranscriptionPresenter>()
    }

    lateinit var binding: BasePlayerBinding
    lateinit var transcriptAdapter: TranscriptAdapter
    @JvmField var recording: Recording? = null
    @JvmField var transcriptionResponse: TranscriptionResponse? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One Timer serves the whole activity. Once cancelled, it rejects new schedule calls with
     * IllegalStateException.
     */
    private val timer = Timer()

    @JvmField var mediaPlayer: MediaPlayer? = null
    var downloadUrl: String? = null
    lateinit var simpleExoPlayer: SimpleExoPlayer
    /**
     * The speed label starts from the first entry of this list.
     */
    @JvmField val speedList = arrayListOf(PlaybackSpeed.SPEED_1, PlaybackSpeed.SPEED_15, PlaybackSpeed.SPEED_2, PlaybackSpeed.SPEED_05)
    @JvmField var currentSpeed = PlaybackSpeed.SPEED_1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BasePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this

        // This must run after the binding is inflated, because it styles views for video, and
        // before the transcription request and bindRecordingDetails, which both read recording. A
        // missing or wrong-typed extra leaves recording null, so neither loads anything.
        loadRecording()
        recording?.recordId?.let {
            callbackHolder().loadTranscription(it)
        }
        Log.w("ContentValues", "details $recording")
        bindRecordingDetails()

        binding.backButton.setOnClickListener { onBackPressed() }
        binding.backButtonVideo.setOnClickListener { onBackPressed() }
        // All four controls share PlaybackControlListener, and the integer argument selects the
        // action.
        binding.rewindButton.setOnClickListener(PlaybackControlListener(this, binding, 0))
        binding.fastForwardButton.setOnClickListener(PlaybackControlListener(this, binding, 1))
        binding.playButton.setOnClickListener(PlaybackControlListener(this, binding, 2))
        binding.seekBar.setOnSeekBarChangeListener(SeekBarListener(LambdaDispatcher(this, 19, binding), 1))
        binding.speedText.setOnClickListener(PlaybackControlListener(this, binding, 3))
        binding.exportButton.setOnClickListener { onExportClicked() }
        binding.exportButtonVideo.setOnClickListener { onExportClicked() }
        // The first run is immediate, and later runs follow every 200 ms on the Timer's own thread
        // until timer.cancel.
        timer.schedule(PlaybackTimerTask(this), 0, 200)

        binding.optionsButton.setOnClickListener(DebouncedClickListener(1000L) { showOptions() })
        binding.optionsButtonWhite.setOnClickListener(DebouncedClickListener(1000L) { showOptions() })
        binding.convertNowText.setOnClickListener(TranscriptionClickListener(this, 4))
    }

    override fun getLifecycleHolder(): BasePresenter<*>? = callbackHolder()

    override fun onBackPressed() {
        // The timer and MediaPlayer teardown repeats in onDestroy. A second Timer.cancel has no
        // effect, and the nulled mediaPlayer skips the second release.
        super.onBackPressed()
        timer.cancel()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        handler.removeCallbacksAndMessages(null)
        EventPublisher.post(StopPlaybackEvent())
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        // simpleExoPlayer is created only for video recordings. Touching an unassigned lateinit
        // throws, hence the isInitialized guard.
        if (::simpleExoPlayer.isInitialized) simpleExoPlayer.release()
        EventPublisher.post(StopPlaybackEvent())
    }

    private fun onExportClicked() {
        // Exporting requires a validated email; otherwise the validation dialog is shown instead.
        if (PreferenceStore.getUser().emailValidated) {
            // Playback is paused by clicking the play button before leaving, so its own listener
            // handles the toggle.
            if (mediaPlayer?.isPlaying == true) {
                binding.playButton.performClick()
            }
            val intent = Intent(this, ExportActivity::class.java)
            intent.putExtra("keyRecord", recording)
            startActivity(intent)
        } else {
            showEmailValidationDialog()
        }
    }

    fun callbackHolder() = holder

    private fun showEmailValidationDialog() {
        val dataDialog = DataDialog(
            getString(R.string.dialog_email_validation_title),
            getString(R.string.dialog_email_validation_message),
            getString(R.string.already_activated),
            getString(R.string.resend_email)
        )
        val dialog = AmberDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("keyDataDialog", dataDialog)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager.beginTransaction(), "amberDialogTag")
        dialog.presenter = TranscriptHolder(dialog, this)
    }

    private fun loadRecording() {
        // The safe cast turns a missing or non-Recording extra into a null recording rather than a
        // crash.
        recording = (intent.getParcelableExtra<Parcelable>("keyRecording") as? Recording)?.also {
            if (it.isVideo) {
                // For video, the audio link is fetched on the io scheduler and its result or error
                // is handed to the presenter on the main thread.
                it.recordId?.let { recordId ->
                    val presenter = callbackHolder()
                    presenter.addDisposable(
                        (presenter.repository as AppRepositoryImpl).appApi.getAudioLink(recordId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = { error -> presenter.onAudioLinkError(error) },
                                onSuccess = { response -> presenter.onAudioLinkLoaded(response) }
                            )
                    )
                }
                binding.recordingTitle.setTextColor(ServiceLocator.getColor(R.color.white))
                binding.recordingDate.setTextColor(ServiceLocator.getColor(R.color.white))
                binding.backButton.setVisibility(View.INVISIBLE)
                binding.optionsButton.setVisibility(View.INVISIBLE)
                binding.exportButton.setVisibility(View.INVISIBLE)

                binding.backButtonVideo.setVisibility(View.VISIBLE)
                binding.optionsButtonWhite.setVisibility(View.VISIBLE)
                binding.exportButtonVideo.setVisibility(View.VISIBLE)
                binding.videoPlayer.setVisibility(View.GONE)
                binding.videoImage.setVisibility(View.VISIBLE)

                // loadRecording also runs again from onActivityResult, so an earlier player is
                // released before a new one is built.
                if (::simpleExoPlayer.isInitialized) simpleExoPlayer.release()
                simpleExoPlayer = SimpleExoPlayer.Builder(this).build()
                binding.videoPlayer.setPlayer(simpleExoPlayer)
            }
        }
    }

    /**
     * The presenter under the names the options sheet and the dialogs use.
     */
    val presenter: TranscriptionPresenter get() = holder

    val viewModel: TranscriptionPresenter get() = holder

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Copying is for validated email addresses, as exporting is: the same dialog offers to send
     * the validation email again.
     */
    override fun showCopyNotAllowed() = showEmailValidationDialog()

    override fun onPlaybackError(message: String) {
        // Only this exact server message resets the status to SyncStatus.DEFAULT.type and starts
        // TranscriptionRunnable with code 0 on a new thread. Every error shows a toast and leaves
        // through onBackPressed.
        if (message == "Username and recordId don't match") {
            recording?.status = SyncStatus.DEFAULT.type
            Thread(TranscriptionRunnable(this, 0)).start()
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        onBackPressed()
    }

    private fun bindRecordingDetails() {
        recording?.let {
            binding.recordingTitle.text = it.audioDisplayFileName
            binding.recordingDate.text = ServiceLocator.formatDate(it.created)
            binding.recordingInfo.text = it.recordingNotes
        }
        // A jobType of "perfect" hides the convert-now option; other values leave its visibility
        // unchanged.
        if (recording?.jobType == "perfect") {
            binding.convertNowText.setVisibility(View.GONE)
        }
        // The label is reset to the first speed on every bind, including the rebind after
        // onActivityResult.
        binding.speedText.text = speedList.first().type
    }

    fun showOptions() {
        val fragment = BottomSheetEditFragment().also {
            val bundle = Bundle()
            // When recording is null, all three arguments are stored as null.
            bundle.putString("keyRecordId", recording?.recordId)
            bundle.putString("keyRecordTitle", recording?.audioDisplayFileName)
            bundle.putString("keyRecordNotes", recording?.recordingNotes)
            it.arguments = bundle
        }
        fragment.show(supportFragmentManager, "OptionsDialogFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1100 with RESULT_OK is handled. The recording is reloaded from this
        // activity's intent, then its title is replaced by KEY_TITLE_MODIFIED, or by "" when the
        // result carries none.
        if (requestCode == 1100 && resultCode == Activity.RESULT_OK) {
            loadRecording()
            recording?.audioDisplayFileName = data?.getStringExtra("KEY_TITLE_MODIFIED") ?: ""
            recording?.let {
                it.recordId?.let {
                    callbackHolder().loadTranscription(it)
                }
            }
            bindRecordingDetails()
        }
    }

    override fun run() {
        // This needs mediaPlayer to be set; otherwise !! throws NullPointerException before the
        // loop starts.
        var currentPosition = mediaPlayer!!.currentPosition
        val duration = mediaPlayer!!.duration
        while (isStillPlaying(currentPosition, duration)) {
            try {
                val playbackSpeed = currentSpeed.millis
                // The poll interval follows the selected speed. An interrupt or a failing player
                // call ends the loop silently.
                Thread.sleep(playbackSpeed)
                currentPosition = mediaPlayer!!.currentPosition
            } catch (e: Exception) { return }
            // The seek bar is set on this worker thread, and TranscriptionRunnable with code 1 is
            // posted to the UI thread on every pass.
            binding.seekBar.progress = (currentPosition)
            runOnUiThread(TranscriptionRunnable(this, 1))
        }
    }

    /**
     * The loop continues only while the player reports playing and the position is before the
     * duration. An IllegalStateException from a player in an invalid state counts as stopped.
     */
    private fun isStillPlaying(currentPosition: Int, duration: Int): Boolean = try {
        mediaPlayer?.isPlaying == true && currentPosition < duration
    } catch (e: IllegalStateException) {
        false
    }

    companion object {
        const val ROOT_INDEX = 0
    }
}
