/*
 * Captures microphone audio on a background thread into a WAV file in the cache, passing every
 * frame read to the event service's sendAudio and its peak to the waveform view. The volatile
 * isRecording flag starts and ends that thread's loop; the open output file is shared between the
 * thread and the main thread and is locked on itself for each write. resumeRecording opens the
 * file once and reserves header space, pauses keep it open, and only stopRecording(true) writes
 * the real header and closes it. In live mode, subscribeToEvents routes the service's subjects to
 * liveObserver, and resetLayout or a final stop ends the session.
 */
package app.recording

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BasePresenter
import app.binding.RecordingLayoutBase
import app.recording.contract.BrataRelView
import app.recording.save.LiveDataObserver
import app.recording.save.LiveTranscriptionPresenter
import app.repository.AppRepositoryImpl
import bratarel.TranscriptAdapter
import com.brinonor.R
import com.brinonor.data.model.AudioConfig
import io.reactivex.rxjava3.disposables.CompositeDisposable
import navigation.RecordingHolder
import org.koin.android.ext.android.inject
import ui.base.BaseMvpFragment
import java.io.File
import java.io.RandomAccessFile

/**
 * The recorder: captures the microphone as 16-bit mono PCM at the rate AudioConfig names into a WAV
 * file, shows the elapsed time and the waveform, and in live mode streams the same audio to the
 * live-transcription service and lists the text it returns.
 */
class RecordingFragment : BaseMvpFragment<BrataRelView>(), BrataRelView {

    lateinit var binding: RecordingLayoutBase

    @JvmField
    var callback: RecordingHolder? = null

    /**
     * Written on the main thread and read by the recorder thread; setting it false ends the loop
     * after the read in progress.
     */
    @Volatile
    @JvmField
    var isRecording = false

    @JvmField
    var isLiveMode = false

    /** Chronometer base minus the time of the last pause; restores the timer on resume. */
    @JvmField
    var chronometerOffset = 0L

    /** Live status: 1 connecting, 2 ready, 3 error. */
    @JvmField
    var progressState = 0

    @JvmField
    var liveLanguageCode = ""

    /** The live list follows new text while true. */
    @JvmField
    var autoScroll = true

    @JvmField
    val transcriptAdapter = TranscriptAdapter()

    /**
     * Its repository must be an AppRepositoryImpl, because the event service is reached through
     * that cast in resumeRecording and subscribeToEvents.
     */
    val presenter: LiveTranscriptionPresenter by inject()

    private val liveObserver = LiveDataObserver()
    /**
     * Holds only the live subscriptions; it is cleared on each new subscribeToEvents, on leaving
     * live mode and when the view is destroyed.
     */
    private val liveDisposables = CompositeDisposable()
    private val audioConfig = AudioConfig()
    private var audioRecord: AudioRecord? = null
    private var recorderThread: Thread? = null
    /**
     * Stays open across pauses so that a resume appends to it; null means the next resumeRecording
     * starts a new, emptied file.
     */
    private var output: RandomAccessFile? = null
    private lateinit var normalConstraints: ConstraintSet
    private var chronometerTextSize = 0f
    private var liveWordsIcon: Drawable? = null

    /**
     * If permission is denied, nothing starts and the recorder stays idle.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) resumeRecording(false)
    }

    /** The file the audio is written to, in the app's cache until the recording is saved. */
    lateinit var recordingTempPath: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The name is fixed, so each recording overwrites the last one; onViewCreated deletes it
        // before a new start.
        recordingTempPath = File(context.cacheDir, "recording.wav").absolutePath
        // If the host is not a RecordingHolder, callback stays null and onRecordingSaved opens
        // nothing.
        if (context is RecordingHolder) callback = context
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun getLifecycleHolder(): BasePresenter<*>? = liveObserver

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecordingLayoutBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Snapshot of the layout before live mode changes it; resetLayout applies it again.
        normalConstraints = ConstraintSet().apply { clone(binding.rootLayout) }
        chronometerTextSize = binding.chronometer.textSize
        liveWordsIcon = binding.showLiveWordsButton.drawable
        binding.brataRelList.layoutManager = LinearLayoutManager(requireContext())
        binding.brataRelList.adapter = transcriptAdapter

        binding.closeButton.setOnClickListener(RecordingFragmentClickListener(0, this))
        binding.pauseButton.setOnClickListener(RecordingFragmentClickListener(1, this))
        binding.stopButton.setOnClickListener(RecordingFragmentClickListener(2, this))
        binding.showLiveWordsButton.setOnClickListener(RecordingFragmentClickListener(3, this))
        binding.textSizeButton.setOnClickListener(RecordingFragmentClickListener(4, this))
        binding.retryButton.setOnClickListener(RecordingFragmentClickListener(5, this))

