// Stands in for the shrunk executor lambdas (Runnable::run) that the privacy sandbox's measurement client hands to the platform.
package app.executor;

import java.util.concurrent.Executor;

/**
 * Runs each callback at once on the calling thread; the kind tells which call site made it.
 */
public final class ApiCallback implements Executor {
    public final int kind;

    public ApiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
