package app.events;

/**
 * Tells the recordings list that the local data was cleared at logout.
 */
public final class ClearEvent {
}
