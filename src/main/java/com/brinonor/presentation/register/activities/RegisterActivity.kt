/*
 * Hosts the registration flow in one container under a toolbar. It starts with RegisterFragment,
 * and later steps are swapped in through replaceFragment, which other screens can reach through
 * RegisterNavigator. Every replacement is pushed onto the back stack, including the first one, so
 * the count is 1 while only the starting fragment is shown. The toolbar arrow, the back key and
 * the close button each either pop one entry or finish the activity.
 */
package com.brinonor.presentation.register.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.brinonor.R
import app.binding.ToolbarLayoutBase
import app.transcribe.RegisterNavigator
import app.auth.ui.RegisterFragment

class RegisterActivity : AppCompatActivity(), RegisterNavigator {

    private lateinit var binding: ToolbarLayoutBase

    private var backStackListenerAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarLayoutBase.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The first fragment goes through the same path without animation, so it also occupies a
        // back stack entry.
        replaceFragment(RegisterFragment(), false)

        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.toolbar.setNavigationOnClickListener {
            if (supportFragmentManager.backStackEntryCount > DEFAULT_VALUE) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    override fun replaceFragment(fragment: Fragment, animate: Boolean) {
        // replaceFragment runs once per step, and the flag keeps the back stack listener from
        // being registered again on each call.
        if (!backStackListenerAdded) {
            backStackListenerAdded = true
            supportFragmentManager.addOnBackStackChangedListener {
                // The up arrow shows only past the starting entry. For example, a count of 2 after
                // one forward step shows it, and popping back to 1 hides it.
                supportActionBar?.setDisplayHomeAsUpEnabled(supportFragmentManager.backStackEntryCount > 1)
            }
        }
        supportFragmentManager.commit {
            if (animate) {
                setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            }
            replace(R.id.container, fragment)
            addToBackStack(null)
        }
    }

    override fun onBackPressed() {
        // A count of 1 means only the starting fragment remains, so back finishes the activity
        // instead of popping to an empty container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finishAfterTransition()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
