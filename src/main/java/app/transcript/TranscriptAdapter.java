/*
 * Binds transcript rows to a RecyclerView, each showing a speaker line with a formatted start time
 * and the row's text decorated with spans. Highlight ranges are stored as character positions
 * across the whole transcript, and each row maps them into its own text using the item's
 * cumulative character count. Playback progress comes from highlightedIndex and currentTime:
 * earlier rows are tinted as played, the current row gets a tinted prefix plus an underline, and
 * later rows stay plain. These public fields are read only in onBindViewHolder, so changes show
 * once rows are rebound.
 */
package app.transcript;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import app.binding.BaseSpeakerTextBinding;
import app.transcription3.ActivityHolder;
import app.transcription3.TranscriptClickListener;
import common.ServiceLocator;

import com.brinonor.R;
import com.brinonor.data.model.Highlight;
import com.brinonor.data.model.TranscriptItem;
import com.brinonor.data.model.Word;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.transcript.selection.TextSelectionCallback;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TranscriptAdapter extends RecyclerView.Adapter<TranscriptViewHolder> {

  /**
   * Rows as TranscriptItem objects; onBindViewHolder casts each element, so an element of another
   * type fails at bind time.
   */
  public final ArrayList transcriptList;
  /**
   * Highlight ranges in transcript-wide character positions; when null, no background spans are
   * added.
   */
  public List highlights;
  /**
   * Row index of the item being played; rows before it are tinted as played, and only this row
   * gets word-level spans.
   */
  public int highlightedIndex;
  /**
   * Compared against each word's start in the current row, so it must use the same unit as
   * Word.getStart.
   */
  public double currentTime;
  /**
   * Passed unchanged into each row's TranscriptSelection.
   */
  public ActivityHolder playbackState;
  /**
   * Told when a row is tapped.
   */
  public TranscriptClickListener itemClickListener;
  /**
   * Text underlined in the current row, searched for in the item's text near the end of the played
   * prefix.
   */
  public StringBuilder underlineBuilder;

  /**
   * Keeps the given list by reference, so later changes to it show up in getItemCount and binding.
   */
  public TranscriptAdapter(final ArrayList transcriptList,
      List highlights) {
    this.transcriptList = transcriptList;
    this.highlights = highlights;
    this.underlineBuilder = new StringBuilder();
  }

  @Override
  public final int getItemCount() {
    return transcriptList.size();
  }

  @Override
  public final void onBindViewHolder(TranscriptViewHolder holder,
      int position) {
    final TranscriptViewHolder viewHolder = (TranscriptViewHolder) holder;

    final Object itemObject = transcriptList.get(position);
    Intrinsics.checkNotNullExpressionValue(itemObject, "transcriptList[position]");
    final TranscriptItem item = (TranscriptItem) itemObject;

    final List highlights = this.highlights;

    final List highlights2 = highlights;
    final double currentTime2 = this.currentTime;
    final int highlightedIndex2 = this.highlightedIndex;
    final StringBuilder underlineBuilder2 = this.underlineBuilder;
    final ActivityHolder state = this.playbackState;

    // Throws if underlineBuilder was set to null through the public field.
    Intrinsics.checkNotNullParameter(underlineBuilder2, "underlineBuilder");

    // Set speaker and start time.
    final String format = ServiceLocator.locator.getString(R.string.transcription_format);
    final BaseSpeakerTextBinding binding = viewHolder.binding;
    Object[] args = new Object[2];
    args[0] = ServiceLocator.locator
        .formatTime((long) (1000 * item.getStartTime()));
    args[1] = item.getSpeaker().getName();
    String text = String.format(format, Arrays.copyOf(args, args.length));
    Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");

    binding.speakerTv.setText(text);

    // Add highlights to the text.
    final long offsetLim = item.getNumberOfChars() - item.getText().length();
    final long charLim = item.getNumberOfChars();
    final String text2 = item.getText();

    SpannableStringBuilder spannable = new SpannableStringBuilder(text2);
    if (highlights2 != null) {
      for (Highlight highlight : (List<Highlight>) highlights2) {
        final long l = highlight.getStartPosition();
        BackgroundColorSpan backgroundColorSpan;
        int start;
        int end;
        // A highlight that starts before this item and ends after it is handled in the last case and
        // covers the whole text.
        if (offsetLim <= l && l <= charLim
            && offsetLim <= highlight.getEndPosition()
            && highlight.getEndPosition() <= charLim) {
          // Highlight starts and ends in this item's text.
          backgroundColorSpan = new BackgroundColorSpan(
              ServiceLocator.getColor(R.color.blue_highlighted));
          // With offsetLim 100, a highlight 105..112 becomes span 5..12.
          start = (int) (highlight.getStartPosition() - offsetLim);
          end = (int) (highlight.getEndPosition() - offsetLim);
        } else if (offsetLim <= highlight.getStartPosition()
            && highlight.getStartPosition() <= charLim
            && highlight.getEndPosition() > charLim) {
          // Starts in this item's text but continues into the next.
          backgroundColorSpan = new BackgroundColorSpan(
              ServiceLocator.getColor(R.color.blue_highlighted));
          start = (int) (highlight.getStartPosition() - offsetLim);
          // Clipped to the end of the text: with offsetLim 100 and charLim 120, 110..150 becomes
          // 10..20.
          end = (int) (charLim - offsetLim);
        } else {
          // Starts before this item's text and ends in it or after it.
          if (highlight.getStartPosition() < offsetLim) {
            final long l3 = highlight.getEndPosition();
            if (offsetLim <= l3 && l3 <= charLim) {
              spannable.setSpan(new BackgroundColorSpan(
                      ServiceLocator.getColor(R.color.blue_highlighted)), 0,
                  (int) (highlight.getEndPosition() - offsetLim), 0);
            } else if (l3 > charLim) {
              spannable.setSpan(new BackgroundColorSpan(
                      ServiceLocator.getColor(R.color.blue_highlighted)), 0,
                  (int) (charLim - offsetLim), 0);
            }
          }
          continue;
        }

        spannable.setSpan(backgroundColorSpan, start, end, 0);
      }
    }

    // Color the text indicating current playback position.
    final TextView textTv = binding.textTv;
    // Rows before the current one are shown fully as already played.
    if (position < highlightedIndex2) {
      textTv.setTextColor(ServiceLocator.getColor(R.color.blue_grey));
    } else {
      if (position <= highlightedIndex2) {
        textTv.setTextColor(
            ServiceLocator.getColor(R.color.text_grey));

        // Rebuilds the played prefix from the words whose start is before currentTime, separated
        // by spaces but with none after the last word; its length is then used as a character
        // count into the item text.
        StringBuilder description = new StringBuilder();
        for (Word it : item.getWord()) {
          if (it.getStart() < currentTime2) {
            description.append(it.getText());
            if (!Intrinsics.areEqual(CollectionsKt.last(item.getWord()), it)) {
              description.append(" ");
            }
          }
        }

        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
            ServiceLocator.getColor(R.color.blue_grey));

        // E.g. words hi (0.0), there (0.5) and you (1.2) at currentTime 1.0 give "hi there ", so
        // characters 0..9 are tinted.
        spannable.setSpan(foregroundColorSpan, 0, description.length(), 0);

        text = item.getText();
        String str3 = underlineBuilder2.toString();
        Intrinsics.checkNotNullExpressionValue(str3, "underlineBuilder.toString()");
        // The search starts at the prefix length minus the underline length, which skips earlier
        // repeats of the same text; with prefix length 9 and underline "there ", it starts at 3
        // and the underline covers 3..9.
        final int underlineStart = StringsKt.indexOf(
            text, str3, description.length() - underlineBuilder2.toString().length(), false);

        final UnderlineSpan span = new UnderlineSpan();
        final TextPaint textPaint = new TextPaint();
        textPaint.setColor(
            ServiceLocator.getColor(R.color.ocean_green));

        span.updateDrawState(textPaint);

        spannable.setSpan(span, underlineStart,
            underlineBuilder2.toString().length() + underlineStart, 0);
      } else {
        // Rows after the current one get no progress spans.
        textTv.setTextColor(ServiceLocator.getColor(R.color.text_grey));
      }
    }

    textTv.setText(spannable);

    // A new callback is built on each bind because the view may be recycled for another item; its
    // bounds are reset to zero below.
    final TextSelectionCallback callback = new TextSelectionCallback();
    textTv.setCustomSelectionActionModeCallback(callback);
    // Gives the selection the item's first transcript-wide character position as startChar.
    final TranscriptSelection selection = new TranscriptSelection(viewHolder, item, offsetLim,
        state);
    callback.setLeft(0);
    callback.setTop(0);
    callback.setRight(0);
    callback.setBottom(0);
    callback.setSelectionHolder(selection);
    // The floating toolbar opens when the user selects text in the row.
    viewHolder.binding.getRoot().setOnClickListener(v -> {
      // The field is read when the row is tapped, so a listener set after binding still takes
      // effect; with none set, taps do nothing.
      if (itemClickListener != null) {
        itemClickListener.onItemClick(item);
      }
    });
  }

  @Override
  public final TranscriptViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflated without attaching to the parent, since RecyclerView adds the view itself.
    final BaseSpeakerTextBinding binding = (BaseSpeakerTextBinding) DataBindingUtil
        .inflate(LayoutInflater.from(parent.getContext()),
            R.layout.item_transcript, parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
    return new TranscriptViewHolder(binding);
  }
}
