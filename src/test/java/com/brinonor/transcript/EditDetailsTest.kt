/*
 * Runs one Robolectric test of the recording details editor. The editor opens with a record id,
 * title and notes passed as extras. The test saves a new title and notes, then checks both the
 * result handed back to the caller and what the backend now stores. TranscriptFixture supplies the
 * signed-in account and its single recording.
 */
package com.brinonor.transcript

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.brinonor.R
import com.brinonor.TestBackend
import com.brinonor.presentation.velmeria.activity.VelmeRiaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EditDetailsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            // Only the access matters: it makes the test backend exist before any fixture calls
            // it, and the value is discarded.
            TestBackend.server
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aNewTitleAndNotesAreSavedAndHandedBack() {
        val fixture = TranscriptFixture(validated = true)
        val intent = Intent().putExtra("keyRecordId", fixture.recording.recordId)
            .putExtra("keyRecordTitle", "Interview.raw").putExtra("keyRecordNotes", "")
        val activity = Robolectric.buildActivity(VelmeRiaActivity::class.java, intent).setup().get()
        assertEquals("Interview.raw", activity.findViewById<EditText>(R.id.titleEt).text.toString())
        activity.findViewById<EditText>(R.id.titleEt).setText("Board meeting")
        activity.findViewById<EditText>(R.id.recordingNotesEt).setText("Budget for next year")
        activity.findViewById<android.view.View>(R.id.saveButton).performClick()
        // The save finishes the activity asynchronously. The loop drains the main looper up to 200
        // times, 25 ms apart (about 5 s), and falls through without failing, so a save that never
        // ends fails at the result asserts below.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) break
            Thread.sleep(25)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The new title comes back under KEY_TITLE_MODIFIED. The transcript screen test feeds the
        // same key back to show an edited title.
        assertEquals("Board meeting", shadowOf(activity).resultIntent.getStringExtra("KEY_TITLE_MODIFIED"))
        // The values are re-read from the backend list rather than trusted from the screen, and
        // the fixture account holds only this recording.
        val details = fixture.details()
        assertEquals("Board meeting", details["audioDisplayFileName"].asString)
        assertEquals("Budget for next year", details["notes"].asString)
    }
}
