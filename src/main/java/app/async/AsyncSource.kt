package app.async

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

/** A single that runs the task when subscribed (kind 0 is the only one the app uses). */
class AsyncSource<T : Any>(private val task: Callable<T>, private val kind: Int) {
    /**
     * Nothing runs until subscription; each subscriber runs the task again on scheduler.
     */
    fun runOn(scheduler: Scheduler): Single<T> = Single.fromCallable(task).subscribeOn(scheduler)
}
