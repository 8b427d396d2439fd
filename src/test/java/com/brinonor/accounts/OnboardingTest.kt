/*
 * Walks the onboarding pager with its next button. At each step it checks the pager's position,
 * the page title taken from the onboarding_title array and the button's label. Only the last
 * step's click finishes the activity. The viewed flag is already set once the activity has been
 * set up.
 */
package com.brinonor.accounts

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.session.SessionPreferences
import com.brinonor.R
import com.brinonor.presentation.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun nextWalksThroughTheStepsAndTheLastOneFinishes() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.onboardingVp)
        val next = activity.findViewById<TextView>(R.id.nextButton)
        val titles = activity.resources.getStringArray(R.array.onboarding_title)
        assertTrue(SessionPreferences.preferences.getBoolean(SessionPreferences.KEY_ONBOARDING_VIEWED, false))

        for (step in titles.indices) {
            // Page changes settle on the main looper, so it is drained before the current item is
            // read.
            ShadowLooper.idleMainLooper()
            assertEquals(step, pager.currentItem)
            assertEquals(titles[step], activity.findViewById<TextView>(R.id.onboarding_page_title).text.toString())
            // With three titles, steps 0 and 1 show text_next_content and step 2 shows
            // text_start_content.
            val label = if (step == titles.lastIndex) R.string.text_start_content else R.string.text_next_content
            assertEquals(activity.getString(label), next.text.toString())
            assertFalse(activity.isFinishing)
            next.performClick()
        }
        assertTrue(activity.isFinishing)
    }
}
