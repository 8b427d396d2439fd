// Stands in for RxJava's Schedulers as the shrunk build reads them: the io scheduler as a property.
package app.schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object SchedulerPool {
    val io: Scheduler get() = Schedulers.io()
}
