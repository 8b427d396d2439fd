// Stands in for the client state of the Play Billing client's internals (obfuscated inside the app build): what the connection check reads and sets.
package billing;

import android.content.Context;

import com.google.android.gms.internal.measurement.u4_2;

public class PlayBillingClient {
    public Context context;
    // The billing service binder; null while not connected.
    public Object service;
    public int connectionState;
    public int inAppApiLevel;
    public boolean subscriptionsSupported;
    public boolean supportsLevel19;
    public boolean supportsLevel17;
    public boolean supportsLevel16;
    public boolean supportsLevel15;
    public boolean supportsLevel14;
    public boolean supportsLevel10;
    public boolean supportsLevel9;
    public boolean supportsLevel6;
    public u4_2 logger = new u4_2();
}
