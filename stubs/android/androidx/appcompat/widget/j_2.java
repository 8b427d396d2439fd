// Stands in for the Runnable that the shrinker merged from several libraries (Glide's thread task among them), kind 10 only.
package androidx.appcompat.widget;

import android.os.StrictMode;

import app.util.concurrent.NamedThreadFactory;

/**
 * Kind 10: a task run on one of Glide's threads. With the factory's flag set the thread may not use
 * the network; a throwable the task lets out goes to the factory's error handler.
 */
public final class j_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Runnable task;

    public j_2(Object owner, int kind, Runnable task) {
        this.owner = owner;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        if (kind != 10) {
            throw new IllegalStateException("No task of kind " + kind);
        }
        NamedThreadFactory factory = (NamedThreadFactory) owner;
        if (factory.daemon) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        try {
            task.run();
        } catch (Throwable t) {
            factory.errorHandler.handleError(t);
        }
    }
}
