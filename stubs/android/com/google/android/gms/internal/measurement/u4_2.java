// Stands in for the event logger of the Play Billing client's internals (obfuscated inside the app build).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class u4_2 {
    public final List<Object> events = new ArrayList<>();

    public void s(Object event) {
        events.add(event);
    }

    public void q(Object event) {
        events.add(event);
    }
}
