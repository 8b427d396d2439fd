// Stands in for the host of Stripe's Financial Connections sheet (not served): it starts the
// sheet's activity through an activity result launcher.
package launcher;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherHost {
    public final ActivityResultLauncher<LaunchRequest> dispatcher;

    public LauncherHost(ActivityResultLauncher<LaunchRequest> dispatcher) {
        this.dispatcher = dispatcher;
    }
}
