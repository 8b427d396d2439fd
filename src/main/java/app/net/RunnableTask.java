/*
 * Runs the wrapped Runnable on AsyncTask's background thread, then on the main thread calls
 * onComplete(null) on the callback, if one was assigned after construction.
 */
package app.net;

import android.os.AsyncTask;

import app.callback.TaskCallback;

public final class RunnableTask extends AsyncTask<Void, Void, Void> {

// Instance fields
    public TaskCallback callback;
    public final Runnable task;

    // Public constructor
    public RunnableTask(Runnable task) {
        this.task = task;
    }

    @Override
    public Void doInBackground(final Void... args) {
        task.run();
        return null;
    }

    @Override
    public void onPostExecute(final Void result) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }

}
