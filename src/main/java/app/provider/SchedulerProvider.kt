package app.provider

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The schedulers the app's requests run and report on.
 */
object SchedulerProvider {
    @JvmStatic
    val io: Scheduler
        get() = Schedulers.io()

    /**
     * Where a look-up of the device's recordings runs: off the main thread, which Room refuses.
     */
    @JvmStatic
    val main: Scheduler
        get() = Schedulers.io()
}
