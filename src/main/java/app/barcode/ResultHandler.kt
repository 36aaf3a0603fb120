/*
 * Callbacks that end an owner's pending load: success replaces the adapter's items, failure shows
 * the error.
 */
package app.barcode

import app.extensions.showError

class ResultHandler(
    private val owner: ResultOwner,
) : Function1<List<String>, Unit> {
    override fun invoke(results: List<String>) {
        // Both handlers clear progress before anything else.
        owner.progress = false
        (owner.adapter.value as ResultAdapter).apply {
            items = results
            notifyDataSetChanged()
        }
    }
}

class FailureHandler(
    private val owner: ResultOwner,
) : Function1<Throwable, Unit> {
    override fun invoke(reason: Throwable) {
        owner.progress = false
        owner.showError(reason)
    }
}
