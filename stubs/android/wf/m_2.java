// Stands in for the controller of Firebase Crashlytics (obfuscated inside the app build; Crashlytics is not a dependency): the report folders and tasks the report tasks touch.
package wf;

import java.io.File;
import java.io.FilenameFilter;
import java.util.concurrent.Executor;

public class m_2 {
    // Crash report files start with ".ae".
    public static final FilenameFilter r = (dir, name) -> name.startsWith(".ae");

    public Holder g = new Holder();
    public Holder m = new Holder();
    public Result q = new Result();
    public s_2 b = new s_2();
    public Worker e = new Worker();

    public static void a(m_2 controller, String sessionId) {
    }

    public static class Holder {
        public Object c;
    }

    public static class Result {
        public Object value;

        public void d(Object value) {
            this.value = value;
        }
    }

    public static class Worker {
        public Executor a = Runnable::run;
    }
}
