/*
 * Turns values delivered by asynchronous calls into actions on the screen of a
 * TranscriptionViewModel holder, one PresenterCallback per callback identified by an integer
 * caseId. invoke picks a branch from caseId, casts the incoming value to the type that branch
 * expects and, in most branches, acts on holder.view taken as an EvlaLorFragment: it logs or shows
 * errors, removes deleted records, merges remote and local recordings into the adapter, updates
 * polled sync statuses, and builds new Recording entries. Case 9 copies picked content into the
 * app's "Records" directory and returns the File. Case 10 reads the latest (Context, Uri) pair
 * from holder.requests, the same shape case 9 takes. The private helpers resolve a Uri to a
 * filesystem path, copy content locally when needed, and keep every created file inside its target
 * directory.
 */
package app.transcription5

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.brinonor.R
import com.brinonor.data.dto.DeleteBatchResponseDto
import com.brinonor.data.model.Recording
import com.brinonor.data.model.RecordingModel
import com.brinonor.data.model.UserRecord
import com.brinonor.data.model.response.MessageResponse
import app.concurrent.MultiTaskRunnable
import common.ServiceLocator
import com.google.android.material.snackbar.Snackbar
import app.evlalor.EvlaLorFragment
import app.transcription5.TranscriptionViewModel as PresenterRef
import app.sync.SyncStatus
import util.ParcelWriter
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.channels.FileChannel
import java.util.Calendar
import kotlin.math.min

/**
 * Each instance is bound to one caseId at construction, so the same class serves as many different
 * callbacks; because every branch casts value unchecked, a caseId paired with a value of another
 * type throws ClassCastException.
 */
