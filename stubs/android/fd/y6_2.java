// Stands in for the service core of Firebase Analytics' measurement service (obfuscated inside the app build; the served SDK names it otherwise): only what the consent and app instance tasks read.
package fd;

import java.util.EnumMap;
import java.util.Map;

public class y6_2 {
    public l4_2 a;
    public j_2 c;
    public b7_2 g;

    public static void q(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public void T() {
    }

    public void U() {
    }

    public Worker d() {
        return new Worker();
    }

    public Log e() {
        return new Log();
    }

    public d5_2 D(String appId) {
        return new d5_2();
    }

    public Object L(String appId) {
        return null;
    }

    public Consent c(String appId, Object stored, d5_2 consent, Object source) {
        Consent result = new Consent();
        result.e.putAll(consent.a);
        return result;
    }

    public AppInfo g(f7_2 app) {
        return new AppInfo();
    }

    public static class Worker {
        public void x() {
        }
    }

    public static class Consent {
        public final Map<c5_2, Boolean> e = new EnumMap<>(c5_2.class);
        public Object c;
        public String d;
    }

    public static class AppInfo {
        public String K() {
            return null;
        }
    }

    public static class Log {
        public final Level n = new Level();
    }

    public static class Level {
        public void b(String message) {
            android.util.Log.i("FA", message);
        }
    }
}
