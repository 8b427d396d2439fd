// Stands in for the Task implementation of Google Play services' tasks library (obfuscated inside
// the app build).
package jd;

import java.util.concurrent.Executor;

public class Task<T> extends o_2<T> {
    public Task(T result) {
        super(result);
    }

    // Runs the continuation on the executor once this task has its result.
    public o_2<Object> k(Executor executor, Object continuation) {
        return new o_2<>(continuation);
    }
}
