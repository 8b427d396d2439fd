// Stands in for Google Pay's AutoResolveHelper (play-services-wallet, not served here): a result intent
// never carries a Google Pay status.
package com.google.android.gms.wallet;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public final class AutoResolveHelper {
    private AutoResolveHelper() {
    }

    public static Status getStatusFromIntent(Intent intent) {
        return null;
    }
}
