/*
 * Names RxJava 3's io() scheduler as the background scheduler.
 */
package app.schedulers

import io.reactivex.rxjava3.schedulers.Schedulers

object SchedulerProvider {
    val background get() = Schedulers.io()
}
