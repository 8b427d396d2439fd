/*
 * A screen that saves a recording, either a new audio file or an existing Recording, depending on
 * which of the two is passed as an argument. onCreateView reads the arguments and, for a new file,
 * measures its duration. onViewCreated then fills the fields for edit or create mode, wires the
 * listeners and asks the API for the language models, using one of two endpoints chosen by the V2
 * flag. handleOrigin either moves the file and stores a local Recording, or starts conversion
 * through the presenter, reaching it directly, after a file-name lookup, or after RegisterActivity
 * returns. setButtonsEnabled allows saving only while a title and a known language are entered.
 */
package app.recording

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.brinonor.BrinoNorApp
import com.brinonor.R
import com.brinonor.data.model.LanguageWrapper
import com.brinonor.data.model.Recording
import com.brinonor.presentation.register.activities.RegisterActivity
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import app.repository.AppRepositoryImpl as ApiProviderImpl
import app.binding.ToolbarScreenBase
import app.common.ActionWrapper
import app.session.SessionPreferences as AppConstants
import common.ServiceLocator
import timber.log.Timber
import app.base.BasePresenter
import app.provider.SchedulerProvider
import navigation.RecordingHolder as ConvertActivityCallbacks
import app.recording.save.LanguagePresenter
import app.recording.save.SaveRecordingHandlerWrapper
import app.recording.contract.SaveRecordingView
import app.sync.SyncStatus
import ui.base.BaseMvpFragment
import org.koin.android.ext.android.get
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * The annotation permits the direct Log.w call in onCreateView.
 */
@SuppressLint("LogNotTimber")
class TranscriptEditorFragment : BaseMvpFragment<SaveRecordingView>(), SaveRecordingView {

    /**
     * Inflated in onCreateView; every method that touches the UI needs the view to exist first.
     */
    lateinit var binding: ToolbarScreenBase
    @JvmField var listener: ConvertActivityCallbacks? = null
    @JvmField var recording: Recording? = null
    /**
     * True when a recording argument was given, which selects editor mode over create mode in
     * onViewCreated and setupLanguageDropdown.
     */
    @JvmField var isExistingRecording: Boolean = false
    /**
     * Initialised only when no recording argument is passed; reading it in any other case throws
     * UninitializedPropertyAccessException.
     */
    lateinit var audioRecordingFile: File
    private var pickRecordingFromFile: Boolean = false
    private var originLater: String? = null
    private var isLocalRecord: Boolean = false
    /**
     * Measured in onCreateView in milliseconds and stored in seconds, e.g. 65432 ms is saved as
     * 65; stays 0 if the MediaPlayer path fails.
     */
    var durationMillis: Long = 0L

    private val disposables = CompositeDisposable()

    /**
     * Shown in captionText for a new recording and passed into the Recording built by
     * handleOrigin.
     */
    @JvmField var numberOfSpeakers: Int = 1

    /**
     * While this is empty, onViewCreated starts a RecordingBackgroundTask for a new recording.
     */
    private var languageName: String = ""

