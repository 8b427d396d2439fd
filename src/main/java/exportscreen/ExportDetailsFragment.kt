/*
 * Shows the settings screen for one chosen export format and reports the user's choice to the
 * host. onCreateView inflates the layout and reads the format from its arguments. onViewCreated
 * sets the toolbar title, hides the controls that do not apply to that format, and routes back and
 * export taps to the host's ExportListener. The listener is picked up from the host context in
 * both onAttach and onViewCreated, and cleared in onDestroyView. exportSettings reads the current
 * control values into an ExportSettings.
 */
package exportscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import common.ServiceLocator as AppContext
import app.binding.ExportTextTypeLayoutBase
import com.brinonor.R
import com.brinonor.data.model.export.ExportSettings
import exportformat.ExportFormat
import exportformat.ExportListener

class ExportDetailsFragment : Fragment() {
    private lateinit var binding: ExportTextTypeLayoutBase
    private lateinit var exportItem: ExportFormat
    private var listener: ExportListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_export_details,
            container,
            false
        )
        // The !! throws if the fragment was started without arguments or without a parcelable
        // under this key, so whoever creates this fragment must set it first.
        exportItem = arguments?.getParcelable<ExportFormat>("keyExportItemSelected")!!
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (context as? ExportListener)?.let { listener = it }
        binding.apply {
            toolbarTitle.text = String.format(
                AppContext.getString(R.string.export_as_format),
                exportItem.value
            )
            // Hide the settings that do not apply to the selected format.
            when (exportItem.ordinal) {
                // The branch is chosen by the enum constant's declaration position, not by its
                // name, so reordering the ExportFormat constants changes which controls each
                // format shows.
                0, 1 -> {
                    exportTextType.highlightsSwitch.visibility = View.GONE
                    exportTextType.divider3.visibility = View.GONE
                    exportTextType.onlyHighlightsSwitch.visibility = View.GONE
                    exportTextType.divider4.visibility = View.GONE
                    exportTextType.maxRowsGroup.visibility = View.GONE
                    exportTextType.maxCharsGroup.visibility = View.GONE
                }
                // Ordinal 2 keeps the only-highlights switch and the max-chars group visible,
                // unlike ordinals 0 and 1.
                2 -> {
                    exportTextType.highlightsSwitch.visibility = View.GONE
                    exportTextType.divider3.visibility = View.GONE
                    exportTextType.maxRowsGroup.visibility = View.GONE
                }
                // Only the switch group goes, so both limit fields stay editable.
                3, 4 -> {
                    exportTextType.switchGroup.visibility = View.GONE
                }
                // The whole settings layout is replaced by the no-settings message; any ordinal
                // above 7 falls to the else branch and shows every control.
                5, 6, 7 -> {
                    exportTextType.rootLayout.visibility = View.GONE
                    noSettingsText.visibility = View.VISIBLE
                }
                else -> {
                }
            }
            toolbar.setNavigationOnClickListener {
                listener?.onBackClick()
            }
            // Sends the format taken from the arguments, so this fragment never passes a null
            // format.
            exportButton.setOnClickListener {
                listener?.onNextClick(exportItem)
            }
        }
    }

    /**
     * The settings as this format's screen shows them; hidden ones keep their defaults.
     */
    fun exportSettings() = binding.exportTextType.let {
        // This reads the binding, so it throws if called before onCreateView. Both limits are
        // passed as raw strings, which are empty when nothing was typed, and they are not parsed
        // here.
        ExportSettings(
            it.timestampSwitch.isChecked, it.speakerSwitch.isChecked, it.highlightsSwitch.isChecked,
            it.onlyHighlightsSwitch.isChecked, it.maxCharsEt.text.toString(), it.maxRowsEt.text.toString()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ExportListener) {
            listener = context
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
