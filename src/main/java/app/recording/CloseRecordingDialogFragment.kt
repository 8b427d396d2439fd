package app.recording

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.CloseRecordingLayoutBinding

class CloseRecordingDialogFragment : DialogFragment() {

    lateinit var binding: CloseRecordingLayoutBinding
    /**
     * This must be assigned by whoever shows the dialog. While it is null, confirming does
     * nothing.
     */
    var callback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CloseRecordingLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Sized here because the dialog window exists once super.onStart() has shown it. Full
            // screen plus a transparent window background leaves the layout's own drawing visible.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Confirming leaves closing to the callback; cancelling dismisses the dialog.
        binding.confirmButton.setOnClickListener { callback?.invoke() }
        binding.cancelButton.setOnClickListener { dismiss() }
    }
}
