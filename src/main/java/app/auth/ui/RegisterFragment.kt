/*
 * Shows the sign-up options and gives each button its own RegisterClickListener index: 1 for the
 * sign-in link, 2 for email sign-up and 0 for Facebook. The listener field is set only when the
 * host activity implements RegisterNavigator.
 */
package app.auth.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.SignUpOptionsBase
import app.transcribe.RegisterNavigator
import com.brinonor.R
import common.ServiceLocator as AppContext

/**
 * RegisterFragment
 * Shows the sign-up options.
 */
class RegisterFragment: Fragment() {

	/**
	 * TITLE is read once, when the companion initializes.
	 */
	companion object {
		/**
		 * Screen title.
		 */
		var TITLE = AppContext.getString(R.string.sign_up)
	}

    lateinit var binding: SignUpOptionsBase

    /**
     * Navigator interface listener.
     */
    var listener: RegisterNavigator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {

        binding = SignUpOptionsBase.inflate(inflater, container, false)

		return binding.root
    }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.signInTextView.setOnClickListener(RegisterClickListener(this, 1))

        // The consumer option starts checked every time the view is created.
        binding.consumerButton.isChecked = true
    
        binding.continueWithEmailButton.setOnClickListener(RegisterClickListener(this, 2))

        binding.continueWithFacebookButton.setOnClickListener(RegisterClickListener(this, 0))

    }
		
		override fun onAttach(context: Context) {
			super.onAttach(context)
			if (context is RegisterNavigator)
				listener = context
		}
    
}
