/*
 * Robolectric tests of the export screen for a fixture recording. They check which formats the
 * list offers, which settings each format shows, the request each format sends, and how the file
 * reaches the user. Four helpers run in sequence. offered lays the list out and reads its names;
 * choose clicks one format and moves on to its settings; export presses export and waits for a
 * create-document request; save answers that request with a content URI backed by an in-memory
 * stream. sentFor instead clears TranscriptFixture.sent and waits for the first request URL the
 * fixture's interceptor records.
 */
package com.brinonor.transcript

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.brinonor.R
import com.brinonor.TestBackend
import com.brinonor.presentation.export.activity.ExportActivity
import exportformat.ExportFormat
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ExportTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            TestBackend.server
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun open(fixture: TranscriptFixture): ActivityController<ExportActivity> =
        Robolectric.buildActivity(ExportActivity::class.java, Intent().putExtra("keyRecord", fixture.recording)).setup()

    /** Formats the list offers, in order. */
    private fun offered(activity: ExportActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.exportRv)
        // A RecyclerView binds view holders only after layout. Without this,
        // findViewHolderForAdapterPosition returns null and the !! fails. The 4000 px height
        // leaves room for all eight rows of the longest list.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.itemName).text.toString()
        }
    }

    /** Picks [format] in the list and goes on to its settings. */
    private fun choose(activity: ExportActivity, format: ExportFormat) {
        val list = activity.findViewById<RecyclerView>(R.id.exportRv)
        // Formats are matched by the name the row shows. A format the list lacks gives index -1,
        // no view holder and a failing !!.
        val position = offered(activity).indexOf(format.value)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        activity.findViewById<android.view.View>(R.id.nextButton).performClick()
        // Idling lets the settings page appear before the caller touches its views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses export and waits for the document picker the export asks for. */
    private fun export(activity: ExportActivity): Intent {
        activity.findViewById<android.view.View>(R.id.exportButton).performClick()
        val shadow = shadowOf(activity)
        // The loop polls up to 200 times, 25 ms apart. Peeking first means only an activity
        // started for a result ends the wait, and that request is then taken off the queue.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            shadow.peekNextStartedActivityForResult()?.let { return shadow.nextStartedActivityForResult.intent }
            Thread.sleep(25)
        }
        throw AssertionError("no document was asked for")
    }

    /** Answers the picker with a file and returns what was written to it. */
    private fun save(activity: ExportActivity, picker: Intent): ByteArray {
        val uri = Uri.parse("content://documents/saved")
        val saved = ByteArrayOutputStream()
        // Registering the stream for this URI makes whatever the app writes there land in saved.
        shadowOf(activity.contentResolver).registerOutputStream(uri, saved)
        // Delivers RESULT_OK with the URI as data, the way a document picker answers.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        ShadowLooper.idleMainLooper()
        return saved.toByteArray()
    }

    @Test
    fun anExportWithItsSettingsAsTheyOpenIsSavedWhereTheUserPicks() {
        val fixture = TranscriptFixture(validated = true)
        val activity = open(fixture).get()
        // JSON's settings open with the row limit empty: no limit is given.
        choose(activity, ExportFormat.JSON)
        val picker = export(activity)
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        // The suggested title is the recording's name Interview.raw with its extension swapped,
        // here for .json.
        assertEquals("Interview.json", picker.getStringExtra(Intent.EXTRA_TITLE))
        val text = String(save(activity, picker))
        // The text is the assert message, so a failure shows what was written. word1 and word3
        // come from the backend's transcript of the fixture audio.
        assertTrue(text, text.contains("word1") && text.contains("word3"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWordExportIsWrittenToAFileThenCopied() {
        val fixture = TranscriptFixture(validated = true)
        val activity = open(fixture).get()
        choose(activity, ExportFormat.WORD)
        activity.findViewById<android.widget.CompoundButton>(R.id.speakerSwitch).isChecked = false
        val picker = export(activity)
        assertEquals("Interview.docx", picker.getStringExtra(Intent.EXTRA_TITLE))
        val bytes = save(activity, picker)
        // A .docx file is a zip archive.
        assertEquals("PK", String(bytes, 0, 2))
    }

    @Test
    fun anStlExportIsDownloaded() {
        val fixture = TranscriptFixture(validated = true, transcriptionType = "captions")
        val activity = open(fixture).get()
        // Every permission the activity lists as required is granted up front, so no permission
        // request has to be answered before the download.
        shadowOf(activity.application).grantPermissions(*activity.requiredPermissions)
        choose(activity, ExportFormat.EBU)
        activity.findViewById<android.view.View>(R.id.exportButton).performClick()
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // This format goes to DownloadManager instead of a document picker, so the test waits for
        // the first enqueued request.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (downloads.requestCount > 0) break
            Thread.sleep(25)
        }
        val request = shadowOf(downloads.getRequest(0))
        assertTrue(request.uri.toString(), request.uri.toString().startsWith(TestBackend.server.baseUrl + "files/"))
    }

    @Test
    fun subtitleFormatsAreOfferedOnlyForSubtitlesAndCaptions() {
        // Captions and translated subtitles add SRT, VTT and EBU-STL between JSON and TXT, while
        // TranscriptFixture(true) uses the default transcription type.
        val plain = listOf("Word", "RTF", "JSON", "TXT", "CSV")
        val subtitles = listOf("Word", "RTF", "JSON", "SRT", "VTT", "EBU-STL", "TXT", "CSV")
        assertEquals(plain, offered(open(TranscriptFixture(true)).get()))
        assertEquals(subtitles, offered(open(TranscriptFixture(true, "captions")).get()))
        assertEquals(subtitles, offered(open(TranscriptFixture(true, "translatedSubtitles")).get()))
    }

    /** The export request the app sends once export is pressed on [format]'s settings. */
    private fun sentFor(activity: ExportActivity, format: ExportFormat, settings: () -> Unit): okhttp3.HttpUrl {
        choose(activity, format)
        settings()
        // Clearing just before the click makes index 0 the export request, not requests sent while
        // the screen opened. The interceptor adds to this synchronized list from an OkHttp thread,
        // so the loop below only sleeps and never idles the looper.
        TranscriptFixture.sent.clear()
        activity.findViewById<android.view.View>(R.id.exportButton).performClick()
        for (i in 0 until 200) {
            if (TranscriptFixture.sent.isNotEmpty()) return TranscriptFixture.sent[0]
            Thread.sleep(25)
        }
        throw AssertionError("nothing was sent")
    }

    /**
     * isShown also needs every ancestor to be visible, so a switch inside a hidden group counts as
     * not shown.
     */
    private fun shown(activity: ExportActivity, id: Int) = activity.findViewById<android.view.View>(id).isShown

    @Test
    fun eachFormatSendsTheSettingsItsScreenShows() {
        val fixture = TranscriptFixture(validated = true, transcriptionType = "captions")
        val record = fixture.recording
        fun text(activity: ExportActivity, id: Int, value: String) = activity.findViewById<android.widget.EditText>(id).setText(value)
        fun off(activity: ExportActivity, id: Int) { activity.findViewById<android.widget.CompoundButton>(id).isChecked = false }

        var activity = open(fixture).get()
        // Each format gets a newly opened activity, so no earlier choice or setting carries over.
        var url = sentFor(activity, ExportFormat.WORD) {
            assertTrue(shown(activity, R.id.timestampSwitch) && shown(activity, R.id.speakerSwitch))
            assertFalse(shown(activity, R.id.onlyHighlightsSwitch) || shown(activity, R.id.maxCharsEt) || shown(activity, R.id.maxRowsEt))
            off(activity, R.id.timestampSwitch)
            activity.findViewById<android.widget.CompoundButton>(R.id.speakerSwitch).isChecked = true
        }
        // Word, JSON, TXT and CSV put jobId in the path, while VTT puts recordId there. SRT and
        // STL use transcription endpoints with recordId as a query parameter.
        assertEquals("/api/v2/export/${record.jobId}/docx", url.encodedPath)
        assertEquals("false", url.queryParameter("includeTimestamps"))
        assertEquals("true", url.queryParameter("includeSpeakers"))
        // The filename parameter carries the full display name Interview.raw, not the .docx title
        // the picker suggests.
        assertEquals("Interview.raw", url.queryParameter("filename"))

        activity = open(fixture).get()
        url = sentFor(activity, ExportFormat.JSON) {
            assertTrue(shown(activity, R.id.onlyHighlightsSwitch) && shown(activity, R.id.maxCharsEt))
            assertFalse(shown(activity, R.id.highlightsSwitch) || shown(activity, R.id.maxRowsEt))
            off(activity, R.id.speakerSwitch)
            activity.findViewById<android.widget.CompoundButton>(R.id.timestampSwitch).isChecked = true
            activity.findViewById<android.widget.CompoundButton>(R.id.onlyHighlightsSwitch).isChecked = true
            text(activity, R.id.maxCharsEt, "30")
        }
        assertEquals("/api/v2/export/${record.jobId}/json", url.encodedPath)
        // The values are read in a fixed key order. Speakers is false because it was switched off,
        // timestamps and highlights-only are true because they were switched on, and the row limit
        // is 30 characters.
        assertEquals(listOf("false", "true", "true", "30"), listOf("includeSpeakers", "includeTimestamps", "highlightsOnly", "maxCharsPerRow").map { url.queryParameter(it) })

        activity = open(fixture).get()
        url = sentFor(activity, ExportFormat.SRT) {
            assertFalse(shown(activity, R.id.timestampSwitch) || shown(activity, R.id.speakerSwitch))
            text(activity, R.id.maxCharsEt, "20"); text(activity, R.id.maxRowsEt, "1")
        }
        assertEquals("/api/v2/transcription/export-srt", url.encodedPath)
        assertEquals(listOf(record.recordId, "20", "1"), listOf("recordId", "maxCharsPerRow", "maxNumberOfRows").map { url.queryParameter(it) })

        activity = open(fixture).get()
        url = sentFor(activity, ExportFormat.VTT) { text(activity, R.id.maxCharsEt, "32"); text(activity, R.id.maxRowsEt, "2") }
        assertEquals("/api/v2/export/${record.recordId}/vtt", url.encodedPath)
        assertEquals(listOf("32", "2"), listOf("maxCharsPerRow", "maxNumberOfRows").map { url.queryParameter(it) })

        // These three formats show only the no-settings note and are checked only for their
        // request path.
        for ((format, path) in listOf(ExportFormat.TEXT to "/api/v2/export/${record.jobId}/txt", ExportFormat.CSV to "/api/v2/export/${record.jobId}/csv",
                ExportFormat.EBU to "/api/v2/transcription/export-stl")) {
            activity = open(fixture).get()
            url = sentFor(activity, format) {
                assertTrue(shown(activity, R.id.noSettingsTv))
                assertFalse(shown(activity, R.id.timestampSwitch) || shown(activity, R.id.maxCharsEt))
            }
            assertEquals(path, url.encodedPath)
        }
    }
}
