/*
 * Supplies the floating text-selection toolbar for a transcript line. It inflates the selection
 * menu, reports where the toolbar should anchor, and turns the chosen item into a clipboard copy
 * or an edit of the response's highlight list. The selection bounds come from the held
 * TranscriptSelection's text view. If that view lacks focus, they span its whole text. They become
 * a Highlight whose positions are text offsets shifted by the selection's startChar. Highlight
 * inserts the new range in startPosition order and merges overlaps, while Unhighlight cuts the
 * range out of stored highlights; both then hand the changed response to updateResponse.
 */
package ui.transcript.selection

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

import app.session.SessionPreferences as FragmentCompanion

import com.brinonor.R
import com.brinonor.data.model.Highlight

import app.transcript.TranscriptSelection
import app.transcript.TranscriptViewHolder

import kotlin.math.max
import kotlin.math.min

/**
 * Callback2 is used so that onGetContentRect can place the toolbar over the selected region rather
 * than over the whole view.
 */
class TextSelectionCallback : ActionMode.Callback2() {
    /**
     * These bounds are reported as the content rect. This class never writes them, so they stay 0
     * unless they are set from outside before the toolbar is shown.
     */
    var left = 0
    var top = 0
    var right = 0
    var bottom = 0

    /**
     * This is the selection the menu items act on; when it is null, a click does nothing except
     * finish the mode.
     */
    var selectionHolder: TranscriptSelection? = null

