/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. execute() wraps
 * each task in a MultiTaskRunnable and queues it under lock. current stays non-null from hand-off
 * until the wrapper's finally calls scheduleNext(), which polls the next wrapper or leaves current
 * null when the queue is empty.
 */
package app.concurrent;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.concurrent.r0_2;

/**
 * Executor that runs submitted tasks one at a time, in submission order, on its delegate.
 */
public final class SerialExecutor implements Executor {
    /**
     * Null means idle, so the next execute() has to start the chain itself.
     */
    public Runnable current;
    public final int kind;
    public final Object lock;
    public final ArrayDeque tasks;
    public final Executor delegate;

    public SerialExecutor(r0_2 delegate) {
        this.kind = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque<>();
        this.delegate = delegate;
    }

    public final void scheduleNext() {
        switch (this.kind) {
            case 0:
                // Polling and setting current under the same lock as execute() stops two tasks
                // from being handed to the delegate at once.
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.tasks.poll();
                    this.current = runnable;
                    if (runnable != null) {
                        this.delegate.execute(runnable);
                    }
                    return;
                }
            default:
                runNext();
                return;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    this.tasks.add(new MultiTaskRunnable(this, 0, runnable));
                    // Only the first task after an idle period starts the chain; later tasks wait
                    // for the running wrapper's finally.
                    if (this.current == null) {
                        scheduleNext();
                    }
                    return;
                }
            default:
                enqueue(runnable);
                return;
        }
    }

    private void enqueue(Runnable command) {
        Intrinsics.checkNotNullParameter(command, "command");
        synchronized (this.lock) {
            this.tasks.offer(new MultiTaskRunnable(this, command));
            if (this.current == null) {
                scheduleNext();
            }
        }
    }

    private final void runNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            this.current = runnable;
            if (runnable != null) {
                this.delegate.execute(runnable);
            }
        }
    }
}
