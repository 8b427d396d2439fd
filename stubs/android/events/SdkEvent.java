// Stands in for an event of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package events;

/**
 * Something the SDK reports to its listeners: a name and a message.
 */
public class SdkEvent {
    public final String name;
    public final String message;

    public SdkEvent(String name, String message) {
        this.name = name;
        this.message = message;
    }
}
