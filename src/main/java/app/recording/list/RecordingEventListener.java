package app.recording.list;

/**
 * The list screen's side of the recordings adapter; a row tap reaches the screen through it.
 */
public interface RecordingEventListener {
}
