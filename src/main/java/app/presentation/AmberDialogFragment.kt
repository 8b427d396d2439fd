/*
 * Shows a full-screen dialog with a transparent window, taking its title, message and two button
 * labels from a DataDialog in the arguments. onCreateView inflates the layout and reads that
 * DataDialog, onStart resizes the window, and onViewCreated copies the texts into the views and
 * attaches an ActionClickListener to each button.
 */
package app.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brinonor.data.model.DataDialog

import androidx.fragment.app.DialogFragment

import app.binding.BaseDialogBinding

import app.transcription3.TranscriptHolder

class AmberDialogFragment : DialogFragment() {

    lateinit var binding: BaseDialogBinding
    @JvmField var presenter: TranscriptHolder? = null
    lateinit var dataDialog: DataDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BaseDialogBinding.inflate(
            inflater, container, false
        )
        // Throws if the arguments hold no DataDialog under this key. It must be set here because
        // onViewCreated, which runs after onCreateView, reads it.
        dataDialog = arguments?.getParcelable<DataDialog>("keyDataDialog")!!
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        binding.dialogTitle.text = dataDialog.title
        binding.dialogMessage.text = dataDialog.message

        binding.cancelButton.text = dataDialog.firstButtonText
        binding.closeButton.text = dataDialog.secondButtonText

        // The cancel button passes index 0 and the close button index 1, which is how the two
        // listeners differ.
        binding.cancelButton.setOnClickListener(
            ActionClickListener(
                this, 0
            )
        )
        binding.closeButton.setOnClickListener(
            ActionClickListener(
                this, 1
            )
        )
    }

    companion object {
        const val STATE_NONE = 0
    }
}
