package app.events;

/**
 * Back was pressed on the first tab of the home screen.
 */
public final class HomeBackPressedEvent {
}
