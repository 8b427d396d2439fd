// Stands in for an event wrapper of a Google Play services library (obfuscated inside the app build).
package com.google.android.gms.internal.measurement;

public class u6_2 {
    public final Object a;

    public u6_2(Object data) {
        this.a = data;
    }
}
