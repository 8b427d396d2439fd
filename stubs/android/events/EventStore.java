// Stands in for an event holder of a library inside the app build.
package events;

public class EventStore {
    public Object eventData;
}
