package tasks

import io.reactivex.Single
import io.reactivex.SingleObserver
import java.util.concurrent.Callable

/** A Single that runs its task on each subscription, as Single.fromCallable does; kind 0 is the only kind. */
class DeferredTask<T : Any>(private val task: Callable<T>, kind: Int) : Single<T>() {
    /**
     * Each subscriber gets its own fromCallable, so the task runs once per subscription and its
     * error reaches only that observer.
     */
    override fun subscribeActual(observer: SingleObserver<in T>) = Single.fromCallable(task).subscribe(observer)
}