    /**
     * Returning true lets the mode start; the menu itself is filled in onPrepareActionMode.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Clearing first keeps the items from being added twice, since prepare runs again whenever
        // the mode is invalidated.
        menu.clear()
        mode.menuInflater.inflate(R.menu.select_text_actions, menu)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        selectionHolder?.let { holder ->
            val holderItem = holder.holder
            // These defaults cover the whole text, so an unfocused view acts on its full contents.
            val len = holderItem.binding.textTv.text.length
            var start = 0
            var end = len
            if (holderItem.binding.textTv.isFocused) {
                val selectionStart = holderItem.binding.textTv.selectionStart
                val selectionEnd = holderItem.binding.textTv.selectionEnd
                // min and max order the bounds when the selection was dragged backwards, and
                // max(0, …) clamps the -1 a TextView reports when it has no selection. For
                // example, start 12 and end 5 give 5..12.
                start = max(0, min(selectionStart, selectionEnd))
                end = max(0, max(selectionStart, selectionEnd))
            }
            val selectedText = holderItem.binding.textTv.text.subSequence(start, end)
            // start and end come from timeAtChar on the holder's word, with true for the start
            // bound and false for the end bound. startPosition and endPosition shift the selection
            // by startChar, so startChar 100 with selection 5..12 gives 105..112. It is a var
            // because Unhighlight widens it.
            var highlight = Highlight(
                start = TranscriptViewHolder.timeAtChar(holderItem, start, holder.item.word, true),
                end = TranscriptViewHolder.timeAtChar(holderItem, end, holder.item.word, false),
                startPosition = holder.startChar + start,
                endPosition = holder.startChar + end,
            )
            // Items are matched by their title text, so any other title falls through and the
            // click only closes the mode.
            when (item.title) {
                "Copy" -> {
                    holder.highlightState?.let { activityHolder ->
                        activityHolder.activity.let { activity ->
                            when {
                                // Copying goes ahead only when the user's email is validated;
                                // otherwise showCopyNotAllowed is called and nothing reaches the
                                // clipboard.
                                FragmentCompanion.getUser().emailValidated -> {
                                    val clipboard =
                                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    val clip = ClipData.newPlainText("label", selectedText.toString())
                                    clipboard.setPrimaryClip(clip)
                                }

                                else -> activity.showCopyNotAllowed()
                            }
                        }
                    }
                }

                "Highlight" -> {
                    holder.highlightState?.let { activityHolder ->
                        val context = activityHolder.activity
                        context.callbackHolder().let { callbackHolder ->
                            context.transcriptionResponse?.let { response ->
                                val highlights = mutableListOf<Highlight>()
                                // With no prior highlights there is nothing to order or merge, so
                                // the new range becomes the whole list.
                                if (response.highlights.isNullOrEmpty()) {
                                    // no existing highlights so add the new one
                                    highlights.add(highlight)
                                    response.highlights = highlights
                                } else {
                                    // existing highlights so find where we should put the new one
                                    response.highlights?.forEach {
                                        highlights.add(it)
                                    }
                                    // The insertion keeps the list ordered by startPosition,
                                    // provided the stored list already is. For example, with
                                    // starts 10 and 40 and a new start of 25, both end checks fail
                                    // and the loop inserts at index 1.
                                    if (highlight.startPosition <= highlights[0].startPosition) {
                                        highlights.add(0, highlight)
                                    } else if (highlight.startPosition >= highlights.last().startPosition) {
                                        highlights.add(highlight)
                                    } else {
                                        for (index in 0 until highlights.size - 1) {
                                            if (highlight.startPosition >= highlights[index].startPosition &&
                                                highlight.startPosition < highlights[index + 1].startPosition
                                            ) {
                                                // The break is needed because the next pass would
                                                // compare against the just-inserted item, match
                                                // again, and insert it a second time.
                                                highlights.add(index + 1, highlight)
                                                break
                                            }
                                        }
                                    }

                                    // Merging walks the sorted list once. A run starts when the
                                    // next highlight begins inside the current one, and touching
                                    // ends count because the checks use <=.
                                    val resultHighlights = mutableListOf<Highlight>()
                                    var index = 0
                                    while (index >= 0 && index < highlights.size) {
                                        // get the range of highlights we can merge
                                        if (index + 1 < highlights.size && highlights[index].startPosition <= highlights[index + 1].startPosition && highlights[index + 1].startPosition <= highlights[index].endPosition) {
                                            var newHighlight = highlights[index]
                                            var next = index + 1
                                            // Each following highlight that starts at or before
                                            // the run's end is absorbed, and the run keeps the
                                            // first start and the furthest end. For example,
                                            // 10–30, 25–50 and 60–70 give 10–50 (50 beats 30), and
                                            // 60–70 stays separate.
                                            while (next < highlights.size && newHighlight.startPosition <= highlights[next].startPosition && highlights[next].startPosition <= newHighlight.endPosition) {
                                                if (newHighlight.endPosition < highlights[next].endPosition) {
                                                    newHighlight = highlights[next]
                                                }
                                                newHighlight = Highlight(
                                                    start = highlights[index].start,
                                                    end = newHighlight.end,
                                                    startPosition = highlights[index].startPosition,
                                                    endPosition = newHighlight.endPosition
                                                )
                                                next++
                                            }
                                            // index lands on the last absorbed highlight, so the
                                            // index++ below resumes at the first one not merged.
                                            index = next - 1
                                            resultHighlights.add(newHighlight)
                                        } else {
                                            // not overlapping so add it as it is
                                            resultHighlights.add(highlights[index])
                                        }
                                        index++
                                    }
                                    response.highlights = resultHighlights
                                }
                                // The response was changed in place and is then handed to
                                // updateResponse on every path through this branch.
                                callbackHolder.updateResponse(response)
                            }
                        }
                    }
                }

                "Unhighlight" -> {
                    holder.highlightState?.let { activityHolder ->
                        val context = activityHolder.activity
                        context.callbackHolder().let { callbackHolder ->
                            context.transcriptionResponse?.let { response ->
                                val highlights = mutableListOf<Highlight>()
                                // With no stored highlights there is nothing to cut, and the
                                // response is handed on unchanged.
                                if (!response.highlights.isNullOrEmpty()) {
                                    for (index in response.highlights!!.indices) {
                                        // intersect builds the set of integer positions shared by
                                        // the two inclusive ranges. An empty set means this
                                        // highlight is untouched and is kept as it is.
                                        var intersection =
                                            (response.highlights!![index].startPosition..response.highlights!![index].endPosition).intersect(
                                                highlight.startPosition..highlight.endPosition
                                            )
                                        if (intersection.isNotEmpty()) {
                                            // In this case the removal starts before this
                                            // highlight and ends inside it, so the tail after the
                                            // removal end is kept. For example, stored 30–60 with
                                            // removal 20–40 keeps 40–60.
                                            if (highlight.startPosition < response.highlights!![index].startPosition && response.highlights!![index].startPosition <= highlight.endPosition && highlight.endPosition <= response.highlights!![index].endPosition) {
                                                highlights.add(
                                                    Highlight(
                                                        start = highlight.end,
                                                        end = response.highlights!![index].end,
                                                        startPosition = highlight.endPosition,
                                                        endPosition = response.highlights!![index].endPosition
                                                    )
                                                )
                                                // The removal range is widened to this highlight's
                                                // end, so later highlights are compared against the
                                                // widened range.
                                                highlight = Highlight(
                                                    start = highlight.start,
                                                    end = response.highlights!![index].end,
                                                    startPosition = highlight.startPosition,
                                                    endPosition = response.highlights!![index].endPosition
                                                )
                                            } else if (highlight.startPosition >= response.highlights!![index].startPosition && highlight.startPosition <= response.highlights!![index].endPosition && highlight.endPosition > response.highlights!![index].endPosition) {
                                                // In this case the removal starts inside this
                                                // highlight and runs past its end, so the head
                                                // before the removal start is kept. For example,
                                                // stored 10–30 with removal 20–40 keeps 10–20, and
                                                // the removal range is then widened back to 10.
                                                highlights.add(
                                                    Highlight(
                                                        start = response.highlights!![index].start,
                                                        end = highlight.start,
                                                        startPosition = response.highlights!![index].startPosition,
                                                        endPosition = highlight.startPosition
                                                    )
                                                )
                                                highlight = Highlight(
                                                    start = response.highlights!![index].start,
                                                    end = highlight.end,
                                                    startPosition = response.highlights!![index].startPosition,
                                                    endPosition = highlight.endPosition
                                                )
                                            } else if (highlight.startPosition >= response.highlights!![index].startPosition && highlight.startPosition <= response.highlights!![index].endPosition && highlight.endPosition >= response.highlights!![index].startPosition && highlight.endPosition <= response.highlights!![index].endPosition) {
                                                // In this case the removal lies within this
                                                // highlight, and each side of it that is still
                                                // non-empty is kept. For example, stored 10–50 with
                                                // removal 20–30 keeps 10–20 and 30–50. A removal
                                                // that starts before and ends after a highlight
                                                // matches no case, so that highlight is dropped.
                                                if (response.highlights!![index].startPosition < highlight.startPosition) highlights.add(
                                                    Highlight(
                                                        start = response.highlights!![index].start,
                                                        end = highlight.start,
                                                        startPosition = response.highlights!![index].startPosition,
                                                        endPosition = highlight.startPosition
                                                    )
                                                )
                                                if (highlight.endPosition < response.highlights!![index].endPosition) highlights.add(
                                                    Highlight(
                                                        start = highlight.end,
                                                        end = response.highlights!![index].end,
                                                        startPosition = highlight.endPosition,
                                                        endPosition = response.highlights!![index].endPosition
                                                    )
                                                )
                                            }
                                        } else {
                                            highlights.add(response.highlights!![index])
                                        }
                                    }
                                    // The rebuilt list replaces the stored one, with pieces kept
                                    // in the order of the highlights they came from.
                                    response.highlights = highlights
                                }
                                callbackHolder.updateResponse(response)
                            }
                        }
                    }
                }
            }
        }
        // The mode is finished after every click, whatever the item and whether or not a selection
        // was set; true marks the click as handled.
        mode.finish()
        return true
    }

    /**
     * selectionHolder is not cleared here, so it still refers to the last selection after the mode
     * closes.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        // The floating toolbar is anchored to the rectangle held in the four bound fields.
        outRect.set(left, top, right, bottom)
    }
}
