// Stands in for a file list helper of Firebase Crashlytics (obfuscated inside the app build; Crashlytics is not a dependency).
package ag;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class b_2 {
    // A folder that cannot be listed gives null, read as no files.
    public static List z(Object[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
