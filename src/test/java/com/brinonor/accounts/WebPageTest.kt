/*
 * Checks the in-app web page activity in three cases. A terms link's click starts it with the
 * terms URL, and the close button finishes it. With no URL extra it loads a default page. Its
 * WebView key listener handles back only while the page history can go back. Each test builds the
 * activity with Robolectric, and Koin is stopped after every test so each one starts with no Koin
 * context.
 */
package com.brinonor.accounts

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import app.auth.ui.TermsSpan
import com.brinonor.R
import com.brinonor.presentation.inappwebview.InAppWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @After
    fun stopApp() = stopKoin()

    private fun open(intent: Intent): InAppWebViewActivity =
        Robolectric.buildActivity(InAppWebViewActivity::class.java, intent).setup().get()

    @Test
    fun theTermsLinkOpensItsPageAndCloseLeaves() {
        val app = RuntimeEnvironment.getApplication()
        // The span is clicked on a bare View. The intent it started is taken from the
        // application's shadow and used to launch the real activity.
        TermsSpan(1).onClick(View(app))
        val started = shadowOf(app).nextStartedActivity
        val page = open(started)
        assertEquals(app.getString(R.string.url_terms_of_use), shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        page.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun withoutAnAddressTheHelpDeskOpens() {
        val page = open(Intent(RuntimeEnvironment.getApplication(), InAppWebViewActivity::class.java))
        assertEquals("https://www.vendor.example/en/helpdesk/", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun backStepsThroughThePagesHistoryBeforeTheScreenHandlesIt() {
        val page = open(Intent(RuntimeEnvironment.getApplication(), InAppWebViewActivity::class.java))
        val web = page.findViewById<WebView>(R.id.webView)
        // View has no public getter for its OnKeyListener, so the listener is read by reflection
        // from the view's listener info and called directly.
        val keys = ReflectionHelpers.getField<View.OnKeyListener>(ReflectionHelpers.getField<Any>(web, "mListenerInfo"), "mOnKeyListener")
        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        shadowOf(web).setCanGoBack(true)
        // While history can go back, back is consumed and goBack is called once.
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back))
        assertEquals(1, shadowOf(web).goBackInvocations)
        shadowOf(web).setCanGoBack(false)
        // With no history, the listener returns false and the goBack count stays at 1, leaving
        // back to the activity.
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back))
        assertEquals(1, shadowOf(web).goBackInvocations)
    }
}
