/*
 * A bottom sheet that inflates its binding in onCreateView, then in onViewCreated clears the
 * background behind its view and gives each of five text rows a BottomSheetEventListener holding
 * this fragment and that row's index, 0 to 4. The languageCallback field is set from outside and
 * cleared on detach.
 */
package app.recording

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AbstractLanguageDialogBinding
import app.bottomsheet.insets.InsetsBottomSheetFragment
import com.brinonor.R

class LanguageDialogFragment : InsetsBottomSheetFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreateView and read with !! in onViewCreated, so the listeners can only be attached
     * after the view has been inflated.
     */
    private var binding: AbstractLanguageDialogBinding? = null
    @JvmField var languageCallback: LiveLayoutController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractLanguageDialogBinding.inflate(
            inflater,
            container,
            false
        )

        return binding!!.root
    }

    /**
     * The container behind the inflated view is made transparent, so only the layout's own
     * background shows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

        binding!!.firstText.setOnClickListener(BottomSheetEventListener(this, 0))
        binding!!.secondText.setOnClickListener(BottomSheetEventListener(this, 1))
        binding!!.thirdText.setOnClickListener(BottomSheetEventListener(this, 2))
        binding!!.fourthText.setOnClickListener(BottomSheetEventListener(this, 3))
        binding!!.fifthText.setOnClickListener(BottomSheetEventListener(this, 4))
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onDetach() {
        super.onDetach()
        // Dropped here so the fragment holds no callback once it is detached.
        languageCallback = null
    }

}
