package app.events;

/**
 * Asks the profile to hide its progress bar and load the account again.
 */
public final class HideProgressEvent {
}
