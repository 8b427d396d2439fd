// Stands in for RxJava's Schedulers.io(), which the compiled app reads through this name.
package scheduler;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static final Scheduler io = Schedulers.io();
}
