// Stands in for ExoPlayer's Log (obfuscated inside the app build): d() logs an error with its throwable.
package hc;

import android.util.Log;

public class n_2 {
    public static void d(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
