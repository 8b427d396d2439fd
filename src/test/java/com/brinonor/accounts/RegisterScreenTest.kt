package com.brinonor.accounts

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.brinonor.R
import com.brinonor.TestBackend
import com.brinonor.presentation.register.activities.RegisterActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** What the sign-in and sign-up tests share: the register screen as the app opens it, and its fields. */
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

    @Before
    fun open() {
        koin = Accounts.startApp()
        screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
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
