/*
 * Shows a full-screen dialog with a transparent window background, whose cancel and delete buttons
 * each report through a DeleteDialogClickListener built with this dialog and a code, 0 for cancel
 * and 1 for delete.
 */
package app.evlalor

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.DeleteDialogBase as DeleteDialogBinding3

class DeleteRecordingDialog : DialogFragment() {
    lateinit var binding: DeleteDialogBinding3
    @JvmField var listener: DeleteDialogState? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and set only here, so onViewCreated, which runs after onCreateView,
        // can use it.
        binding = DeleteDialogBinding3.inflate(layoutInflater, container, false)
                return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // The size and background are set in onStart because the dialog window exists by then;
        // MATCH_PARENT on both axes fills the screen, so only the layout's own background shows.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cancelButton.setOnClickListener(DeleteDialogClickListener(this, 0))
        binding.deleteButton.setOnClickListener(DeleteDialogClickListener(this, 1))
    }
}
