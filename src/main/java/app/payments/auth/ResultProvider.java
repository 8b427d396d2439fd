/*
 * Hands out coroutine dispatchers chosen by the kind stored at construction. Kind 0 yields
 * Dispatchers.getMain() and any other kind yields Dispatchers.getIO(). get() sends both of its
 * branches to dispatcher(), which makes the choice. The static create always uses kind 1, so
 * instances from create give the IO dispatcher.
 */
package app.payments.auth;

import com.stripe.android.core.injection.CoroutineContextModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;


/**
 * Provides the main dispatcher for kind 0 and the IO dispatcher otherwise.
 */
public final class ResultProvider implements Provider {

    public final int kind;
    public final CoroutineContextModule source;

    public final CoroutineDispatcher dispatcher() {
        int current = this.kind;
        CoroutineContextModule module = this.source;
        switch (current) {
            case 0: {
                // getClass() throws if source is null, so a missing module fails on the first
                // get() rather than at construction.
                module.getClass();
                CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                MainCoroutineDispatcher main = Dispatchers.getMain();
                // checkNotNullFromProvides throws if the dispatcher is null, so neither branch
                // hands out null.
                Preconditions.checkNotNullFromProvides(main);
                return main;
            }
            default: {
                module.getClass();
                CoroutineDispatcher io = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(io);
                return io;
            }
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return dispatcher();
            default:
                return dispatcher();
        }
    }

    public ResultProvider(CoroutineContextModule constructorValue, int variant) {
        this.kind = variant;
        this.source = constructorValue;
    }

    public static ResultProvider create(CoroutineContextModule constructorValue) {
        return new ResultProvider(constructorValue, 1);
    }
}
