package app.ui.directstore

import com.syderix.qrbarcodereader.ui.ds.DirectStoreActivity

/** Completion of the store's interstitial: leaves the store. */
class DirectStoreFinishAction(private val activity: DirectStoreActivity, private val mode: Int) : () -> Unit {
    /**
     * Usable as a plain () -> Unit wherever a completion callback is expected.
     */
    override fun invoke() = activity.finishOrReturnToMain()
}
