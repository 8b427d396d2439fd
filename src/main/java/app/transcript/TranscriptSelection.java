/*
 * Immutable bundle handed to a row's text selection callback, holding the view holder, the
 * transcript item, the item's first transcript-wide character position in startChar, and the
 * playback state.
 */
package app.transcript;

import app.transcription3.ActivityHolder;

import com.brinonor.data.model.TranscriptItem;

public final class TranscriptSelection {

  public final TranscriptViewHolder holder;
  public final TranscriptItem item;
  public final long startChar;
  public final ActivityHolder highlightState;

  public TranscriptSelection(TranscriptViewHolder holder, TranscriptItem item, long startChar,
                      ActivityHolder highlightState) {
    this.holder = holder;
    this.item = item;
    this.startChar = startChar;
    this.highlightState = highlightState;
  }
}
