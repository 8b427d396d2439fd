/*
 * Handles either a back-press event or search text changes for EvlaLorFragment, depending on which
 * constructor built it: the binding-first constructor sets kind 1, the fragment-first one kind 0.
 * A back press cancels an active search or else finishes the activity. Text changes filter the
 * fragment's remote and local recordings by a case-insensitive substring match and give the
 * combined list to the adapter.
 */
package app.evlalor

import android.text.Editable
import android.view.View
import app.binding.BaseAmbersListBinding
import app.events.HomeBackPressedEvent as BackEvent
import com.brinonor.data.model.RecordingModel
import java.util.Locale
import kotlin.jvm.internal.Lambda

class SearchTextHandler private constructor(
    val kind: Int,
    val binding: BaseAmbersListBinding,
    val fragment: EvlaLorFragment
) : Lambda<Unit>(1), Function1<Any, Unit> {

    // back press handling
    constructor(binding: BaseAmbersListBinding, fragment: EvlaLorFragment) : this(1, binding, fragment)

    // search text handling
    constructor(fragment: EvlaLorFragment, binding: BaseAmbersListBinding) : this(0, binding, fragment)

    override fun invoke(p: Any) {

        when (kind) {
            1 -> {

                val it = p as BackEvent
                // With focus in the search bar, the cancel button's click handler runs instead of
                // leaving.
                if (binding.searchBar.hasFocus()) binding.cancelSearchButton.performClick() else fragment.activity?.finish()
            }
            else -> {
                val editable = p as Editable
                // Non-empty text hides the overlay and shows the clear icon; empty text does the
                // reverse.
                var hideViews = editable.toString().length > 0
                binding.listOverlay.setVisibility(if (hideViews) View.GONE else View.VISIBLE)
                binding.clearSearchIcon.setVisibility(if (hideViews) View.VISIBLE else View.GONE)

                // An empty string matches every name, so clearing the text shows all recordings,
                // remote ones first.
                val it = editable.toString()
                var records = java.util.ArrayList<RecordingModel>()
                // Lowercasing both sides with Locale.ENGLISH makes the match independent of device
                // locale, so "Memo" matches "my MEMO 2".
                for (transcription_ in fragment.remoteRecordings)
                    if (transcription_.audioDisplayFileName
                            .lowercase(Locale.ENGLISH)
                            .contains(it.lowercase(Locale.ENGLISH), false)
                    ) {
                        records.add(transcription_)
                    }
                // Local entities are converted to RecordingModel so both sources share one list,
                // and no deduplication is done between them.
                for (entity in fragment.recordings)
                    if (entity.audioDisplayFileName
                            .lowercase(Locale.ENGLISH)
                            .contains(it.lowercase(Locale.ENGLISH), false)
                    ) {
                        records.add(RecordingModel.fromRecordingEntity(entity))
                    }

                fragment.recordingAdapter.setItems(records)
                // notifyDataSetChanged redraws the whole list after setItems.
                fragment.recordingAdapter.notifyDataSetChanged()
            }
        }
    }
}
