/*
 * Creates threads by handing a wrapped runnable to another factory and then naming the result.
 * Names follow "glide-<prefix>-thread-<n>", where n comes from a per-instance AtomicInteger
 * starting at 0, so concurrent calls still get distinct numbers.
 */
package app.util.concurrent;

import androidx.appcompat.widget.j_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.support.FragmentCompanion;

import app.util.threading.SimpleThreadFactory;

public final class NamedThreadFactory implements ThreadFactory
{
    public final AtomicInteger threadCount;
    public final ThreadFactory delegate;
    public final String prefix;
    public final ErrorHandler errorHandler;
    public final boolean daemon;

    public NamedThreadFactory(SimpleThreadFactory delegate, String prefix, boolean daemon)
    {
        FragmentCompanion defaultHandler = ErrorHandler.DEFAULT_INSTANCE;
        threadCount = new AtomicInteger();
        this.delegate = delegate;
        this.prefix = prefix;
        // The handler is always the shared default, since no constructor argument sets it.
        errorHandler = defaultHandler;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r)
    {
        j_2 wrapped = new j_2(this, 10, r);
        Thread thread = delegate.newThread(wrapped);
        StringBuilder name = new StringBuilder();
        name.append("glide-");
        name.append(prefix);
        name.append("-thread-");
        // getAndIncrement returns the old value, so with prefix source the first thread is
        // glide-source-thread-0.
        name.append(threadCount.getAndIncrement());
        thread.setName(name.toString());
        return thread;
    }
}
