/*
 * Lists the export formats a recording can use and lets the user pick one before moving on. The
 * recording comes from the arguments. onViewCreated builds the list and gives it to an
 * ExportFormatAdapter in a vertical RecyclerView. The adapter's click callback stores the pick in
 * selectedFormat, and the next button passes that pick, or null, to the host's ExportListener.
 */
package exportscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ExportLayoutBase2
import com.brinonor.R
import com.brinonor.data.model.Recording
import exportadapter.ExportFormatAdapter
import exportformat.ExportFormat
import exportformat.ExportListener

class ExportFormatFragment : Fragment() {
    private lateinit var binding: ExportLayoutBase2
    private var listener: ExportListener? = null
    private lateinit var adapter: ExportFormatAdapter
    private var selectedFormat: ExportFormat? = null
    private lateinit var recording: Recording

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_export,
            container,
            false
        )
        // The !! makes a Recording under "keyRecord" a precondition for creating this view.
        recording = arguments?.getParcelable<Recording>("keyRecord")!!
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (context as? ExportListener)?.let { listener = it }
        // Order is Word, RTF, JSON, then the three subtitle formats, then text and CSV. A
        // "captions" or "translatedSubtitles" recording gets 8 entries, and any other
        // transcription type gets 5.
        val items = ArrayList<ExportFormat>().apply {
            add(ExportFormat.WORD)
            add(ExportFormat.RTF)
            add(ExportFormat.JSON)
            // Subtitle formats are only offered for subtitle and caption recordings.
            if (recording.transcriptionType == "translatedSubtitles") {
                add(ExportFormat.SRT)
                add(ExportFormat.VTT)
                add(ExportFormat.EBU)
            } else if (recording.transcriptionType == "captions") {
                add(ExportFormat.SRT)
                add(ExportFormat.VTT)
                add(ExportFormat.EBU)
            }
            add(ExportFormat.TEXT)
            add(ExportFormat.CSV)
        }
        adapter = ExportFormatAdapter(items)
        binding.apply {
            exportRecyclerView.layoutManager = LinearLayoutManager(
                this@ExportFormatFragment.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            exportRecyclerView.adapter = adapter
            // selectedFormat lives on the fragment instance. When the view is rebuilt and the
            // instance survives, the earlier pick is handed to the new adapter. On the first show
            // it is null and nothing is set.
            selectedFormat?.let { adapter.selected = it }
            // This callback is the only place selectedFormat changes.
            adapter.listener = object : ItemClickListener<ExportFormat> {
                override fun onItemSelected(value: ExportFormat) {
                    selectedFormat = value
                }
            }

            cancelButton.setOnClickListener {
                listener?.onBackClick()
            }
            nextButton.setOnClickListener {
                // This passes null when the user tapped next without picking a format.
                listener?.onNextClick(selectedFormat)
            }
        }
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
