// Stand-in for a library task holding the RxJava disposable it disposes.
package disposal

import io.reactivex.disposables.Disposable

class DisposingAction(@JvmField val disposable: Disposable)
