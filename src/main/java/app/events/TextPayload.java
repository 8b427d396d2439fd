/*
 * Wraps one text string, possibly null, in an immutable holder.
 */
package app.events;

public final class TextPayload {

    public final String text;

    public TextPayload(String text) {
        this.text = text;
    }
}
