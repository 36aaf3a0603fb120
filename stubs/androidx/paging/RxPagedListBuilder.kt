// Stands in for RxPagedListBuilder of androidx.paging:paging-rxjava2, which the registry does not serve:
// builds a real PagedList from the factory and a new one each time its data source is invalidated.
package androidx.paging

import androidx.arch.core.executor.ArchTaskExecutor
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class RxPagedListBuilder<Key : Any, Value : Any>(
    private val factory: DataSource.Factory<Key, Value>,
    private val config: PagedList.Config
) {
    fun buildFlowable(strategy: BackpressureStrategy): Flowable<PagedList<Value>> {
        val fetch = ArchTaskExecutor.getIOThreadExecutor()
        return Flowable.create<PagedList<Value>>({ e ->
            val emitter = e.serialize()
            var source: DataSource<Key, Value>? = null
            val rebuild = object : DataSource.InvalidatedCallback {
                override fun onInvalidated() = fetch.execute { build() }

                fun build() {
                    source?.removeInvalidatedCallback(this)
                    if (emitter.isCancelled) return
                    val next = factory.create().also { source = it }
                    next.addInvalidatedCallback(this)
                    emitter.onNext(PagedList.Builder(next, config).setFetchExecutor(fetch)
                        .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor()).build())
                }
            }
            emitter.setCancellable { source?.removeInvalidatedCallback(rebuild) }
            rebuild.build()
        }, strategy).subscribeOn(Schedulers.from(fetch))
    }
}