    private var recordingNotes: String = ""


    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The save screen for a new recording in [file], or for an existing [recording].
         */
        @JvmStatic
        fun newInstance(file: File?, recording: Recording?, isLocalRecord: Boolean, pickRecordingFromFile: Boolean) =
            TranscriptEditorFragment().apply {
                // These keys must match the ones read in onCreateView; handleOrigin rewrites
                // keyFilePath after the file has been moved.
                arguments = Bundle().apply {
                    putSerializable("keyFilePath", file)
                    putParcelable("keyRecording", recording)
                    putBoolean("keyIsLocalRecord", isLocalRecord)
                    putBoolean("keyPickRecordingFromFile", pickRecordingFromFile)
                }
            }
    }

    /**
     * Resolved from Koin on first access and then reused, so every caller, including
     * getLifecycleHolder, shares one presenter.
     */
    private val viewModelLazy: Lazy<LanguagePresenter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LanguagePresenter>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolbarScreenBase.inflate(inflater, container, false)

        // Arguments are read on each view creation, so a recreated view picks up a keyFilePath
        // that handleOrigin has updated.
        recording = arguments?.getParcelable("keyRecording")
        isLocalRecord = arguments?.getBoolean("keyIsLocalRecord") ?: false
        Log.w(ContentValues.TAG, "saveFragmentScreen $isLocalRecord $recording")
        pickRecordingFromFile = arguments?.getBoolean("keyPickRecordingFromFile", false) ?: false

        isExistingRecording = recording != null
        if (recording == null) {
            // The cast requires newInstance to have been given a file whenever no recording was
            // given.
            audioRecordingFile = arguments?.getSerializable("keyFilePath") as File
            var duration = 0L
            //duration of audio recording
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and above, the player prepares the file and reports its length in
                // milliseconds; a failure is logged and leaves duration at 0, and the player is
                // released either way.
                val mp = MediaPlayer()
                try {
                    mp.setDataSource(audioRecordingFile.absolutePath)
                    mp.prepare()
                    duration = mp.duration.toLong()
                } catch (e: java.lang.Exception) {
                    Timber.d(e)
                } finally {
                    mp.release()
                }
            } else {
                // Below API 24, the duration metadata string is parsed as whole milliseconds and
                // added to duration.
                val mm = MediaMetadataRetriever()
                mm.setDataSource(audioRecordingFile.path)
                val mmr = Integer.valueOf(
                    mm.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: ""
                )
                duration += mmr
                mm.release()
            }


            durationMillis = duration
        }

        return binding.root
    }

    /**
     * Cancels the file-name lookup subscribed in handleOrigin before the view goes away.
     */
    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isExistingRecording) { // Displaying fields for an existing recording - editor mode
            binding.subtitleText.visibility = View.GONE

            val fileName = recording?.audioDisplayFileName
            // An existing recording must carry a display file name here, or the !! throws.
            val getDisplayName = ServiceLocator.getDisplayName(fileName!!)
            binding.noteField.setText(getDisplayName)


            binding.captionText.text = (recording?.numberOfSpeakers ?: null).toString()
            // nrAudioSeconds is in seconds and formatDuration receives milliseconds, as in create
            // mode, e.g. 65 s becomes 65000.
            binding.titleText.text = ServiceLocator.formatDuration(recording!!.nrAudioSeconds * 1000)
            binding.searchField.setText(recording?.recordingNotes);

        } else { // Displaying fields for a new recording - create mode
            if (languageName.isEmpty()) {
                Thread(RecordingBackgroundTask(this, 0)).start()
            }

            binding.captionText.text = numberOfSpeakers.toString()
            binding.titleText.text = ServiceLocator.formatDuration(durationMillis)

        }


        // One listener class serves all six controls, told apart by the index 0 to 5.
        binding.toolbar.setNavigationOnClickListener(RecorderControlClickListener(this, 0))
        binding.leadingImage.setOnClickListener(RecorderControlClickListener(this, 1))
        binding.subtitleText.setOnClickListener(RecorderControlClickListener(this, 2))
        binding.actionButton.setOnClickListener(RecorderControlClickListener(this, 3))
        binding.trailingImage.setOnClickListener(RecorderControlClickListener(this, 4))
        binding.clearImage.setOnClickListener(RecorderControlClickListener(this, 5))

        // Index 0 watches the title field and index 1 the language dropdown.
        binding.noteField.addTextChangedListener(TextChangeWatcher(this, 0))
        binding.searchDropdown.addTextChangedListener(TextChangeWatcher(this, 1))


        val saveRecordingCommand = getSaveRecordingViewModel()
        val isV2Enabled = AppConstants.isV2Enabled()
        val apiProvider = saveRecordingCommand.repository
        if (isV2Enabled) {
            // The repository must be ApiProviderImpl or this cast throws; the results arrive on
            // the main thread.
            val languagesObservable = (apiProvider as ApiProviderImpl).appApi.listAsrModels()
                .subscribeOn(SchedulerProvider.io)
                .observeOn(AndroidSchedulers.mainThread())
            // The subscription is held by the presenter rather than by this fragment's
            // disposables. By subscribeBy's parameter order, the first wrapper in each pair
            // handles errors.
            saveRecordingCommand.addDisposable(
                languagesObservable.subscribeBy(
                    SaveRecordingHandlerWrapper(saveRecordingCommand, 2),
                    SaveRecordingHandlerWrapper(saveRecordingCommand, 3)
                )
            )
        } else {
            val languagesObservable = (apiProvider as ApiProviderImpl).appApi.listAsrModelsWithApiKey()
                .subscribeOn(SchedulerProvider.io)
                .observeOn(AndroidSchedulers.mainThread())
            saveRecordingCommand.addDisposable(
                languagesObservable.subscribeBy(
                    SaveRecordingHandlerWrapper(saveRecordingCommand, 4),
                    SaveRecordingHandlerWrapper(saveRecordingCommand, 5)
                )
            )
        }


        // Sets the initial button state from whatever the fields already hold.
        setButtonsEnabled()
    }


    /**
     * A new file's extension runs from its last dot, e.g. "take1.m4a" gives ".m4a", so the name
     * must contain a dot. An existing path uses substringAfterLast, e.g. "/r/a.mp3" gives ".mp3".
     */
    fun getFileExtension(): String {
        return if (recording == null) {
            val dotIndex = audioRecordingFile.getName().lastIndexOf(".")
            val sessionDetails = audioRecordingFile.getName().substring(dotIndex)
            sessionDetails
        } else {
            val filePath = recording?.filePath ?: ""
            "." + filePath.substringAfterLast('.', filePath)
        }
    }


    fun handleOrigin(existingTextField: String?, origin: String) {
        if ("originLater" == origin) {
            // Moves the file into the app's external Records folder, named by the typed title plus
            // the old extension, e.g. "Meeting" and ".m4a" give Records/Meeting.m4a.
            val dotIndex = audioRecordingFile.getName().lastIndexOf(".")
            val sessionDetails = audioRecordingFile.getName().substring(dotIndex)
            val audioRecordings = activity?.getExternalFilesDir("Records")
            val folder = audioRecordings!!.absolutePath
            var future = "$folder/${binding.noteField.text}$sessionDetails"
            // A failed move keeps the recording where it is.
            if (!audioRecordingFile.renameTo(File(future))) future = audioRecordingFile.absolutePath


            // Updated so that a recreated view reads the file from its new place.
            this.arguments?.putSerializable("keyFilePath", File(future))

            // The language model id is resolved from the dropdown text, the notes come from
            // searchField, the timestamp is now, and the duration is in seconds.
            val recording = Recording(
                future,
                numberOfSpeakers,
                getSaveRecordingViewModel().getLanguageModelId(binding.searchDropdown.text.toString()),
                binding.searchField.text.toString(),
                Calendar.getInstance().timeInMillis,
                durationMillis / 1000,
                true,
                false,
                status = SyncStatus.DEFAULT.type,
                audioDisplayFileName = File(future).name,
                jobType = "local"
            )


            // The save runs on its own thread, off the main thread.
            Thread(RecordingSaveTask(this, recording, 1)).start()

        } else if ("originConvert" == origin) {
            val isV2Enabled = AppConstants.isV2Enabled()
            if (isV2Enabled) {
                // The spinner stays up until the callbacks or showError hide it.
                binding.loadingProgress.setVisibility(View.VISIBLE)

                // A picked file is looked up by its typed name and extension, the name its row is
                // kept under, off the main thread as Room requires; the return skips
                // onSaveRequested, leaving the callbacks to continue.
                if (pickRecordingFromFile == true) {
                    val fileName = binding.noteField.text.toString()

                    val uploadRepository = BrinoNorApp.database.recordingDao()
                    // The subscribeOn nearest the source decides where the query runs, so it runs
                    // on io; the later subscribeOn(main) does not move it.
                    val byFilename = uploadRepository.observeByAudioName(fileName + getFileExtension()).subscribeOn(SchedulerProvider.io)
                    val timeout = byFilename
                        .subscribeOn(SchedulerProvider.main)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ActionWrapper(2, RecordingCallback(this, 0)),
                            ActionWrapper(3, RecordingCallback(this, 1))
                        )
                    // Held here so that onDestroyView cancels it.
                    disposables.add(timeout)
                    return
                }
                val saveRecordingCommand: LanguagePresenter =
                    getSaveRecordingViewModel()
                saveRecordingCommand.onSaveRequested()


            } else {
                // The non-V2 path goes through RegisterActivity first; request code 32 is matched
                // in onActivityResult.
                val intent = Intent(activity, RegisterActivity::class.java)
                startActivityForResult(intent, 32)
            }
        }
    }

    /**
     * Fills the dropdown and chooses the text to display. An existing recording shows the language
     * whose model id equals its stored language, falling back to the device-language default when
     * there is none. A new recording shows the default, or keeps its current text when no language
     * matches.
     */
    fun setupLanguageDropdown(autoCompleteTextView: MaterialAutoCompleteTextView, languages:
    List<String>) {

        val autoCompleteTextViewAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_dropdown,
            languages
        )


        autoCompleteTextView.setAdapter(autoCompleteTextViewAdapter)
