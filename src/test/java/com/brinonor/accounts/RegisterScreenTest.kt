package com.brinonor.accounts

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.actions.ProfileFragment
import com.brinonor.R
import com.brinonor.TestBackend
import com.brinonor.presentation.home.HomeActivity
import com.brinonor.presentation.register.activities.RegisterActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * What the sign-in and sign-up tests share: the register screen as the app opens it, from the
 * launcher's home and its profile's "Sign up", its fields, and home once the account signed in.
 */
abstract class RegisterScreenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtBackend() {
            TestBackend.server
        }
    }

    protected lateinit var koin: Koin
    protected lateinit var screen: RegisterActivity
    protected lateinit var home: HomeActivity
    private lateinit var profile: ProfileFragment

    @Before
    fun open() {
        koin = Accounts.startApp()
        home = Accounts.home()
        profile = Accounts.profileTab(home)
        profile.requireView().findViewById<View>(R.id.oneHourTv).performClick()
        val signUp = shadowOf(home).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, signUp.component!!.className)
        screen = Robolectric.buildActivity(RegisterActivity::class.java, signUp).setup().get()
    }

    /** Home, under the closed register screen, shows the account that signed in as [name]. */
    protected fun accountShownOnHome(name: String) {
        assertFalse(home.isFinishing)
        Accounts.waitFor("the account on home") { profile.requireView().findViewById<TextView>(R.id.userFullNameTv).text.toString() == name }
    }

    @After
    fun stop() = stopKoin()

    protected fun shown(): Fragment? {
        ShadowLooper.idleMainLooper()
        return screen.supportFragmentManager.findFragmentById(R.id.container)
    }

    protected fun click(id: Int) = screen.findViewById<View>(id).performClick()

    protected fun type(id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    protected fun error(id: Int) = screen.findViewById<TextInputLayout>(id).error?.toString()

    /** The field checks run 2 s after the last keystroke. */
    protected fun afterTyping() {
        Thread.sleep(2100)
        ShadowLooper.idleMainLooper()
    }
}
