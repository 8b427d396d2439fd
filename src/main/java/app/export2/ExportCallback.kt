/*
 * Routes the results of export requests to ExportActivity, with the constructor's caseIndex fixing
 * one behaviour per instance. invoke(Any?) casts its argument to the type its case expects, then
 * either hands it to a helper or handles it inline. Errors become toasts, response text or JSON
 * goes to createDocument, a download link leads to a permission check, and a finished file opens a
 * save-location picker. Every path reads the activity from holder.view and does nothing when it is
 * null, while an argument of the wrong type throws ClassCastException.
 */
package app.export2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import common.ServiceLocator
import app.reactive.Streams
import app.stream.BodyEmitter
import com.brinonor.data.model.response.LinkResponse
import com.brinonor.data.model.response.TranscriptionResponse
import com.brinonor.presentation.export.activity.ExportActivity
import com.google.gson.Gson
import java.io.File
import okhttp3.ResponseBody

// caseIndex selects which of the merged export callbacks this instance acts as.
class ExportCallback(
    private val holder: AccountViewModel,
    private val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Casting to Throwable makes Kotlin pick the invoke(Throwable) overload below instead
            // of calling this method again.
            0 -> invoke(p1 as Throwable)
            1 -> handleBody(p1 as ResponseBody)
            2 -> invoke(p1 as Throwable)
            3 -> {
                val response = p1 as TranscriptionResponse
                (holder.view as ExportActivity?)?.let {
                    // The typed response is serialized back to JSON with Gson, so createDocument
                    // receives a string, just as it does from handleBody.
                    val resultJson = Gson().toJson(response)
                    it.createDocument(resultJson)
                }
            }
            4 -> invoke(p1 as Throwable)
            5 -> handleBody(p1 as ResponseBody)
            6 -> invoke(p1 as Throwable)
            7 -> handleBody(p1 as ResponseBody)
            8 -> invoke(p1 as Throwable)
            9 -> {
                val response = p1 as LinkResponse
                (holder.view as ExportActivity?)?.let {
                    // The URL is stored before the permission check, so it is already set whether
                    // the download starts now or only after the permission request.
                    it.downloadUrl = response.downloadUrl
                    // Which permissions count depends on the API level: on 34 and up, any of four
                    // media permissions; on 33, any of three; on 29 to 32, read access to external
                    // storage; below 29, write access. For example, on API 33 with images and
                    // video granted but audio denied, missingPermissions is true.
                    val missingPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ContextCompat.checkSelfPermission(
                            it, Manifest.permission.READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            it, Manifest.permission.READ_MEDIA_VIDEO
                        ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            it, Manifest.permission.READ_MEDIA_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            it, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        ) != PackageManager.PERMISSION_GRANTED
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ContextCompat.checkSelfPermission(
                            it, Manifest.permission.READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            it, Manifest.permission.READ_MEDIA_VIDEO
                        ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            it, Manifest.permission.READ_MEDIA_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContextCompat.checkSelfPermission(
                            it, Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    } else {
                        ContextCompat.checkSelfPermission(
                            it, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    }
                    if (!missingPermissions) {
                        it.startDownload()
                    } else {
                        // When a permission is missing, the launcher is given the activity's
                        // requiredPermissions list, not the permissions checked above.
                        it.permissionLauncher.launch(it.requiredPermissions)
                    }
                }
            }
            10 -> invoke(p1 as Throwable)
            11 -> handleBody(p1 as ResponseBody)
            12 -> invoke(p1 as Throwable)
            13 -> handleBody(p1 as ResponseBody)
            14 -> {
                val body = p1 as ResponseBody
                // Only this case returns something other than Unit, so the caller can chain on the
                // stream created here.
                return Streams.create(BodyEmitter(1, body))
            }
            15 -> invoke(p1 as Throwable)
            else -> {
                val exportedFile = p1 as File
                (holder.view as ExportActivity?)?.let {
                    // The file is kept on the activity so that it is still reachable when the
                    // picker launched below returns.
                    it.wordFileTemp = exportedFile
                    val exportIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                    exportIntent.type = "text/*"
                    // The suggested title is the converted display name followed by the export
                    // extension, so a title of "notes" with an extension of ".txt" becomes
                    // "notes.txt".
                    val escapedFilename = ServiceLocator.toFileTitle(it.record.audioDisplayFileName)
                    exportIntent.putExtra(
                        Intent.EXTRA_TITLE, escapedFilename + it.exportItem.extension
                    )
                    // CATEGORY_OPENABLE limits the picker to locations whose returned URI can be
                    // opened as a stream.
                    exportIntent.addCategory(Intent.CATEGORY_OPENABLE)
                    it.pickFolderLauncher.launch(exportIntent)
                }
            }
        }
        return Unit
    }

    /**
     * ResponseBody.string() reads the whole body into memory and closes it, so a body can be
     * passed here only once.
     */
    fun handleBody(body: ResponseBody) {
        (holder.view as ExportActivity?)?.createDocument(body.string())
    }

    /**
     * An error without a message shows nothing; any other error shows its message as a toast on
     * the activity.
     */
    fun invoke(e: Throwable) {
        e.message?.let {
            (holder.view as ExportActivity?)?.showToast(it)
        }
    }
}