        File(recordingTempPath).delete()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            resumeRecording(false)
        } else {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    override fun onDestroyView() {
        stopRecording(true)
        liveDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Starts or continues capturing; the samples are appended to the file after those already
     * there. On a resume the caller sets the timer's base.
     */
    fun resumeRecording(resumed: Boolean) {
        // Guards against a second AudioRecord and recorder thread being started over the running
        // ones.
        if (isRecording) return
        // A new file is truncated and filled with 44 zero bytes, so the samples start after the
        // header that writeWavHeader fills in later.
        val file = output ?: RandomAccessFile(recordingTempPath, "rw").also {
            it.setLength(0)
            it.write(ByteArray(WAV_HEADER_SIZE))
            output = it
        }
        // The record buffer is sampleRate/5 bytes unless the device minimum is larger; at 16000 Hz
        // that is 3200 bytes, exactly one 100 ms frame of the read loop.
        val minSize = AudioRecord.getMinBufferSize(audioConfig.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, audioConfig.sampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, maxOf(minSize, audioConfig.sampleRate / 5)
        )
        record.startRecording()
        audioRecord = record
        isRecording = true
        // On a fresh start the base is set here; on a resume the caller has already set it.
        if (!resumed) binding.chronometer.base = SystemClock.elapsedRealtime() + chronometerOffset
        binding.chronometer.start()
        val service = (presenter.repository as AppRepositoryImpl).eventService
        recorderThread = Thread {
            // 100 ms of audio per frame
            val buffer = ByteArray(audioConfig.sampleRate / 10 * 2)
            while (isRecording) {
                val read = record.read(buffer, 0, buffer.size)
                // Zero and negative results, including error codes, are skipped and the loop reads
                // again.
                if (read <= 0) continue
                // Locks on the same file object as the header write, so a frame and the header
                // never interleave.
                synchronized(file) { file.write(buffer, 0, read) }
                service.sendAudio(buffer, read)
                val level = peakLevel(buffer, read)
                binding.waveformView.post { binding.waveformView.addAmplitude(level) }
            }
        }.also { it.start() }
    }

    /**
     * Stops capturing. A final stop also completes the WAV file and ends the live transcript.
     */
    fun stopRecording(finalStop: Boolean) {
        if (isRecording) {
            isRecording = false
            // Waits for the loop's last read and write to finish before the AudioRecord is
            // released and before the header is written.
            recorderThread?.join()
            audioRecord?.stop()
            audioRecord?.release()
            audioRecord = null
            binding.chronometer.stop()
        }
        // A non-final stop is a pause: the file stays open and the live session keeps running.
        if (finalStop) {
            output?.let { file ->
                synchronized(file) { writeWavHeader(file) }
                file.close()
            }
            output = null
            if (isLiveMode) presenter.stop()
        }
    }

    /**
     * The recording is complete; with [openDetails] the save screen opens with its file.
     */
    fun onRecordingSaved(openDetails: Boolean) {
        if (openDetails) {
            // Passes the temp WAV file itself to the editor screen.
            callback?.showFragment(TranscriptEditorFragment.newInstance(File(recordingTempPath), null, false, false), true)
        }
    }

    /**
     * Leaves live mode: the transcript stops and the screen returns to its first layout.
     */
    fun resetLayout() {
        if (isLiveMode) {
            isLiveMode = false
            liveDisposables.clear()
            presenter.stop()
        }
        // The saved text size is in pixels, because textSize returns pixels, hence
        // COMPLEX_UNIT_PX.
        normalConstraints.applyTo(binding.rootLayout)
        binding.chronometer.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, chronometerTextSize)
        binding.showLiveWordsButton.setImageDrawable(liveWordsIcon)
    }

    /**
     * Opens the live session in [languageCode] and routes its messages to this screen.
     */
    fun subscribeToEvents(languageCode: String) {
        val service = (presenter.repository as AppRepositoryImpl).eventService
        // Clearing first keeps repeated calls from stacking duplicate subscriptions.
        liveDisposables.clear()
        liveDisposables.add(service.liveInitSubject.subscribe(liveObserver::onInit))
        liveDisposables.add(service.liveResultSubject.subscribe(liveObserver::onResult))
        // The listener is set before presenter.start opens the session.
        service.listener = liveObserver
        presenter.start(languageCode)
    }

    fun showConnecting() {
        binding.progressBar.visibility = View.VISIBLE
        binding.retryButton.visibility = View.GONE
        updateStatus(getString(R.string.live_connecting))
    }

    fun setProgressState(state: Int) {
        progressState = state
        // Any state other than 1 or 2, including 3, hides the progress bar and shows the retry
        // button.
        when (state) {
            1 -> showConnecting()
            2 -> {
                binding.progressBar.visibility = View.GONE
                binding.retryButton.visibility = View.GONE
            }
            else -> {
                binding.progressBar.visibility = View.GONE
                binding.retryButton.visibility = View.VISIBLE
            }
        }
    }

    fun updateStatus(message: String) {
        binding.liveInfoTextView.text = message
        // An empty message hides the line instead of leaving a blank row.
        binding.liveInfoTextView.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
    }

    fun scrollToBottom() {
        binding.brataRelList.scrollToPosition(transcriptAdapter.itemCount - 1)
    }

    private fun peakLevel(buffer: ByteArray, length: Int): Float {
        var peak = 0
        // Reads little-endian 16-bit samples two bytes at a time and ignores a trailing odd byte;
        // for bytes 0x00, 0x80 the sample is -32768, its absolute value 32768, and the level 1.0.
        for (i in 0 until length - 1 step 2) {
            val sample = (buffer[i].toInt() and 0xff) or (buffer[i + 1].toInt() shl 8)
            peak = maxOf(peak, Math.abs(sample))
        }
        return peak / 32768f
    }

    /** Fills in the 44-byte RIFF header of a mono 16-bit PCM file from the data written. */
    private fun writeWavHeader(file: RandomAccessFile) {
        // The data size is everything past the reserved header; one second at 16000 Hz gives 32000
        // bytes, a RIFF size of 32036, a byte rate of 32000 and a block align of 2.
        val dataSize = (file.length() - WAV_HEADER_SIZE).toInt()
        val rate = audioConfig.sampleRate
        val header = java.nio.ByteBuffer.allocate(WAV_HEADER_SIZE).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
            .putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(dataSize)
        file.seek(0)
        file.write(header.array())
    }

    companion object {
        /**
         * Both the space reserved at the start of the file and the size of the header written over
         * it at the end.
         */
        private const val WAV_HEADER_SIZE = 44
    }
}
