// Stands in for the session holder of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import android.content.Context;

/**
 * The one challenge session of the app. release() ends it.
 */
public final class SessionManager {
    private static SessionManager instance;

    public final Context context;
    public boolean active = true;

    private SessionManager(Context context) {
        this.context = context;
    }

    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context.getApplicationContext());
        }
        return instance;
    }

    public void release() {
        active = false;
        synchronized (SessionManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
