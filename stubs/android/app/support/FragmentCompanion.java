// Stands in for the class that the shrinker merged from several libraries' small handlers; kind 27 is Glide's default uncaught-throwable strategy.
package app.support;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import app.util.concurrent.ErrorHandler;

public final class FragmentCompanion implements ErrorHandler {
    public final int kind;

    public FragmentCompanion(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 27 logs the throwable, as Glide's default strategy does.
     */
    @Override
    public void handleError(Throwable t) {
        if (kind != 27) {
            throw new IllegalStateException("No handler of kind " + kind);
        }
        GlideExecutor.UncaughtThrowableStrategy.LOG.handle(t);
    }
}
