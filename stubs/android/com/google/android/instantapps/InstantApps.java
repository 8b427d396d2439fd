// Stands in for Google Play's InstantApps (com.google.android.instantapps, not served here), which the
// Stripe client asks whether it runs as an instant app: this app is always installed, never instant.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return false;
    }
}
