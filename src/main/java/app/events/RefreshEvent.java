package app.events;

/**
 * Asks the profile and the recordings list to load their data again, after a sign-in or a purchase.
 */
public final class RefreshEvent {
}
