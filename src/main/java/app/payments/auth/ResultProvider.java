package app.payments.auth;

import com.solretix.auth.j1_2;

import dispatch.MainDispatcherSource;

import inject.Provider2;

import runtime.RuntimeSupport;

import schedulers.BlockingScheduler;
import schedulers.SharedScheduler;

import tasks.MainTaskDispatcher;
import tasks.TaskDispatcher;
import tasks.TaskDispatchers;

/**
 * Provides the main dispatcher for kind 0 and the IO dispatcher otherwise.
 */
public final class ResultProvider implements Provider2 {

    public final int kind;
    public final j1_2 source;

    public final TaskDispatcher dispatcher() {
        int current = this.kind;
        j1_2 module = this.source;
        // Kind 0 gives the main dispatcher and every other kind gives IO. The module is only
        // null-checked.
        switch (current) {
            case 0: {
                module.getClass();
                SharedScheduler defaultScheduler = TaskDispatchers.DEFAULT;
                MainTaskDispatcher main = MainDispatcherSource.dispatcher;
                RuntimeSupport.requireProvided(main);
                return main;
            }
            default: {
                module.getClass();
                BlockingScheduler io = TaskDispatchers.IO;
                RuntimeSupport.requireProvided(io);
                return io;
            }
        }
    }

    @Override
    public final Object get() {
        // Both branches call dispatcher(), which does its own switch on kind.
        switch (kind) {
            case 0:
                return dispatcher();
            default:
                return dispatcher();
        }
    }

    public ResultProvider(j1_2 constructorValue, int variant) {
        this.kind = variant;
        this.source = constructorValue;
    }

    /**
     * create always uses kind 1, so such providers return the IO dispatcher.
     */
    public static ResultProvider create(j1_2 constructorValue) {
        return new ResultProvider(constructorValue, 1);
    }
}
