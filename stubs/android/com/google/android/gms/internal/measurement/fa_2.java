// Stands in for a feature flag holder of Firebase Analytics' measurement service (obfuscated inside the app build; the served SDK names it otherwise).
package com.google.android.gms.internal.measurement;

public class fa_2 {
    public static void a() {
    }
}
