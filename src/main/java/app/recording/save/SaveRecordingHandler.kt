/*
 * Saves and uploads a recording from the transcript editor screen, then opens the text-conversion
 * screen. The chain runs onGetUserSuccess, getUploadBatchId, onUploadBatchIdSuccess, addAudio and
 * then onAddAudioSuccess. Each network call runs on the IO scheduler and reports back on the main
 * thread. Between steps, state is kept on the fragment: onUploadBatchIdSuccess writes roomPath and
 * batchId, which onAddAudioSuccess reads later, so the batch-id step must succeed first. Error
 * callbacks hide the loader, log or show an error, and never continue the chain. languageWrappers
 * is rebuilt from each language response.
 */
package app.recording.save

import android.os.Bundle
import android.util.Log
import androidx.core.view.isVisible
import app.base.BasePresenter
import app.convert.ConvertIntoTextFragment
import app.recording.RecordingSaveTask
import app.recording.TranscriptEditorFragment as SaveRecordingFragment
import app.recording.contract.SaveRecordingView
import app.repository.AppRepositoryImpl
import app.session.SessionPreferences as UserStorage
import app.sync.SyncStatus
import com.brinonor.data.model.LanguageWrapper
import com.brinonor.data.model.Recording
import com.brinonor.data.model.TempRecording
import com.brinonor.data.model.User
import com.brinonor.data.model.response.LanguageResponse
import com.brinonor.data.model.response.UploadBatchIdResponse
import com.brinonor.data.model.response.UserRecordResponse
import com.brinonor.presentation.recording.activity.RecordingActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class SaveRecordingHandler(
    private val appRepository: AppRepositoryImpl
) : BasePresenter<SaveRecordingView>() {

    /**
     * Replaced as a whole by languagePopulation, and every entry it adds has an empty languageId.
     */
    var languageWrappers = ArrayList<LanguageWrapper>()

    fun onAddAudioSuccess(data: UserRecordResponse) {
        (view as SaveRecordingFragment?)?.apply {
            binding.loadingProgress.isVisible = false
            // With a recording, filePath and audioDisplayFileName must be non-null or this throws.
            // Without one, both come from the file moved before the upload (roomPath).
            val filePath = recording?.let { it.filePath!! } ?: roomPath.orEmpty()
            val audioDisplayFileName = recording?.let { it.audioDisplayFileName!! }
                ?: File(filePath).name
            val tempRecording = TempRecording(
                filePath,
                audioDisplayFileName,
                binding.noteField.text.toString(),
                numberOfSpeakers,
                presenter.getLanguageModelId(
                    binding.searchDropdown.text.toString()
                ),
                binding.searchField.text.toString(),
                if (isExistingRecording) recording?.nrAudioSeconds!! * 1000 else durationMillis
            )
            // True whenever the screen holds a recording, whatever isExistingRecording says.
            val isFileOfUploadOrigin = recording != null
            listener?.let { callbacks ->
                val uploadBatchId = batchId!!
                val recordId = data.userRecord.recordId
                // keyNrSeconds receives this Int of tempRecording.duration, which is the
                // millisecond value built above.
                val nrSeconds = tempRecording.duration.toInt()
                val path = roomPath
                val languageName = binding.searchDropdown.text.toString()
                // Finds the wrapper whose language equals the dropdown text. No match gives an
                // empty id.
                val language = presenter.languageWrappers.find { lw ->
                    languageName == lw.language
                }?.languageId ?: ""
                val languageLocalized = binding.searchDropdown.text.toString()
                // The listener must be the RecordingActivity, or this cast fails.
                val recordingActivity = callbacks as RecordingActivity
                val fragment = ConvertIntoTextFragment()
                fragment.arguments = Bundle().apply {
                    putParcelable("keyTempRecording", tempRecording)
                    putSerializable("keyFilePath", recordingActivity.tempFile)
                    putBoolean("keyEditMode", recordingActivity.hasRecording)
                    putString("keyBatchId", uploadBatchId)
                    putString("recordId", recordId)
                    putInt("keyNrSeconds", nrSeconds)
                    putString("keyRoomPath", path)
                    putString("keyLanguage", language)
                    putString("keyLanguageLocalized", languageLocalized)
                    putBoolean("keyLocalRecordSelected", true)
                    putBoolean("keyIsFileOfUploadOrigin", isFileOfUploadOrigin)
                }
                recordingActivity.showFragment(fragment, true)
            }
        }
    }


    /**
     * Only a throwable with a message hides the loader and logs. A throwable without a message
     * leaves the loading indicator shown.
     */
    fun onAddAudioError(e: Throwable) {
        e.message?.also { message ->
            (view as SaveRecordingFragment?)?.apply {
                binding.loadingProgress.isVisible = false
                Log.e("SaveRecordingFragment", "onAddAudioError $message")
            }
        }
    }

    fun onLanguageSuccess(data: LanguageResponse) {
        languagePopulation(data)
    }

    fun onLanguageError(throwable: Throwable) {
        throwable.message?.also { message ->
            (view as SaveRecordingFragment?)?.apply {
                showError(message)
            }
        }
    }

    /**
     * Throws if configuration is null. Adds one wrapper per configured language, with
     * serviceLabel1 as the label (empty when missing) and an empty string as the id.
     */
    private fun languagePopulation(languageResponse: LanguageResponse) {
        languageWrappers = ArrayList()
        if (languageResponse.configuration!!.languages.isNotEmpty()) {
            for (languageList in languageResponse.configuration!!.languages) {
                languageWrappers.add(
                    LanguageWrapper(
                        languageList.name?.serviceLabel1.orEmpty(),
                        ""
                    )
                )
            }
        }
    }

    fun onUploadBatchIdSuccess(data: UploadBatchIdResponse) {
        (view as SaveRecordingFragment?)?.apply {
            var filepath = ""
            val nrAudioSeconds: Long
            val currentRecording = recording
            if (currentRecording == null) {
                // a new recording is moved into the records folder under the entered name
                val extensionIndex = audioRecordingFile.name.indexOf(".")
                val fileName = audioRecordingFile.name.substring(extensionIndex)
                // The target is the external Records directory, then the note-field text, then
                // that suffix. For example, the note Meeting with .m4a gives
                // .../Records/Meeting.m4a. A null result from getExternalFilesDir throws here.
                filepath =
                    context?.getExternalFilesDir("Records")!!.absolutePath + "/" + binding.noteField.text + fileName
                nrAudioSeconds = durationMillis / 1000
                // A failed move keeps the recording where it is.
                if (!audioRecordingFile.renameTo(File(filepath))) filepath = audioRecordingFile.absolutePath
                // Updates the fragment's own arguments, so later reads of keyFilePath see the
                // final location.
                arguments?.putSerializable("keyFilePath", File(filepath))
            } else {
                // An existing recording keeps its stored path. A null filePath leaves filepath
                // empty.
                currentRecording.filePath?.let { filepath = it }
                nrAudioSeconds = recording?.nrAudioSeconds ?: 0L
            }
            // onAddAudioSuccess reads roomPath for a new recording's path and puts it under
            // keyRoomPath.
            roomPath = filepath
            // Takes the text after the last dot, or the whole path if there is no dot.
            // /x/Records/Meeting.m4a gives m4a, so with the note Meeting, audioFileName becomes
            // Meeting.m4a.
            val fileResponse = filepath.substringAfterLast('.', filepath)
            val audioFileName = binding.noteField.text.toString() + "." + fileResponse
            val tempRecording =
                Recording(
                    filepath,
                    numberOfSpeakers,
                    presenter.getLanguageModelId(binding.searchDropdown.text.toString()),
                    binding.searchField.text.toString(),
                    Calendar.getInstance().timeInMillis,
                    nrAudioSeconds,
                    true,
                    false,
                    data.uploadBatchId,
                    "",
                    audioFileName,
                    null,
                    "",
                    SyncStatus.DEFAULT.type,
                    binding.searchDropdown.text.toString(),
                    false,
                    "local"
                )
            // The local save runs on a plain background thread. It is started but not awaited, so
            // it runs alongside the upload started below.
            Thread(
                RecordingSaveTask(
                    this,
                    tempRecording,
                    0
                )
            ).start()
            // Stored before addAudio, so onAddAudioSuccess can read it when the upload succeeds.
            batchId = data.uploadBatchId
            presenter.addAudio(data.uploadBatchId, tempRecording)
        }
    }

    fun onUploadBatchIdError(throwable: Throwable) {
        throwable.message?.also { message ->
            (view as SaveRecordingFragment?)?.apply {
                binding.loadingProgress.isVisible = false
                Log.e("SaveRecordingFragment", "onGetUploadBatchIdError $message")
            }
        }
    }

    fun onGetUserSuccess(user: User) {
        (view as SaveRecordingFragment?)?.apply {
            // The user is stored before the batch id is requested. That request starts the upload
            // chain.
            UserStorage.saveUser(user)
            presenter.getUploadBatchId()
        }
    }

    fun onGetUserError(throwable: Throwable) {
        if (throwable.message != null) {
            (view as SaveRecordingFragment?)?.apply {
                binding.loadingProgress.isVisible = false
            }
        }
    }

    fun getUploadBatchId() {
        // The subscription is registered through addDisposable. Results are delivered on the main
        // thread, where both callbacks touch views.
        addDisposable(
            appRepository.appApi.createUploadBatchId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { onUploadBatchIdError(it) },
                    onSuccess = { onUploadBatchIdSuccess(it) }
                )
        )
    }

    fun addAudio(uploadBatchId: String, recording: Recording) {
        // Builds a multipart upload from four text/plain fields (asrModelId, numberOfSpeakers,
        // transcriptionType and uploadBatchId) and one file part named file, whose filename is
        // audioDisplayFileName.
        val map = HashMap<String, RequestBody>()
        // language and filePath must be non-null, or this method throws before any request is
        // made.
        val language = recording.language!!
        val languageBody = language.toRequestBody("text/plain".toMediaTypeOrNull())
        val speakersBody = recording.numberOfSpeakers.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val typeBody = "transcription".toRequestBody("text/plain".toMediaTypeOrNull())
        val batchBody = uploadBatchId.toRequestBody("text/plain".toMediaTypeOrNull())
        map["asrModelId"] = languageBody
        map["numberOfSpeakers"] = speakersBody
        map["transcriptionType"] = typeBody
        map["uploadBatchId"] = batchBody
        val parts = ArrayList<MultipartBody.Part>()
        val fileBody = File(recording.filePath!!).asRequestBody("text/plain".toMediaTypeOrNull())
        parts.add(
            MultipartBody.Part.createFormData("file", recording.audioDisplayFileName, fileBody)
        )
        addDisposable(
            appRepository.appApi.addAudio(map, parts, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { onAddAudioError(it) },
                    onSuccess = { onAddAudioSuccess(it) }
                )
        )
    }

}
