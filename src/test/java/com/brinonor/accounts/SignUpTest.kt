/*
 * Drives sign-up through Robolectric against the test backend, from the chooser through the email
 * and password step to the profile step that creates the account. The helpers are meant to run in
 * order. stepOne fills and submits the first step. stepTwo waits until the profile fragment is
 * showing with its countries and sectors loaded. fillNames types the profile fields every account
 * needs. signedInUser waits for the screen to finish, then reads the new account back from the
 * backend using the session token the app stored. Each wait has to pass before the next step's
 * views are touched.
 */
package com.brinonor.accounts

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.auth.ui.CompleteProfileFragment
import app.auth.ui.SignUpFragment
import app.session.SessionPreferences
import com.brinonor.R
import com.brinonor.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign up: the email and password step, then the profile step that creates the account and logs in. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest : RegisterScreenTest() {

    /** The chooser and the first step, up to the tap on "sign up". */
    private fun stepOne(email: String, business: Boolean = false) {
        // The business choice has to be made on the chooser, before continuing. The business test
        // then expects userType BUSINESS. Leaving the default gives a consumer profile, which the
        // first test reads back as isConsumer.
        if (business) screen.findViewById<RadioButton>(R.id.businessButton).isChecked = true
        click(R.id.continueWithEmail)
        shown()
        type(R.id.emailEt, email)
        type(R.id.passwordEt, Accounts.PASSWORD)
        type(R.id.confirmPasswordEt, Accounts.PASSWORD)
        // The field-mistakes test shows this button stays disabled while a field is invalid.
        // Asserting here makes a bad field fail fast, instead of surfacing later as a click that
        // silently did nothing.
        assertTrue(screen.findViewById<View>(R.id.signUpButton).isEnabled)
        click(R.id.signUpButton)
    }

    /**
     * The profile step once its countries and sectors have come: a name checked before the
     * countries are there fails the check and ends the field checks.
     */
    private fun stepTwo(): CompleteProfileFragment {
        // The sign-up click answers asynchronously, so the profile fragment is polled for rather
        // than cast at once.
        Accounts.waitFor("the profile step") { shown() is CompleteProfileFragment }
        val profile = shown() as CompleteProfileFragment
        // Reading countries throws until the load has set them, so runCatching turns that into a
        // false. The wait needs both that read to succeed and the progress dialog to be gone.
        Accounts.waitFor("the countries and sectors") { !profile.progressDialog.dialog.isShowing && runCatching { profile.countries }.isSuccess }
        return profile
    }

    /**
     * The sector is typed as its shown label, Education. The consumer test expects the backend to
     * store it as the code EDUCATION.
     */
    private fun fillNames() {
        type(R.id.firstNameEt, "Ann")
        type(R.id.lastNameEt, "Smit")
        type(R.id.sectorTv, "Education")
        afterTyping()
    }

    /**
     * Asserts RESULT_OK, a stored access token and the name on home. It then looks up the backend
     * account by the stored session token; the !! fails the test if no session user matches.
     */
    private fun signedInUser(): stubs.backend.Account {
        Accounts.waitFor("the sign-up and logins") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertNotNull(SessionPreferences.preferences.getString(SessionPreferences.KEY_ACCESS_TOKEN, null))
        accountShownOnHome("Ann Smit")
        return TestBackend.server.sessionUser(SessionPreferences.preferences.getString(SessionPreferences.KEY_SESSION_TOKEN, null))!!
    }

    @Test
    fun stepOneChecksTheEmailAndLinksTheTermsThenOpensTheProfileStep() {
        click(R.id.continueWithEmail)
        shown()
        val termsView = screen.findViewById<TextView>(R.id.termsAndPrivacyPolicy)
        val terms = termsView.text as Spanned
        // Sorting the spans by where they start makes last() the link that comes later in the
        // text. That link must start the web page with the privacy policy URL in the keyUrl extra.
        val links = terms.getSpans(0, terms.length, ClickableSpan::class.java).sortedBy { terms.getSpanStart(it) }
        assertEquals(2, links.size)
        links.last().onClick(termsView)
        assertEquals(screen.getString(R.string.url_privacy_policy), shadowOf(screen).nextStartedActivity.getStringExtra("keyUrl"))
        // Back from the email step returns to the chooser, which stepOne needs because it begins
        // by clicking continueWithEmail again.
        screen.onBackPressed()
        shown()

        // nanoTime makes each run's email new, so the backend does not answer with the
        // email-in-use error the third test checks for.
        val email = "new${System.nanoTime()}@example.org"
        stepOne(email)
        val profile = stepTwo()
        assertEquals(email, profile.email)
        assertTrue(profile.isConsumer)
    }

    @Test
    fun stepTwoCreatesTheAccountLogsInAndShowsItOnHome() {
        val email = "new${System.nanoTime()}@example.org"
        stepOne(email)
        stepTwo()
        // The country comes from the address the app calls from; a consumer picks a sector but fills no business fields.
        Accounts.waitFor("the country by address") { screen.findViewById<TextView>(R.id.countryAutoTv).text.isNotEmpty() }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.sectorIl).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.brinoNorUsageIl).visibility)
        fillNames()
        click(R.id.finishButton)

        val user = signedInUser()
        assertEquals(email, user.email)
        assertEquals("Ann Smit", "${user.firstName} ${user.lastName}")
        // The sector typed as the label Education arrives on the backend as EDUCATION.
        assertEquals("EDUCATION", user.sectorCode)
        assertEquals("CONSUMER", user.userType)
    }

    @Test
    fun anEmailInUseIsToldAndTheSignUpStaysOnStepOne() {
        // The email comes from Accounts.signUp(), and the test expects the backend to reject it as
        // already in use.
        stepOne(Accounts.signUp())
        // The toast appears only after the backend answers, so the test waits for any toast before
        // comparing its text.
        Accounts.waitFor("the email check") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.error_email_exists), ShadowToast.getTextOfLatestToast())
        assertTrue(shown() is SignUpFragment)
    }

    @Test
    fun fieldMistakesShowTheCodesOwnMessages() {
        click(R.id.continueWithEmail)
        shown()
        type(R.id.emailEt, "not-an-email")
        // Ab1! has four characters and gets the length message, not the message of another
        // password rule.
        type(R.id.passwordEt, "Ab1!")
        Accounts.waitFor("the field checks") { error(R.id.emailIl) != null && error(R.id.passwordIl) != null }
        assertEquals(screen.getString(R.string.invalid_email), error(R.id.emailIl))
        assertEquals(screen.getString(R.string.invalid_password_length), error(R.id.passwordIl))
        assertFalse(screen.findViewById<View>(R.id.signUpButton).isEnabled)

        // Back to the chooser, so the second half can run a full valid first step.
        screen.onBackPressed()
        shown()
        stepOne("new${System.nanoTime()}@example.org")
        stepTwo()
        fillNames()
        // fillNames runs first so that only the first name is wrong. A single space counts as
        // missing information and keeps finish disabled.
        type(R.id.firstNameEt, " ")
        Accounts.waitFor("the field check") { error(R.id.firstNameIl) != null }
        assertEquals(screen.getString(R.string.missing_information), error(R.id.firstNameIl))
        assertFalse(screen.findViewById<View>(R.id.finishButton).isEnabled)
    }

    @Test
    fun aBusinessNamesItsUsageAndSendsItsCompanyAndVatNumber() {
        stepOne("biz${System.nanoTime()}@example.org", business = true)
        stepTwo()
        fillNames()
        type(R.id.companyNameEt, "Smit Media BV")
        type(R.id.vatNumberEt, "NL123456789B01")
        click(R.id.finishButton)
        // The toast is read without waiting, so the missing-usage check happens on the click
        // itself, before any account is created.
        assertEquals(screen.getString(R.string.invalid_usages), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        // The usage is typed as its shown label and stored as TRANSCRIBE_PHONE_CALLS, while the
        // hours 5-20 are kept exactly as typed.
        type(R.id.brinoNorUsageTv, screen.getString(R.string.transcribe_phone_calls))
        type(R.id.hoursPlanningEt, "5-20")
        click(R.id.finishButton)
        val user = signedInUser()
        assertEquals("BUSINESS", user.userType)
        assertEquals("Smit Media BV", user.company)
        assertEquals("NL123456789B01", user.vatNumber)
        assertEquals("TRANSCRIBE_PHONE_CALLS 5-20", "${user.intendedUse} ${user.intendedHours}")
    }
}
