/*
 * Shows a long toast saying the file was saved to Downloads whenever this receiver gets a
 * broadcast. The intent's contents are not read.
 */
package app.export;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public final class DownloadsReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context ctxt, Intent intent) {
        Toast.makeText(ctxt, "Saved on Downloads", Toast.LENGTH_LONG).show();
    }
}
