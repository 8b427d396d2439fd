/*
 * Bottom sheet offering three text choices. Each tap goes to a TranscriptionClickListener that
 * carries the index 0, 1 or 2. The host is kept as callback only between attach and detach, and
 * only if it implements TranscriptionView.
 */
package app.transcription

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.BaseTextViewsBinding
import app.bottomsheet.insets.InsetsBottomSheetFragment as BaseInsetsBottomSheetFragment
import app.transcription.host.TranscriptionView
import com.brinonor.R

internal class BottomSheetEditFragment : BaseInsetsBottomSheetFragment() {

    private lateinit var binding: BaseTextViewsBinding
    @JvmField var callback: TranscriptionView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The parent is passed only for layout params. The fragment manager adds the root view
        // itself.
        binding = BaseTextViewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

        binding.thirdTv.setOnClickListener(TranscriptionClickListener(this, 2))
        binding.secondTv.setOnClickListener(TranscriptionClickListener(this, 1))
        binding.firstTv.setOnClickListener(TranscriptionClickListener(this, 0))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TranscriptionView) callback = context
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host here keeps the sheet from referencing it after detach.
        callback = null
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
