// Stands in for profileinstaller's deferred write task (obfuscated inside the app build): writes the app's profile.
package h4;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public class f_2 implements Runnable {
    private final Context context;
    private final int kind;

    public f_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProfileInstaller.writeProfile(context);
    }
}
