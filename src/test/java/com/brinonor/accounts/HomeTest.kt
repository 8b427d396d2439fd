/*
 * Exercises the home activity under Robolectric with the app started through Accounts and, in most
 * tests, a freshly signed-up and signed-in user. Results from the recorder are fed back with
 * receiveResult. The bus events they cause are gathered by posted, which subscribes, runs the
 * action, drains the main looper and unsubscribes. The e-mail validation tests reach the dialog
 * through the transcript screen's export button, then read the backend's outbox to resend and
 * confirm the welcome mail before the user is fetched again.
 */
package com.brinonor.accounts

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.actions.ProfileFragment
import app.events.RxBus
import app.events.UpdateTranscriptionsEvent
import app.evlalor.EvlaLorFragment
import app.session.SessionPreferences
import com.brinonor.R
import com.brinonor.TestBackend
import com.brinonor.presentation.export.activity.ExportActivity
import com.brinonor.presentation.home.HomeActivity
import com.brinonor.presentation.recording.activity.RecordingActivity
import com.brinonor.presentation.register.activities.RegisterActivity
import com.brinonor.presentation.transcription.activity.TranscriptionActivity
import com.google.android.material.tabs.TabLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The home screen: its tabs, a new recording handed to the list, back, the registration on
 * top; and the e-mail validation dialog: sending the welcome mail again and checking anew.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtBackend() {
            // Touching the server once before the class's tests runs its initialisation before any
            // app starts.
            TestBackend.server
        }
    }

    /**
     * Stops the global Koin context after each test so the next test can start the app again.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Returns the new account's address, which the mail tests use to find its messages in the
     * outbox.
     */
    private fun signedIn(): String {
        val email = Accounts.signUp()
        Accounts.signIn(Accounts.startApp(), email)
        return email
    }

    /**
     * setup() creates, starts and resumes the activity, so its fragments and views exist when this
     * returns.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * single() fails the test unless exactly one list fragment is attached.
     */
    private fun HomeActivity.list() = supportFragmentManager.fragments.filterIsInstance<EvlaLorFragment>().single()

    /** The events posted on the bus while [action] runs. */
    private fun <T : Any> posted(type: Class<T>, action: () -> Unit): List<T> {
        val events = ArrayList<T>()
        val subscription = RxBus.observeEvents(type).subscribe { events.add(it) }
        action()
        // Runs work the action queued on the main looper, so events posted from there are counted
        // before the subscription is disposed.
        ShadowLooper.idleMainLooper()
        subscription.dispose()
        return events
    }

    @Test
    fun homeShowsItsTabsAndHandsANewRecordingToTheList() {
        signedIn()
        val home = home()
        val tabs = home.findViewById<TabLayout>(R.id.bottomTabLayout)
        assertEquals(listOf(home.getString(R.string.my_recordings), home.getString(R.string.text_completed_content)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val list = home.list()
        // Nothing is started when home is created, so the next read of started activities sees
        // only what the button starts.
        assertNull(shadowOf(home).nextStartedActivity)

        home.findViewById<View>(R.id.newRecordButton).performClick()
        val recorder = shadowOf(home).nextStartedActivityForResult
        assertEquals(RecordingActivity::class.java.name, recorder.intent.component!!.className)
        // A recording saved meanwhile is among the list's files once the result is handed on.
        File(home.getExternalFilesDir("Records"), "new.m4a").writeBytes(ByteArray(1))
        val events = posted(UpdateTranscriptionsEvent::class.java) {
            shadowOf(home).receiveResult(recorder.intent, Activity.RESULT_OK,
                Intent().putExtra("keyUploadBatchId", "b1").putExtra("keyRecordId", "r1"))
        }
        // The extras land in the event: batch id "b1" and record id "r1" as its third and fourth
        // values, with false, null and false elsewhere.
        assertEquals(listOf(UpdateTranscriptionsEvent(false, null, "b1", "r1", false)), events)
        assertTrue(list.recordFiles!!.any { it.name == "new.m4a" })

        // Selecting the second tab, labelled text_completed_content, attaches one profile fragment
        // once the looper is drained.
        tabs.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        assertEquals(1, home.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().size)
    }

    @Test
    fun registrationOpensOnTopOnlyWhenRequired() {
        Accounts.startApp()
        // No one is signed in here; only this flag, committed synchronously before home is built,
        // leads to registration being started.
        SessionPreferences.preferences.edit().putBoolean(SessionPreferences.KEY_REGISTRATION_REQUIRED, true).commit()
        val home = home()
        assertEquals(RegisterActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Registration opens on top, so home stays alive beneath it.
        assertFalse(home.isFinishing)
    }

    @Test
    fun onlyAnAcceptedRecordingIsPostedAndOneWithoutDataAsTheDefault() {
        signedIn()
        val home = home()
        home.findViewById<View>(R.id.newRecordButton).performClick()
        val recorder = shadowOf(home).nextStartedActivityForResult
        // A cancelled result posts nothing even with a record id, while an accepted one with no
        // data posts an event built from its defaults.
        assertEquals(emptyList<Any>(), posted(UpdateTranscriptionsEvent::class.java) {
            shadowOf(home).receiveResult(recorder.intent, Activity.RESULT_CANCELED, Intent().putExtra("keyRecordId", "r1"))
        })
        assertEquals(listOf(UpdateTranscriptionsEvent()), posted(UpdateTranscriptionsEvent::class.java) {
            shadowOf(home).receiveResult(recorder.intent, Activity.RESULT_OK, null)
        })
    }

    @Test
    fun backOnTheListTabEndsTheSearchFirstThenLeaves() {
        signedIn()
        val home = home()
        val search = home.list().requireView().findViewById<EditText>(R.id.searchBar)
        // Focus and text put the list in search; the first back only clears the text, and the
        // second finishes home.
        search.requestFocus()
        search.setText("inter")
        home.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(home.isFinishing)
        assertEquals("", search.text.toString())
        home.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(home.isFinishing)
    }

    /** The transcript screen's export, which a user with an unconfirmed address may not use. */
    private fun export(screen: TranscriptionActivity): Intent? {
        // A null return means the export screen was not started and the dialog was shown in its
        // place.
        screen.findViewById<View>(R.id.exportButton).performClick()
        ShadowLooper.idleMainLooper()
        return shadowOf(screen).nextStartedActivity
    }

    private fun dialog(screen: TranscriptionActivity) =
        screen.supportFragmentManager.findFragmentByTag("amberDialogTag") as DialogFragment

    private fun click(screen: TranscriptionActivity, button: Int) {
        dialog(screen).requireView().findViewById<View>(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun confirm(email: String) {
        // The link is the text after the first ": " in the newest mail to this address, and check
        // fails the test on a non-success response.
        val link = TestBackend.server.outbox.last { it.to == email }.body.substringAfter(": ")
        OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { check(it.isSuccessful) }
    }

    /** The transcript screen right after sign-in, before any screen has loaded the user. */
    private fun transcriptScreen(): TranscriptionActivity = Robolectric.buildActivity(TranscriptionActivity::class.java).setup().get()

    @Test
    fun theWelcomeMailIsSentAgainAndTheConfirmedAddressCheckedAnew() {
        val email = signedIn()
        val screen = transcriptScreen()
        // Counting the mails while the address is unconfirmed lets the wait below detect exactly
        // one more.
        assertNull(export(screen))
        val mails = TestBackend.server.outbox.count { it.to == email }
        click(screen, R.id.closeButton)
        Accounts.waitFor("the welcome mail") { TestBackend.server.outbox.count { it.to == email } == mails + 1 }
        confirm(email)

        // Confirming on the server alone changes nothing on the device: export stays behind the
        // dialog until the cancel button has the user fetched again.
        assertNull(export(screen))
        click(screen, R.id.cancelButton)
        // The wait is on the stored user's flag, since the export check follows that copy.
        Accounts.waitFor("the user checked anew") { SessionPreferences.getUser().emailValidated }
        assertEquals(ExportActivity::class.java.name, export(screen)!!.component!!.className)
    }

    @Test
    fun anUnconfirmedAddressCheckedAnewStillKeepsExportBehindTheDialog() {
        signedIn()
        val screen = transcriptScreen()
        assertNull(export(screen))
        click(screen, R.id.cancelButton)
        // The flag stays false here, so the wait is on the user key appearing in preferences
        // instead.
        Accounts.waitFor("the user checked anew") { SessionPreferences.preferences.contains(SessionPreferences.userKey) }
        assertFalse(SessionPreferences.getUser().emailValidated)
        assertNull(export(screen))
        // After the refused export the dialog is still attached.
        assertTrue(dialog(screen).isAdded)
    }
}
