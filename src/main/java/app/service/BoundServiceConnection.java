/*
 * Implements ServiceConnection with empty callbacks. Binding with it connects and disconnects a
 * service without keeping the binder or reacting to either event.
 */
package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BoundServiceConnection extends Object implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
