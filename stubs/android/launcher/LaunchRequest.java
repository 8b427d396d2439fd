// Stands in for the activity arguments of Stripe's Financial Connections sheet (not served).
package launcher;

import connections.SessionArgs;

public final class LaunchRequest {
    public final SessionArgs params;

    public LaunchRequest(SessionArgs params) {
        this.params = params;
    }
}
