// Stands in for the billing service binder of the Play Billing client's internals (obfuscated inside the app build): no billing service exists here.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.Parcel;

public class a0_2 {
    // Billing unavailable (3) for every probe.
    public Parcel e() {
        return Parcel.obtain();
    }

    public Parcel f(Parcel request, int code) {
        request.recycle();
        Parcel reply = Parcel.obtain();
        reply.writeInt(3);
        reply.setDataPosition(0);
        return reply;
    }

    public int c(int apiLevel, String packageName, String type, Bundle extras) {
        return 3;
    }
}
