// Stands in for the report store of Firebase Crashlytics (obfuscated inside the app build; Crashlytics is not a dependency): its three report folders.
package ag;

import java.io.File;
import java.util.List;

public class a_2 {
    public Folders b = new Folders();

    public static void a(List files) {
        for (Object file : files) {
            ((File) file).delete();
        }
    }

    public static class Folders {
        public Object e;
        public Object f;
        public Object g;
    }
}
