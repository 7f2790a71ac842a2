/*
 * Exposes RxJava's single-thread scheduler, which is shared process-wide with every
 * Schedulers.single() user.
 */
package unnamed

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** Where the tracking streams run: one shared background thread, so hits keep their order. */
object TrackingSchedulers {
    val shared: Scheduler = Schedulers.single()
}
