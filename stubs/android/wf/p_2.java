// Stands in for a report sending task of Firebase Crashlytics (obfuscated inside the app build; Crashlytics is not a dependency).
package wf;

import jd.o_2;

public class p_2 {
    public static o_2<Object> a(p_2 task, o1.b1_2 report) {
        return new o_2<>(null);
    }
}
