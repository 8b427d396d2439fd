// Stands in for ExoPlayer's Util (obfuscated inside the app build): a is the device's SDK level.
package hc;

import android.os.Build;

public class g0_2 {
    public static final int a = Build.VERSION.SDK_INT;
}
