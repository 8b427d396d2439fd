/*
 * Lazily creates one shared InstanceHolder and, in the same step, stores q_2.h() in the static
 * manager field. manager stays null until getInstance first runs. Creation is guarded by the class
 * lock and the inner lock object.
 */
package app.singleton;

import com.solretix.auth.q_2;

public final class InstanceHolder {
    public static q_2 manager;
    public static InstanceHolder instance;
    public static final Object lock;

    static {
        lock = new Object();
    }

    public static synchronized InstanceHolder getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new InstanceHolder();
                    manager = q_2.h();
                }
            }
        }
        return instance;
    }
}
