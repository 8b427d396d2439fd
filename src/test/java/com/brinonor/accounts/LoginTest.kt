/*
 * Sign-in tests that inherit Koin, home and the register screen from RegisterScreenTest, which
 * opens that screen from the profile tab before each test. They move between the chooser, sign-in
 * and sign-up fragments by clicking, and read the fragment in the container through shown. They
 * wait on the real test backend for the sign-in, the refusal toast or the reset mail. Field checks
 * are read only after afterTyping has let their delay pass.
 */
package com.brinonor.accounts

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import app.auth.ui.LoginFragment
import app.auth.ui.SignUpFragment
import app.session.SessionPreferences
import com.brinonor.R
import com.brinonor.TestBackend
import com.brinonor.presentation.home.HomeActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The account chooser, sign-in with its field rule and wrong password, and the forgotten password. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : RegisterScreenTest() {

    @Test
    fun theChooserOpensSignInAndSignUpForTheChosenAccountType() {
        click(R.id.signInTV)
        assertTrue(shown() is LoginFragment)
        // shown() drains the looper so the chooser is back in the container before its radio
        // button is looked up.
        screen.onBackPressed()
        shown()
        screen.findViewById<RadioButton>(R.id.businessButton).isChecked = true
        click(R.id.continueWithEmail)
        // With the business button checked, the sign-up fragment opens for a non-consumer account.
        assertFalse((shown() as SignUpFragment).isConsumer)
    }

    @Test
    fun signInNeedsAnEmailAndEightCharactersThenKeepsTheSessionAndShowsHome() {
        val email = Accounts.signUp()
        click(R.id.signInTV)
        shown()
        val login = screen.findViewById<View>(R.id.loginButton)
        // An invalid address keeps login disabled even with a valid password, and puts
        // invalid_email on the address field.
        type(R.id.emailEt, "not-an-email")
        type(R.id.passwordEt, Accounts.PASSWORD)
        afterTyping()
        assertFalse(login.isEnabled)
        assertEquals(screen.getString(R.string.invalid_email), screen.findViewById<TextInputLayout>(R.id.emailIl).error)
        type(R.id.emailEt, email)
        // Seven characters, one short of the eight the button needs.
        type(R.id.passwordEt, "Secret1")
        afterTyping()
        assertFalse(login.isEnabled)
        type(R.id.passwordEt, Accounts.PASSWORD)
        afterTyping()
        assertTrue(login.isEnabled)

        login.performClick()
        Accounts.waitFor("the sign-in") { screen.isFinishing }
        // The screen finishes with RESULT_OK, and the session token now stored on the device is
        // one the server knows.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertNotNull(SessionPreferences.preferences.getString(SessionPreferences.KEY_ACCESS_TOKEN, null))
        assertNotNull(TestBackend.server.sessionUser(SessionPreferences.preferences.getString(SessionPreferences.KEY_SESSION_TOKEN, null)))
        // Home, still alive under the closed screen, shows the signed-up account's name.
        accountShownOnHome("Ann Smit")
        // A relaunch while signed in opens home alone.
        assertEquals(listOf(HomeActivity::class.java.name), Accounts.launch().map { it.component!!.className })
    }

    @Test
    fun aWrongPasswordIsToldAndKeepsNoSession() {
        val email = Accounts.signUp()
        click(R.id.signInTV)
        shown()
        type(R.id.emailEt, email)
        type(R.id.passwordEt, "Wrong123!")
        click(R.id.loginButton)
        // The toast is the only sign that the server answered, so the wait is on its text.
        Accounts.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.error_wrong_email_or_password), ShadowToast.getTextOfLatestToast())
        // No access token is stored, and the screen stays open for another try.
        assertNull(SessionPreferences.preferences.getString(SessionPreferences.KEY_ACCESS_TOKEN, null))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aForgottenPasswordMailsAResetMessage() {
        val email = Accounts.signUp()
        click(R.id.signInTV)
        shown()
        click(R.id.forgotPassword)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.emailEt).setText(email)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Accounts.waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() != null }
        // Only mails to this address whose subject starts with "Reset" count, and exactly one is
        // expected.
        assertEquals(listOf("Reset your password"), TestBackend.server.outbox.filter { it.to == email }.map { it.subject }.filter { it.startsWith("Reset") })
    }
}
