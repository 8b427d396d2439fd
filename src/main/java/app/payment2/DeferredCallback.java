/*
 * Deletes a file off the calling thread's normal flow, waits a fixed 800 ms, then signals
 * completion through a StatusCallback. Both type branches do the same work and differ only in the
 * property names given to the null checks; any failure, including interruption of the wait, is
 * rethrown without wrapping.
 */
package app.payment2;


import contract.TaskCallback;
import checks.Checks;
import common.ServiceLocator;

public final class DeferredCallback implements Runnable {
    /**
     * Any value other than 0 takes the default branch, and its behaviour is the same as case 0.
     */
    public final int type;
    public final String path;
    public final TaskCallback callback;

    /**
     * The callback must be a StatusCallback. It is stored as a TaskCallback and cast back in
     * run().
     */
    public DeferredCallback(String path, StatusCallback deferredTaskCallback, int type) {
        this.type = type;
        this.path = path;
        this.callback = deferredTaskCallback;
    }

    @Override
    public final void run() {
        try {
            int type = this.type;
            TaskCallback taskCallback = this.callback;
            String filePath = this.path;
            switch (type) {
                case 0:
                    Checks.checkNotNullParameter("$pathFile", filePath);
                    Checks.checkNotNullParameter("$callback", taskCallback);
                    // File.delete reports failure by returning false, not by throwing; the result
                    // is ignored, so onComplete runs even when the file remains.
                    new java.io.File(filePath).delete();
                    // Sleeping blocks whichever thread calls run() for 800 ms.
                    Thread.sleep(800);
                    ((StatusCallback) taskCallback).onComplete();
                    return;
                default:
                    Checks.checkNotNullParameter("$roomFile", filePath);
                    Checks.checkNotNullParameter("$callback", taskCallback);
                    new java.io.File(filePath).delete();
                    Thread.sleep(800);
                    ((StatusCallback) taskCallback).onComplete();
                    return;
            }
        } catch (Throwable thrown) {
            // An InterruptedException from the sleep propagates as thrown, and onComplete is not
            // called.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