// set an item that appears first in our drop-down menu
        val saveRecordingCommand: LanguagePresenter = getSaveRecordingViewModel()
        var defaultChoice = ""
        val aDefault =
            Locale.getDefault().language
        val languageMapper = saveRecordingCommand.languageWrappers
        for (lang: LanguageWrapper in languageMapper) {
            val lrn = lang.languageId
            val lp = lang.language
            // This is a substring test, so device language "en" matches a languageId of "en-GB";
            // the first match in list order wins.
            if (lrn.contains(aDefault)) {
                defaultChoice = lp
                break
            }
        }
        if (isExistingRecording) {
            var extractLang: String? = null
            extractLang = recording?.language ?: null
            var languageName: String? = null
            if (extractLang != null) {
                languageName = ""
                val languageWrappers = getSaveRecordingViewModel().languageWrappers
                for (lang: LanguageWrapper in languageWrappers)

                    if (extractLang == lang.languageModelId) {
                        languageName = lang.language

                        break

                    }
            }
            if (languageName != null && languageName.isNotEmpty()) {
                autoCompleteTextView.setText(languageName, false)
                return
            }
        } else {
            if (defaultChoice.isEmpty()) {
                return
            }
        }
        autoCompleteTextView.setText(defaultChoice, false)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both save buttons are disabled before saving so the save cannot be started a second
        // time.
        if (32 == requestCode && resultCode == AppCompatActivity.RESULT_OK) {
            binding.actionButton.setEnabled(false)
            binding.subtitleText.setEnabled(false)
            val saveRecordingCommand = getSaveRecordingViewModel()
            saveRecordingCommand.onSaveRequested()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the host activity does not implement the callbacks.
        if (context is ConvertActivityCallbacks) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Hands the shared presenter to the base fragment for lifecycle handling.
     */
    override fun getLifecycleHolder(): BasePresenter<*> {
        return getSaveRecordingViewModel()
    }


    /**
     * Saving is enabled only when the title is non-blank and the dropdown text maps to a non-empty
     * model id; e.g. a typed language that is not in the list yields an empty id and disables both
     * buttons.
     */
    fun setButtonsEnabled() {
        var enabled = !TextUtils.isEmpty(binding.noteField.text.toString()) &&
                binding.noteField.text.toString().trim().isNotEmpty()

        if (enabled) {
            binding.searchDropdown.let {
                enabled = !TextUtils.isEmpty(it.text.toString()) &&
                        it.text.toString().trim().isNotEmpty() &&
                        !TextUtils.isEmpty(
                            getSaveRecordingViewModel().getLanguageModelId(
                                it.text.toString()
                            )
                        )
            }
        }
        binding.actionButton.setEnabled(enabled)
        binding.subtitleText.setEnabled(enabled)
    }


    fun getSaveRecordingViewModel(): LanguagePresenter {
        return viewModelLazy.value
    }

    /** The save screen's presenter, as the save steps reach it. */
    val presenter: LanguagePresenter
        get() = getSaveRecordingViewModel()

    /** The upload batch and the moved file of the recording being converted. */
    var batchId: String? = null
    var roomPath: String? = null

    /**
     * A new recording is named after the count of those already kept, unless a name was typed.
     */
    fun updateRecordingCount(count: Int) {
        // Counts from one past the recordings already kept, e.g. with 3 kept the title is
        // formatted with 4; a typed title is left unchanged.
        if (binding.noteField.text.isNullOrEmpty()) {
            binding.noteField.setText(getString(R.string.recording_default_title, count + 1))
        }
    }

    fun showError(message: String) {
        // Hides the spinner shown in handleOrigin's convert path.
        binding.loadingProgress.visibility = View.GONE
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }


    fun initLanguageDropdown(languageName: String?) {
        val listOfLanguages = ArrayList<String>()

        // The adapter gets an empty list; the displayed text is still chosen from the presenter's
        // languageWrappers.
        setupLanguageDropdown(binding.searchDropdown, listOfLanguages);

    }


}
