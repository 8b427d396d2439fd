package app.events;

/**
 * A push message arrived.
 */
public final class NotificationReceivedEvent {
}
