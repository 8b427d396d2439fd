/*
 * Checks the home screen's profile tab and the edit-profile screen against the test backend, with
 * the app started through its Koin module. The first test follows one account from anonymous
 * through sign-up, credit, sign-in and a locally stored recording to logout. It waits on views and
 * the list's adapter because the user and recordings arrive asynchronously. The second test
 * submits edits that the screen or server reject and checks that the server's user and the stored
 * copy keep their values, then makes a valid edit that closes the screen.
 */
package com.brinonor.accounts

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.actions.ProfileFragment
import app.evlalor.EvlaLorFragment
import app.session.SessionPreferences
import com.brinonor.BrinoNorApp
import com.brinonor.R
import com.brinonor.data.model.Recording
import com.brinonor.TestBackend
import com.brinonor.presentation.editprofile.EditProfileActivity
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The profile tab anonymous and signed in, logout, and an edit the server refuses, through the
 * app's own Koin module.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtBackend() {
            // Touching the server once before the class's tests runs its initialisation before any
            // app starts.
            TestBackend.server
        }
    }

    @After
    fun stop() = stopKoin()

    private fun startApp(): Koin = Accounts.startApp()

    private fun profileTab(): ProfileFragment = Accounts.profileTab(Accounts.home())

    /**
     * requireView fails the test if the fragment has no view.
     */
    private fun ProfileFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun anonymousSeesSignUpAndASignedInUserTheirNameAndBalanceUntilLogout() {
        val koin = startApp()
        val anonymous = profileTab()
        assertEquals(anonymous.getString(R.string.anonymous), anonymous.text(R.id.userFullNameTv))
        // While anonymous, the row under the balance reads sign_up and is visible.
        assertEquals(anonymous.getString(R.string.sign_up), anonymous.text(R.id.oneHourTv))
        assertTrue(anonymous.requireView().findViewById<View>(R.id.oneHourTv).isShown)

        val email = Accounts.signUp()
        // 5400 seconds of credit, which is 90 minutes, shown below as 1:30:00.
        TestBackend.server.grantCredit(email, 5400)
        Accounts.signIn(koin, email)
        // A recording kept only on this device, which the home screen's list shows.
        val dao = BrinoNorApp.database.recordingDao()
        // The insert runs on its own thread, and get() blocks until it is done, so the row exists
        // before the tab is opened.
        Executors.newSingleThreadExecutor().submit { dao.insert(Recording(filePath = "memo.wav", numberOfSpeakers = 1, created = 1,
            nrAudioSeconds = 1, audioDisplayFileName = "memo.wav", audioType = "audio/wav", jobType = "local")) }.get()
        val profile = profileTab()
        val list = profile.parentFragmentManager.fragments.filterIsInstance<EvlaLorFragment>().single()
        // Seeing the recording in the adapter first means the later empty check shows that logout
        // removed it.
        Accounts.waitFor("the list") { list.recordingAdapter.items.isNotEmpty() }
        Accounts.waitFor("the user") { profile.text(R.id.userFullNameTv) == "Ann Smit" }
        assertEquals("1:30:00", profile.text(R.id.timeLeftValueTv))
        // The row under the balance opens the account's details, the edit-profile screen.
        profile.requireView().findViewById<View>(R.id.oneHourTv).performClick()
        assertEquals(EditProfileActivity::class.java.name, shadowOf(profile.requireActivity()).nextStartedActivity.component!!.className)

        // The logout icon opens a confirmation among the fragment's children, and its deleteBtn
        // confirms.
        profile.requireView().findViewById<View>(R.id.logoutIV).performClick()
        ShadowLooper.idleMainLooper()
        // single() requires exactly one child fragment, the confirmation just opened.
        profile.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.deleteBtn).performClick()
        Accounts.waitFor("the logout") { profile.text(R.id.userFullNameTv) == profile.getString(R.string.anonymous) }
        assertNull(SessionPreferences.preferences.getString(SessionPreferences.KEY_ACCESS_TOKEN, null))
        // The device's recordings go with the account, from the database and the list.
        Accounts.waitFor("the cleared list") { list.recordingAdapter.items.isEmpty() }
        // Read back on another thread, the table holds no recordings after logout.
        assertTrue(Executors.newSingleThreadExecutor().submit(Callable { dao.getAllRecordings() }).get().isEmpty())
    }

    @Test
    fun anEmptyNameOrAnEditTheServerRefusesLeavesTheScreenOpen() {
        val koin = startApp()
        Accounts.signIn(koin, Accounts.signUp())
        SessionPreferences.saveUser(koin.get<api.ApiService>().getUser().blockingGet())
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // The country list loads asynchronously, and the edits below pick countries from it.
        Accounts.waitFor("the countries") { edit.countryList.isNotEmpty() }
        // A country not in the list: the screen stays open, and both the server's user and the
        // stored copy keep NL.
        edit.findViewById<EditText>(R.id.countryAutoTv).setText("Atlantis")
        edit.findViewById<View>(R.id.finishButton).performClick()
        // A fixed pause gives any request time to run before the looper is drained and finishing
        // is checked.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertFalse(edit.isFinishing)
        assertEquals("NL", koin.get<api.ApiService>().getUser().blockingGet().countryCode)
        assertEquals("NL", SessionPreferences.getCurrentUser().countryCode)
        // A first name of spaces passes the screen, and the server refuses it: the stored user keeps its name.
        val firstName = SessionPreferences.getCurrentUser().firstName
        edit.findViewById<EditText>(R.id.firstNameEt).setText(" ")
        // The country is set back to NL's listed name, so only the first name can cause a refusal.
        edit.findViewById<EditText>(R.id.countryAutoTv).setText(edit.countryList.first { it.countryCode == "NL" }.countryName)
        edit.findViewById<View>(R.id.finishButton).performClick()
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertFalse(edit.isFinishing)
        assertEquals(firstName, SessionPreferences.getCurrentUser().firstName)
        // An emptied first name is marked missing once typing stops, and nothing is sent.
        edit.findViewById<EditText>(R.id.firstNameEt).setText("")
        // Waits past the delay after the last keystroke, then drains the looper so the field's
        // error is set.
        Thread.sleep(2100)
        ShadowLooper.idleMainLooper()
        assertEquals(edit.getString(R.string.missing_information), edit.findViewById<TextInputLayout>(R.id.firstNameIl).error)
        edit.findViewById<View>(R.id.finishButton).performClick()
        // No wait is needed, because the click sends nothing and the screen stays open.
        assertFalse(edit.isFinishing)

        edit.findViewById<EditText>(R.id.firstNameEt).setText("Anna")
        edit.findViewById<EditText>(R.id.countryAutoTv).setText(edit.countryList.first { it.countryCode == "NL" }.countryName)
        edit.findViewById<View>(R.id.finishButton).performClick()
        Accounts.waitFor("the update") { edit.isFinishing }
        // The server's user now carries the new first name.
        assertTrue(koin.get<api.ApiService>().getUser().blockingGet().firstName == "Anna")
    }
}
