/*
 * Presents a logout confirmation as a bottom sheet. onCreateView inflates
 * fragment_confirmation_logout through data binding and keeps the binding. onViewCreated then
 * attaches ActionClickListener instances to the two text views, and onDestroyView clears the
 * externally assigned callbacks.
 */
package app.actions

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.AbstractDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinonor.R

class LogoutConfirmationFragment : BottomSheetDialogFragment() {

    companion object {
        const val INITIAL_FLAG: Int = 0
    }

    private var binding: AbstractDialogBinding? = null
    @JvmField
    var callbacks: BillingCallbacks? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<AbstractDialogBinding>(
            inflater,
            R.layout.fragment_confirmation_logout,
            container,
            false
        )
        return binding!!.root
    }

    /**
     * This runs after onCreateView, so binding is already set. The parent container's background
     * is cleared before the listeners are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // Index 0 goes with secondaryText and index 1 with primaryText; ActionClickListener
        // receives this fragment together with the index.
        binding!!.secondaryText.setOnClickListener(
            ActionClickListener(this, 0)
        )
        binding!!.primaryText.setOnClickListener(
            ActionClickListener(this, 1)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callbacks = null
    }
}
