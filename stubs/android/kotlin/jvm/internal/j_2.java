// Stands in for Google Play services' Tasks helpers that R8 merged into this class.
package kotlin.jvm.internal;

import jd.o_2;

public class j_2 {
    // A task already finished with the given result.
    public static o_2<Object> H(Object result) {
        return new o_2<>(result);
    }
}
