// Stands in for the launcher of Stripe's Financial Connections sheet (not served); host is the
// object that starts the sheet's activity.
package connections;

public final class SessionLauncher {
    public final Object host;

    public SessionLauncher(Object host) {
        this.host = host;
    }
}
