// Stands in for profileinstaller's Handler helper (obfuscated inside the app build): an asynchronous handler on the given looper.
package h4;

import android.os.Handler;
import android.os.Looper;

public class h_2 {
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
