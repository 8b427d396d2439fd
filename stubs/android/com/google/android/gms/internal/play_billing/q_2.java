// Stands in for the logging helper of the Play Billing client's internals (obfuscated inside the app build).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class q_2 {
    public static void d(String tag, String message) {
        Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
