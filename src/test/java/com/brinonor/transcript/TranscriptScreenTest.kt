// Tests of the transcript screen and its rules.
package com.brinonor.transcript

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinonor.R
import com.brinonor.TestBackend
import com.brinonor.presentation.transcription.activity.TranscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class TranscriptScreenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            // Only the access matters: it makes the test backend exist before the first fixture is
            // built.
            TestBackend.server
        }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Drains the main looper before each check so posted work runs, trying up to 300 times, 20 ms
     * apart (about 6 s), before failing with what.
     */
    private fun until(what: String, condition: () -> Boolean) {
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError(what)
    }

    private fun open(fixture: TranscriptFixture): TranscriptionActivity {
        // Robolectric's media player needs media info for its data source. This gives every source
        // 4000 ms of duration, matching the four seconds of fixture audio, with no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        val activity = Robolectric.buildActivity(TranscriptionActivity::class.java,
            Intent().putExtra("keyRecording", fixture.recording)).setup().get()
        // The elvis binds tighter than >, so a missing adapter counts as 0 rows and keeps waiting.
        until("the transcript is shown") { activity.findViewById<RecyclerView>(R.id.transcriptionRv).adapter?.itemCount ?: 0 > 0 }
        return activity
    }

    @Test
    fun aTranscriptOpensWithItsSegmentsAndPlaysAlong() {
        val fixture = TranscriptFixture(validated = true)
        val activity = open(fixture)
        assertEquals("Interview.raw", activity.findViewById<TextView>(R.id.recordingTitle).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.transcriptionRv)
        // Layout makes the list bind a view holder for every row before they are read.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val texts = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.textTv).text.toString()
        }
        assertTrue(texts.toString(), texts.joinToString(" ").contains("word1") && texts.joinToString(" ").contains("word3"))
        // Play and pause.
        ShadowLooper.idleMainLooper()
        val player = activity.mediaPlayer!!
        activity.findViewById<android.view.View>(R.id.playButton).performClick()
        assertTrue(player.isPlaying)
        // The words of the last second are underlined.
        val firstWord = activity.transcriptionResponse!!.segments[0].words[0]
        // Seeks 100 ms into the first word, for example to 300 ms for a word starting at 0.2 s.
        player.seekTo(((firstWord.start + 0.1) * 1000).toInt())
        ShadowLooper.idleMainLooper()
        // Runs one tick of the runnable directly instead of waiting for it to be scheduled, so the
        // underline reflects the position just set.
        app.transcription3.TranscriptionRunnable(activity, 3).run()
        assertEquals("word1", activity.transcriptAdapter.underlineBuilder.toString().trim())
        // Forward five seconds, back again.
        activity.findViewById<android.view.View>(R.id.playButton).performClick()
        assertTrue(!player.isPlaying)
        // A tapped row seeks there.
        val last = activity.transcriptAdapter.transcriptList.last() as com.brinonor.data.model.TranscriptItem
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Tapping the last row must move both the player and the seek bar to its start time in
        // milliseconds, for example 3800 for 3.8 s.
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals((last.startTime * 1000).toInt(), player.currentPosition)
        assertEquals((last.startTime * 1000).toInt(), activity.findViewById<android.widget.SeekBar>(R.id.seekBar).progress)
    }

    @Test
    fun theSpeedCyclesThroughFourSteps() {
        val activity = open(TranscriptFixture(validated = true))
        // With the player cleared, only the label is checked: four clicks go 1.5x, 2x, 0.5x and
        // back to 1x.
        activity.mediaPlayer = null
        val speed = activity.findViewById<TextView>(R.id.speed)
        val labels = (0 until 4).map { speed.performClick(); speed.text.toString() }
        assertEquals(listOf("1.5x", "2x", "0.5x", "1x"), labels)
    }

    @Test
    fun theRecordIsDeletedFromTheOptionsSheet() {
        val fixture = TranscriptFixture(validated = true)
        val activity = open(fixture)
        activity.findViewById<android.view.View>(R.id.optionsButton).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("OptionsDialogFragment") as androidx.fragment.app.DialogFragment
        // The second entry of the options sheet deletes the record. The screen then closes with
        // RESULT_OK and the backend list is empty.
        sheet.dialog!!.findViewById<android.view.View>(R.id.secondTv).performClick()
        until("the screen closes") { activity.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(0, fixture.list().size())
    }

    /**
     * An ActionMode that does nothing. It exists only to be passed to the selection callback, and
     * its menu is null.
     */
    private class Mode : android.view.ActionMode() {
        override fun setTitle(title: CharSequence?) {}
        override fun setTitle(resId: Int) {}
        override fun setSubtitle(subtitle: CharSequence?) {}
        override fun setSubtitle(resId: Int) {}
        override fun setCustomView(view: android.view.View?) {}
        override fun invalidate() {}
        override fun finish() {}
        override fun getMenu(): android.view.Menu? = null
        override fun getTitle(): CharSequence? = null
        override fun getSubtitle(): CharSequence? = null
        override fun getCustomView(): android.view.View? = null
        override fun getMenuInflater(): android.view.MenuInflater? = null
    }

    /** Selects [start]..[end] of the first row's text and picks [action] from the selection toolbar. */
    private fun act(activity: TranscriptionActivity, start: Int, end: Int, action: String) {
        val list = activity.findViewById<RecyclerView>(R.id.transcriptionRv)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val text = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textTv)
        text.requestFocus()
        // The selection is set on the row's Spannable text directly, with offsets counted in
        // characters of the first row.
        android.text.Selection.setSelection(text.text as android.text.Spannable, start, end)
        // The menu item carries only a title, so the callback has to tell the actions apart by
        // that title.
        text.customSelectionActionModeCallback.onActionItemClicked(Mode(), org.robolectric.fakes.RoboMenuItem().apply { setTitle(action) })
    }

    /**
     * A missing or non-array highlights field yields an empty list. Otherwise each highlight
     * becomes a start and end pair as the backend stores them.
     */
    private fun saved(fixture: TranscriptFixture) = fixture.transcript()["highlights"]?.takeIf { it.isJsonArray }?.asJsonArray
        ?.map { it.asJsonObject["startPosition"].asLong to it.asJsonObject["endPosition"].asLong } ?: emptyList()

    @Test
    fun highlightsAreMergedSplitAndSaved() {
        val fixture = TranscriptFixture(validated = true)
        val activity = open(fixture)
        act(activity, 0, 5, "Highlight")
        until("the highlight is saved") { saved(fixture) == listOf(0L to 5L) }
        // An overlapping highlight joins the first.
        act(activity, 3, 11, "Highlight")
        // 3..11 overlaps 0..5 on 3..5, so the two become the single range 0..11.
        until("the highlights are merged") { saved(fixture) == listOf(0L to 11L) }
        // Unhighlighting the middle splits it.
        act(activity, 6, 8, "Unhighlight")
        until("the highlight is split") { saved(fixture) == listOf(0L to 6L, 8L to 11L) }
        // The adapter's own highlights must match the saved split, 0..6 and 8..11, and they update
        // after the save, so this is waited for too.
        until("the rows show the saved highlights") {
            activity.transcriptAdapter.highlights.map { (it as com.brinonor.data.model.Highlight).let { h -> h.startPosition to h.endPosition } } == listOf(0L to 6L, 8L to 11L)
        }
        // Unhighlighting exactly one highlight removes it whole.
        act(activity, 8, 11, "Unhighlight")
        until("the highlight is removed") { saved(fixture) == listOf(0L to 6L) }
    }

    @Test
    fun copyingNeedsAValidatedEmail() {
        val activity = open(TranscriptFixture(validated = false))
        // Without a validated email, Copy opens the dialog tagged amberDialogTag and leaves the
        // clipboard empty. On the validated account the same selection, 0..5, copies word1.
        act(activity, 0, 5, "Copy")
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("amberDialogTag") != null)
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        assertTrue(!clipboard.hasPrimaryClip())
        val validated = open(TranscriptFixture(validated = true))
        act(validated, 0, 5, "Copy")
        assertEquals("word1", validated.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun anEditedTitleIsShownOnReturn() {
        val activity = open(TranscriptFixture(validated = true))
        activity.findViewById<android.view.View>(R.id.optionsButton).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("OptionsDialogFragment") as androidx.fragment.app.DialogFragment
        sheet.dialog!!.findViewById<android.view.View>(R.id.firstTv).performClick()
        val edit = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1100, edit.requestCode)
        assertEquals("Interview.raw", edit.intent.getStringExtra("keyRecordTitle"))
        shadowOf(activity).receiveResult(edit.intent, android.app.Activity.RESULT_OK, Intent().putExtra("KEY_TITLE_MODIFIED", "Board meeting"))
        ShadowLooper.idleMainLooper()
        assertEquals("Board meeting", activity.findViewById<TextView>(R.id.recordingTitle).text.toString())
    }

    @Test
    fun exportNeedsAValidatedEmailElseOffersTheWelcomeMailAgain() {
        val fixture = TranscriptFixture(validated = false)
        val activity = open(fixture)
        activity.findViewById<android.view.View>(R.id.exportButton).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("amberDialogTag") as androidx.fragment.app.DialogFragment
        // The mail count is taken before the close click, so exactly one more mail proves the
        // welcome mail was sent again.
        val mails = TestBackend.server.outbox.count { it.to == fixture.email }
        dialog.requireView().findViewById<android.view.View>(R.id.closeButton).performClick()
        until("the welcome mail is sent again") { TestBackend.server.outbox.count { it.to == fixture.email } == mails + 1 }
        // No activity is started for the unvalidated account, while the validated one goes
        // straight to the export screen.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val validated = open(TranscriptFixture(validated = true))
        validated.findViewById<android.view.View>(R.id.exportButton).performClick()
        val started = shadowOf(validated).nextStartedActivity
        assertEquals(com.brinonor.presentation.export.activity.ExportActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aVideoPlaysThroughExoPlayerInItsView() {
        val fixture = TranscriptFixture(validated = true)
        // The same recording marked as video makes the screen play it through ExoPlayer in
        // videoView instead of the media player.
        val video = fixture.recording.copy(isVideo = true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        val activity = Robolectric.buildActivity(TranscriptionActivity::class.java, Intent().putExtra("keyRecording", video)).setup().get()
        until("the transcript is shown") { activity.findViewById<RecyclerView>(R.id.transcriptionRv).adapter?.itemCount ?: 0 > 0 }
        val view = activity.findViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.videoView)
        assertTrue(view.player === activity.simpleExoPlayer)
        assertEquals(1, activity.simpleExoPlayer.mediaItemCount)
        assertEquals(0f, activity.simpleExoPlayer.volume)
        activity.findViewById<android.view.View>(R.id.playButton).performClick()
        assertTrue(activity.simpleExoPlayer.playWhenReady)
        assertEquals(android.view.View.VISIBLE, view.visibility)
    }

    @Test
    fun aRecordOfAnotherUserClosesWithTheBackendsMessage() {
        val other = TranscriptFixture(validated = true)
        // The second fixture signs in as its own account and overwrites the stored session.
        // Opening the first fixture's recording therefore asks for another user's record, and the
        // screen closes showing the backend's message.
        TranscriptFixture(validated = true)
        val activity = Robolectric.buildActivity(TranscriptionActivity::class.java, Intent().putExtra("keyRecording", other.recording)).setup().get()
        until("the screen closes") { activity.isFinishing }
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Username and recordId don't match"))
        assertEquals("DEFAULT", activity.recording!!.status)
    }

    @Test
    fun theWordsThatStartedInTheLastSecondAreUnderlined() {
        val activity = open(TranscriptFixture(validated = true))
        val player = activity.mediaPlayer!!
        player.start()
        // Seeks to the given second, runs one tick and returns the underlined words. A word counts
        // while it started in the second up to the position, end included: at 1.2 s word1, which
        // started at 0.2 s, is still underlined. At 2.5 s the window 1.5..2.5 holds no start, so
        // the result is empty.
        fun at(seconds: Double): String {
            player.seekTo((seconds * 1000).toInt())
            ShadowLooper.idleMainLooper()
            app.transcription3.TranscriptionRunnable(activity, 3).run()
            return activity.transcriptAdapter.underlineBuilder.toString().trim()
        }
        // Words start at 0.2, 1.4, 2.6 and 3.8 s.
        assertEquals(listOf("word1", "word1", "word2", "", "word3", "word4"),
            listOf(at(0.25), at(1.2), at(1.5), at(2.5), at(3.0), at(3.9)))
    }
}