@Suppress("DuplicatedCode")
class PresenterCallback(
    val holder: PresenterRef,
    val caseId: Int
) :
    Function1<Any?, Any?> {
    /**
     * The result is Unit for every case except 9, which returns the copied File or null.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            // Only logs, and only while the holder still has a view; otherwise the error is
            // dropped silently.
            0 ->
                if (holder.view != null) {
                    Timber.e("onCreateDirectJobsError ${(value as Throwable).message ?: ""}")
                }

            1 ->
                if ((value as Throwable).message != null) {
                    // A null view yields null here, but a view of any other type than
                    // EvlaLorFragment throws ClassCastException.
                    val _view = holder.view as EvlaLorFragment?
                    if (_view != null) {
                        // run makes the fragment the receiver so requireContext, binding and
                        // getString resolve on it; -1 is Snackbar.LENGTH_SHORT.
                        _view.run {
                            Snackbar.make(
                                requireContext(),
                                binding.root,
                                getString(R.string.something_went_wrong),
                                -1
                            ).show()
                        }
                    }
                }

            2 -> {
                // response.message carries the deleted items, each identified by an id compared
                // against recordId below.
                val response = value as DeleteBatchResponseDto
                Log.w("EvlaLorPresenter", "Succes on deleting the records")
                // Remove the deleted records from the local and remote lists
                val fragment = holder.view as EvlaLorFragment?
                if (fragment != null) {
                    // When deletedItems is null both passes are skipped and neither list changes.
                    val deletedItems = response.message
                    // Snapshot the current lists for safe iteration while mutating
                    val previousRemoteRecordings = ArrayList(fragment.remoteRecordings)
                    // Iterating these copies while removing from the fragment's own lists avoids
                    // ConcurrentModificationException.
                    val previousRecordings = ArrayList(fragment.recordings)

                    // Remove local recordings whose ids were deleted
                    if (deletedItems != null) {
                        for (dto in deletedItems) {
                            for (rec in previousRecordings) {
                                // The isNotEmpty guard keeps local recordings that have no server
                                // id, even if a deleted item has an empty id.
                                if (rec.recordId == dto.id &&
                                    rec.recordId.isNotEmpty()
                                ) {
                                    fragment.recordings.remove(rec)
                                }
                            }
                        }
                    }

                    // Take a fresh snapshot of the local recordings
                    previousRecordings.clear()
                    // Refreshed after the first pass so the second pass only sees local recordings
                    // that survived it.
                    previousRecordings.addAll(fragment.recordings)
                    if (deletedItems != null) {
                        for (dto in deletedItems) {
                            for (rec in previousRemoteRecordings) {
                                // Example: deleted ids [a], remote [a, b], local [a, ""]: the
                                // first pass drops local a, this pass drops remote a and removes
                                // it from the view model, leaving remote [b] and local [""].
                                if (rec.recordId == dto.id
                                ) {
                                    fragment.remoteRecordings.remove(rec)
                                    for (local in previousRecordings) {
                                        if (rec.recordId == local.recordId &&
                                            local.recordId.isNotEmpty()
                                        ) {
                                            fragment.recordings.remove(local)
                                        }
                                    }
                                    // Called once for every remote record matched, after it has
                                    // left the fragment's list.
                                    fragment.recordingViewModel.removeRecording(rec)
                                }
                            }
                        }
                    }
                }
            }

            3 ->
                if (holder.view != null) {
                    val error = value as Throwable
                    error.message ?: ""
                }

            4 -> {
                // Merge the remote recordings with the local ones they don't contain yet
                val fragment = holder.view as EvlaLorFragment?
                if (fragment != null) {
                    // Starting from the remote list means a remote entry wins over a local one
                    // with the same id.
                    val merged = ArrayList(fragment.remoteRecordings)
                    // Add local recordings whose id is not in the merged list yet
                    for (localModel in fragment.recordings) {
                        // any scans the growing merged list, so local entries added earlier in
                        // this loop are also checked.
                        val existsInMerged = merged.any {
                            it.recordId == localModel.recordId &&
                                localModel.recordId.isNotEmpty()
                        }
                        // Example: remote ids [a, b], local [b, c, ""] gives merged [a, b, c, ""];
                        // a local entry with an empty id is always added.
                        if (!existsInMerged) {
                            merged.add(RecordingModel.fromRecordingEntity(localModel))
                        }
                    }
                    // Replace the adapter contents with the merged list
                    fragment.recordingAdapter.items.clear()
                    fragment.recordingAdapter.notifyDataSetChanged()
                    fragment.recordingAdapter.setItems(merged)
                    fragment.recordingAdapter.notifyDataSetChanged()
                    // Runs only after the adapter already holds the merged list.
                    fragment.loadRecordFiles()
                }
            }

            5 -> {
                val recording = value as Recording
                val fragment = holder.view as EvlaLorFragment?
                if (fragment != null) {
                    // The status is set on the entity before conversion so the model passed on
                    // carries PAYMENT_CANCELED.
                    recording.status = SyncStatus.PAYMENT_CANCELED.type
                    Timber.i("click adapter findlocalbypath  $recording")
                    val recordingModel = RecordingModel.fromRecordingEntity(recording)
                    // The work runs on a new plain thread, off the caller's thread.
                    Thread(MultiTaskRunnable(recordingModel, 13, fragment))
                        .start()
                }
            }

            6 -> {
                val record = value as UserRecord
                val view = holder.view as EvlaLorFragment?
                if (view != null) {
                    // Three outcomes follow: DONE, error (errorMsg set), or still in progress.
                    val isUploaded =
                        record.status == SyncStatus.DONE.type
                    // Models in this map are changed in place, so later lookups by recordId see
                    // the new status.
                    val itemById = view.modelsById
                    run {
                        if (isUploaded) {
                            val model = itemById[record.recordId]
                            if (model != null) {
                                // The status goes through SyncStatus.fromType and back to its
                                // type.
                                model.status = SyncStatus.fromType(record.status).type
                            }
                        } else if (record.errorMsg != null) {
                            val model = itemById[record.recordId]
                            if (model != null) {
                                model.status = SyncStatus.ERROR.type
                            }
                        } else {
                            // Still in progress: update the status and keep polling
                            val model = itemById[record.recordId] ?: return@run
                            model.status = SyncStatus.fromType(record.status).type
                            return@run
                        }
                        view.recordingViewModel.refresh()
                        // Stop polling this record and drop its subscription
                        val recordId = record.recordId
                        // dispose then remove, so the map never keeps a disposed subscription;
                        // with no entry both calls do nothing.
                        val sub = view.pollingSubscriptions[recordId]
                        sub?.dispose()
                        view.pollingSubscriptions.remove(recordId)
                    }

                    // Update the UI using the model stored in the itemsById map
                    view.recordingAdapter.updateItem(itemById[record.recordId])
                    EvlaLorFragment.startConversion(itemById[record.recordId])
                }
            }

            // Cases 7 and 8 share handling; errors without a message are ignored.
            7, 8 ->
                (value as Throwable).message?.let { error ->
                    (holder.view as EvlaLorFragment?)?.onTranscriptionsError(error)
                }

            10 -> {
                // A null file skips all of the work below.
                val localFile = value as File?
                val view = holder.view as EvlaLorFragment?
                if (view != null) {
                    // Latest (context, uri) pair, unless the stream has already terminated
                    val state = holder.requests
                    // Reads the latest pair only while the stream has neither completed nor
                    // failed; otherwise there is no uri.
                    val pair: Pair<*, *>? =
                        if (!state.hasComplete() && !state.hasThrowable()) {
                            state.value
                        } else {
                            null
                        }
                    // uri is used only by the pre-Nougat branch below.
                    val uri = pair?.second as Uri?
                    if (localFile != null) {
                        // On Nougat and later the duration comes from the local file itself; on
                        // older releases the uri is resolved to a path and its metadata read.
                        val atLeastNougat =
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        var durationInSeconds: Long = 0
                        var newFile: File? = null

                        if (atLeastNougat) {
                            // Use MediaPlayer to get the file length
                            val mp = MediaPlayer()
                            try {
                                mp.setDataSource(localFile.absolutePath)
                                mp.prepare()
                                // Milliseconds are truncated to whole seconds: 125400 ms gives
                                // 125.
                                durationInSeconds = mp.duration.toLong() / 1000
                            } catch (e: Exception) {
                                // A failed prepare leaves the duration at 0; release in finally
                                // frees the player on both paths.
                                Timber.d(e)
                            } finally {
                                mp.release()
                            }
                        } else {
                            val context: Context = view.requireContext()
                            // Before Nougat the recording points at this resolved file rather than
                            // at localFile.
                            newFile = File(resolveFilePath(context, uri!!))
                            val mmr = MediaMetadataRetriever()
                            try {
                                mmr.setDataSource(ServiceLocator.currentActivity(), uri)
                                val durationString: String? =
                                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                // Missing or non-numeric metadata counts as 0 ms.
                                val durationMillis = durationString?.toLongOrNull() ?: 0L
                                durationInSeconds = durationMillis / 1000
                            } finally {
                                mmr.release()
                            }
                        }
                        // Before Nougat fullPath is null when no file was resolved.
                        val fullPath = if (atLeastNougat) localFile.path else newFile?.path
                        var fileTitle = ""
                        if (atLeastNougat) {
                            fileTitle = localFile.name
                        } else {
                            val name = newFile?.name
                            if (name != null) {
                                fileTitle = name
                            }
                        }
                        // The creation time in epoch milliseconds.
                        val curTimeMillis: Long = Calendar.getInstance().timeInMillis
                        val initSyncState = SyncStatus.UPLOADING.type
                        // The new recording starts in the UPLOADING sync state.
                        val recording = Recording(
                            fullPath,
                            1,
                            "",
                            "",
                            curTimeMillis,
                            durationInSeconds,
                            true,
                            false,
                            audioDisplayFileName = fileTitle,
                            status = initSyncState
                        )
                        // The row is kept on this device, where the save screen looks it up.
                        Thread(MultiTaskRunnable(RecordingModel.fromRecordingEntity(recording), 13, view)).start()
                        // Runs only when the fragment is attached to an activity; the thread
                        // started above runs either way.
                        view.activity?.runOnUiThread(
                            MultiTaskRunnable(view, 12, recording)
                        )
                    }
                }
            }

            11 -> {
                val error = value as Throwable?
                val fragment = holder.view as EvlaLorFragment?
                if (fragment != null) {
                    Toast.makeText(fragment.context, error?.message, Toast.LENGTH_SHORT).show()
                }
            }

            12 -> {
                val error = value as Throwable
                if (holder.view != null) {
                    Timber.e("onSetRegistrationTokenError ${error.message ?: ""}")
                }
            }

            9 -> {
                // Copy the picked content into the app's "Records" directory
                val pair = value as Pair<*, *>
                // The value must be a Pair of (Context, Uri); other element types throw
                // ClassCastException.
                val context = pair.first as Context
                val uri = pair.second as Uri
                var transferFile: File? = null
                var cursor: Cursor? = null
                try {
                    // get the file name from the cursor first
                    cursor = context.contentResolver?.query(uri, null, null, null, null, null)
                    var displayName = ""
                    if (cursor != null && cursor.moveToFirst()) {
                        displayName =
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                    val parcelFileDescriptor =
                        context.applicationContext.contentResolver
                            .openFileDescriptor(uri, "r")
                    // Get the directory where the file should be written to
                    val directory = (context.getExternalFilesDir("Records"))
                    // Create a file object of that path
                    transferFile = (childFile(directory, displayName))
                    val inputStream: FileInputStream =
                        FileInputStream(parcelFileDescriptor?.fileDescriptor)
                    val fromChannel: FileChannel = inputStream.getChannel()
                    val outputStream: FileOutputStream = FileOutputStream(transferFile)
                    val toChannel: FileChannel = outputStream.getChannel()
                    try {
                        // On failure the partial file is deleted and the result cleared, so a
                        // failed copy yields null.
                        fromChannel.transferTo(0, fromChannel.size(), toChannel)
                    } catch (ex: Exception) {
                        Timber.d(ex)
                        transferFile?.delete()
                        transferFile = null
                    } finally {
                        // close both of the channels
                        fromChannel.close()
                        toChannel.close()
                        parcelFileDescriptor?.close()
                    }
                } catch (ex: Exception) {
                    Timber.d(ex)
                } finally {
                    // Close the cursor only if it's not null
                    cursor?.close()
                }
                // This is the only case that returns a value: the copied File, or null when a step
                // threw before it was built or the transfer failed; every other case returns Unit.
                return transferFile
            }

            else -> {
                // The cast only checks the type: a value that is not a MessageResponse throws.
                value as MessageResponse
                if (holder.view != null) {
                    Timber.i("onSetRegistrationTokenSuccess")
                }
            }
        }
        return Unit
    }

    // Resolves a filesystem path for the uri, copying the content locally where no path is available
    private fun resolveFilePath(context: Context, uri: Uri): String? {
        // Document uris are handled by provider authority; other uris by scheme further down.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents" == uri.authority) {
                // Document ids have the form "type:path", so "primary:Music/a.mp3" gives type
                // "primary" and relativePath "/Music/a.mp3".
                val split = DocumentsContract.getDocumentId(uri).split(":")
                val type = split[0]
                val relativePath = "/" + split[1]
                var candidate: String? = null
                if ("primary".equals(type, ignoreCase = true)) {
                    // Example: primary with "/Music/a.mp3" becomes the external storage root
                    // followed by "/Music/a.mp3".
                    candidate = Environment.getExternalStorageDirectory().toString() + relativePath
                }
                // When no primary candidate exists on disk, SECONDARY_STORAGE is tried, then
                // EXTERNAL_STORAGE.
                if (candidate == null || !File(candidate).exists()) {
                    candidate = System.getenv("SECONDARY_STORAGE") + relativePath
                    if (!File(candidate).exists()) {
                        candidate = System.getenv("EXTERNAL_STORAGE") + relativePath
                    }
                }
                return if (candidate != "") candidate else null
            }
            // Downloads are first looked up by display name inside the Download folder of external
            // storage.
            if ("com.android.providers.downloads.documents" == uri.authority) {
                var cursor: Cursor? = null
                try {
                    cursor = context.contentResolver
                        .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        val fileName = cursor.getString(0)
                        val downloadPath = Environment.getExternalStorageDirectory().toString() +
                            "/Download/" + fileName
                        if (!TextUtils.isEmpty(downloadPath)) {
                            return downloadPath
                        }
                    }
                } finally {
                    cursor?.close()
                }
                // Fallback on the document id: a "raw:" id is a path; a numeric id is looked up as
                // a download; anything else falls to the uri path.
                var documentId = DocumentsContract.getDocumentId(uri)
                if (!TextUtils.isEmpty(documentId)) {
                    var prefix = "raw:"
                    if (!documentId.startsWith("raw:")) {
                        val contentUriPrefix = arrayOf(
                            "content://downloads/public_downloads",
                            "content://downloads/my_downloads"
                        )[0]
                        try {
                            return ParcelWriter.getDataColumn(
                                context,
                                ContentUris.withAppendedId(Uri.parse(contentUriPrefix), documentId.toLong()),
                                null,
                                null
                            )
                        } catch (e: NumberFormatException) {
                            // A non-numeric id fails toLong, so the path after "/document/raw:" is
                            // used instead.
                            documentId = uri.path!!.replaceFirst("^/document/raw:".toRegex(), "")
                            prefix = "^raw:"
                        }
                    }
                    // Example: "raw:/storage/emulated/0/Download/a.mp3" becomes
                    // "/storage/emulated/0/Download/a.mp3".
                    return documentId.replaceFirst(prefix.toRegex(), "")
                }
                return null
            }
            if ("com.android.providers.media.documents" == uri.authority) {
                // Example: id "audio:42" queries the audio collection with selection "_id=?" and
                // argument "42".
                val split = DocumentsContract.getDocumentId(uri).split(":")
                val type = split[0]
                val contentUri = when (type) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }
                return ParcelWriter.getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
            }
            // Other document providers return null unless needsCopy reports true, in which case
            // the content is copied to the cache directory at the end.
            if (!ParcelWriter.needsCopy(uri)) {
                return null
            }
        } else {
            // Non-content uris: "file" gives its path, any other scheme gives null.
            if (!"content".equals(uri.scheme, ignoreCase = true)) {
                if ("file".equals(uri.scheme, ignoreCase = true)) {
                    return uri.path
                }
                return null
            }
            if ("com.google.android.apps.photos.content" == uri.authority) {
                // For this photos authority the last path segment is returned as the path.
                return uri.lastPathSegment
            }
            if (!ParcelWriter.needsCopy(uri)) {
                // On exactly API 24 the content is copied into filesDir instead of read from the
                // data column.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    return copyToDirectory(context, uri, context.filesDir)
                }
                return ParcelWriter.getDataColumn(context, uri, null, null)
            }
        }
        // Every uri that needs a copy ends up as a file in cacheDir.
        return copyToDirectory(context, uri, context.cacheDir)
    }

    // Copies the content behind the uri into the directory and returns the copy's path
    private fun copyToDirectory(context: Context, uri: Uri, directory: File): String {
        // The uri must be queryable and name a file: a null cursor or an absent DISPLAY_NAME
        // column makes this method throw.
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        val nameIndex = cursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
        cursor.moveToFirst()
        val fileName = cursor.getString(nameIndex)
        cursor.getLong(sizeIndex).toString()
        cursor.close()
        // The copy is named after the display name and kept directly inside directory.
        val myFile = childFile(directory, fileName)
        var iStream: InputStream? = null
        var oStream: FileOutputStream? = null
        try {
            iStream = context.contentResolver.openInputStream(uri)
            oStream = FileOutputStream(myFile)
            val bytesAvailable = iStream!!.available()
            // available() may report 0; an empty buffer would never reach the end of the stream
            val bufferSize = if (bytesAvailable > 0) min(bytesAvailable, 1048576) else 1048576
            val buffers = ByteArray(bufferSize)
            // Each pass writes only the bytes actually read; read returns -1 only at the end of
            // the stream.
            while (true) {
                val read = iStream.read(buffers)
                if (read == -1) {
                    break
                }
                oStream.write(buffers, 0, read)
            }
            Log.e("File Size", "Size " + myFile.length())
            Log.e("File Path", "Path " + myFile.path)
            Log.e("File Size", "Size " + myFile.length())
        } catch (ex: Exception) {
            Log.e("Exception", ex.message ?: "", ex)
            // The partial copy is deleted and the exception is rethrown to resolveFilePath and on
            // to invoke.
            myFile.delete()
            throw ex
        } finally {
            // Both streams are closed on success and failure; either may still be null if opening
            // failed.
            iStream?.close()
            oStream?.close()
        }
        // The path is returned only when the copy completed; a failed copy throws.
        return myFile.path
    }

    // Builds a file for the given name directly inside the directory
    private fun childFile(directory: File?, name: String): File {
        // File(name).name keeps only the last segment, so "a/b.m4a" becomes "b.m4a".
        val file = File(directory, File(name).name)
        // A name such as ".." resolves outside directory and is rejected; with a null directory
        // the check is skipped.
        if (directory != null && file.canonicalFile.parentFile != directory.canonicalFile) {
            throw IllegalArgumentException("Invalid file name")
        }
        return file
    }

}
