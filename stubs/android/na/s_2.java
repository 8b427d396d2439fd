// Stands in for ExoPlayer's DefaultAnalyticsCollector (obfuscated inside the app build): U() gives the event time of the reading period, V() sends an event.
package na;

import java.util.ArrayList;
import java.util.List;

public class s_2 {
    public final List<Object> events = new ArrayList<>();

    public b_2 U() {
        return new b_2();
    }

    public void V(b_2 eventTime, int eventFlag, Object event) {
        events.add(event);
    }
}
