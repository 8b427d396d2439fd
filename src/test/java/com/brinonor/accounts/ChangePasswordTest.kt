/*
 * Drives the password-change screen against the test backend. It first creates an app with a
 * signed-up, signed-in user whose profile is saved in session preferences, then checks typed
 * password pairs only by whether the submit button enables. The accepted pair is submitted, and
 * the test waits for the screen to finish. The change is then proved through the API: signing in
 * with the new password succeeds and with the old one fails.
 */
package com.brinonor.accounts

import android.widget.EditText
import android.widget.TextView
import api.ApiService
import app.session.SessionPreferences
import com.brinonor.R
import com.brinonor.TestBackend
import com.brinonor.data.model.request.LoginRequest
import com.brinonor.presentation.changepassword.activity.ChangePasswordActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtBackend() {
            // Reading the server once before the class's tests runs its initialisation before any
            // app instance is started.
            TestBackend.server
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun onlyAPasswordThatKeepsTheRuleAndMatchesIsSentAndThenSignsIn() {
        val koin = Accounts.startApp()
        val email = Accounts.signUp()
        Accounts.signIn(koin, email)
        val api = koin.get<ApiService>()
        // The user is saved before the screen is built, and setup() creates, starts and resumes
        // the activity at once.
        SessionPreferences.saveUser(api.getUser().blockingGet())

        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val password = screen.findViewById<EditText>(R.id.passwordEt)
        val confirm = screen.findViewById<EditText>(R.id.confirmPasswordEt)
        val submit = screen.findViewById<TextView>(R.id.submitButton)
        fun typed(first: String, second: String): Boolean {
            password.setText(first)
            confirm.setText(second)
            return submit.isEnabled
        }
        // Each rejected pair breaks one thing: seven characters, no capital, no digit, no symbol,
        // a leading space, and last two fields that differ only in their final character.
        assertFalse(typed("Short1!", "Short1!"))
        assertFalse(typed("newpass1!", "newpass1!"))
        assertFalse(typed("Newpass!!", "Newpass!!"))
        assertFalse(typed("Newpass12", "Newpass12"))
        assertFalse(typed(" Newpass1!", " Newpass1!"))
        assertFalse(typed("Newpass1!", "Newpass1?"))
        assertTrue(typed("Newpass1!", "Newpass1!"))

        submit.performClick()
        Accounts.waitFor("the update") { screen.isFinishing }
        assertTrue(runCatching { api.login(LoginRequest(email, "Newpass1!")).blockingGet() }.isSuccess)
        assertTrue(runCatching { api.login(LoginRequest(email, Accounts.PASSWORD)).blockingGet() }.isFailure)
    }
}
