// Stands in for the event listener interface of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package listeners;

import events.SdkEvent;

/**
 * Listens to the SDK's events under a tag of its own.
 */
public interface TaggedListener {
    String getTag();

    void onLogEvent(SdkEvent event);
}
