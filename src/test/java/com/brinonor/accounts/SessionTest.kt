/*
 * Covers forced logout and token refresh with a real sign-in on the test backend and the app's
 * ApiService from Koin, started fresh before each test. Logout is driven by starting the splash
 * activity with the logout extra. The test then checks preferences, the recording table and that
 * no screen was started. The refresh tests overwrite the stored tokens directly and call getUser.
 * They read what the call returns, the stored tokens and the activities the application was asked
 * to start.
 */
package com.brinonor.accounts

import android.content.Intent
import api.ApiService
import app.session.SessionPreferences
import com.brinonor.BrinoNorApp
import com.brinonor.TestBackend
import com.brinonor.data.model.Recording
import com.brinonor.presentation.splash.SplashActivity
import constants.AppConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

import java.util.concurrent.Executors

/** The logout a failed refresh forces, and the auth headers with their refresh. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtBackend() {
            // Touching the server once before the class's tests runs its initialisation before any
            // app starts.
            TestBackend.server
        }
    }

    private lateinit var koin: Koin
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        koin = Accounts.startApp()
    }

    @After
    fun stop() = stopKoin()

    /** The screens started since the last look, in the order they were started. */
    private fun nextScreens(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className.substringAfterLast('.') }.toList().reversed()

    @Test
    fun aForcedLogoutEndsTheSessionClearsLocalDataAndCloses() {
        Accounts.signIn(koin, Accounts.signUp())
        // A recording stored only as local, so its absence afterwards shows that the logout
        // cleared the table.
        val recording = Recording(filePath = "/r/a.m4a", numberOfSpeakers = 1, language = "en-US", created = 1L, nrAudioSeconds = 3,
            recordId = "r-1", audioDisplayFileName = "a.m4a", audioType = "audio/mp4", jobType = "local")
        // The insert runs on its own thread, and get() waits for it to finish.
        Executors.newSingleThreadExecutor().submit { BrinoNorApp.database.recordingDao().insert(recording) }.get()
        val api = koin.get<ApiService>()

        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(app, SplashActivity::class.java).putExtra(AppConstants.KEY_LOGOUT, true)).setup().get()
        // Logout is done once the splash screen finishes.
        Accounts.waitFor("the logout") { splash.isFinishing }

        assertNull(SessionPreferences.preferences.getString(SessionPreferences.KEY_ACCESS_TOKEN, null))
        assertEquals(0, Executors.newSingleThreadExecutor().submit<Int> { BrinoNorApp.database.recordingDao().getAllRecordings().size }.get())
        // The splash screen finishes without starting another screen.
        assertTrue(nextScreens().isEmpty())
        // The server ended the session too: its old token no longer opens the account.
        assertEquals(401, (runCatching { api.getUser().blockingGet() }.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceAndTheCallRetried() {
        val email = Accounts.signUp()
        Accounts.signIn(koin, email)
        val refresh = SessionPreferences.preferences.getString(SessionPreferences.KEY_REFRESH_TOKEN, null)
        // Committed synchronously, so the next call sends the bad token.
        SessionPreferences.preferences.edit().putString(SessionPreferences.KEY_ACCESS_TOKEN, "expired").commit()

        // The call still returns the user: the expired token leads to one refresh and a retried
        // call.
        assertEquals(email, koin.get<ApiService>().getUser().blockingGet().email)
        assertNotEquals("expired", SessionPreferences.preferences.getString(SessionPreferences.KEY_ACCESS_TOKEN, null))
        // Both tokens are replaced, the refresh token as well as the access token.
        assertNotEquals(refresh, SessionPreferences.preferences.getString(SessionPreferences.KEY_REFRESH_TOKEN, null))
        assertTrue(nextScreens().isEmpty())
    }

    @Test
    fun aRefusedRefreshSendsTheUserBackToLaunchToLogOut() {
        Accounts.signIn(koin, Accounts.signUp())
        // Both tokens are unusable, so the refresh fails too.
        SessionPreferences.preferences.edit().putString(SessionPreferences.KEY_ACCESS_TOKEN, "expired")
            .putString(SessionPreferences.KEY_REFRESH_TOKEN, "revoked").commit()

        // The 401 reaches the caller instead of another retry.
        assertEquals(401, (runCatching { koin.get<ApiService>().getUser().blockingGet() }.exceptionOrNull() as HttpException).code())
        val launch = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        assertTrue(launch.getBooleanExtra(AppConstants.KEY_LOGOUT, false))
        // The read defaults to true, so false proves the flag that allows fetching a refresh token
        // was written off.
        assertFalse(SessionPreferences.preferences.getBoolean(SessionPreferences.KEY_ALLOW_FETCHING_REFRESH_TOKEN, true))
    }
}
