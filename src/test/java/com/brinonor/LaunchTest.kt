package com.brinonor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app starts as Android starts it: the application, then the activity the manifest names as
 * the launcher, which opens home, with onboarding on top the first time. Run alone
 * (-Dtest=LaunchTest), it prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            TestBackend.server
        }
    }

    @After
    fun stopApp() = stopKoin()

    @Test
    fun theLauncherRunsTheLoginCheckAndOpensTheNextScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BrinoNorApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        Robolectric.buildActivity(launcher, launch).setup()
        shadowOf(app.mainLooper).idleFor(Duration.ofMillis(500))
        // Home opens whatever the session, and the first time onboarding on top of it.
        val next: Intent = shadowOf(app).nextStartedActivity
        assertEquals("com.brinonor.presentation.onboarding.OnboardingActivity", next.component!!.className)
        assertEquals("com.brinonor.presentation.home.HomeActivity", shadowOf(app).nextStartedActivity.component!!.className)
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        println("== " + screen.javaClass.simpleName)
        texts(screen.window.decorView).forEach { println(it) }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
