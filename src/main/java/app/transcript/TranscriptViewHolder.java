/*
 * Holds the data binding of one transcript row and maps a character index within a word list back
 * to a word's time.
 */
package app.transcript;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import app.binding.BaseSpeakerTextBinding;

import com.brinonor.data.model.Word;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TranscriptViewHolder extends RecyclerView.ViewHolder {

  public final BaseSpeakerTextBinding binding;

  public TranscriptViewHolder(BaseSpeakerTextBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  /**
   * Rejoins the words with single spaces and returns the start or end of the first word whose
   * text, plus its trailing space, reaches past charNum; e.g. for hi and there, charNum 2 falls on
   * the space and returns hi's time.
   */
  public static final double timeAtChar(TranscriptViewHolder viewHolder, int charNum,
      List<Word> word, boolean start) {
    final StringBuilder builder = new StringBuilder();

    for (Word it : word) {
      builder.append(it.getText());
      if (!Intrinsics.areEqual(CollectionsKt.last(word), it)) {
        builder.append(" ");
      }
      if (charNum < builder.length()) {
        return start ? it.getStart() : it.getEnd();
      }
    }

    // No word reaches the given character.
    return 0;
  }
}
