package runnables

import R.ScanFragment

/** Kind 3, the one the app uses, starts the scan tab's preview again. */
class UiRunnable(private val fragment: ScanFragment, private val kind: Int) : Runnable {
    override fun run() {
        // Each run restarts the preview, so posting the same runnable again restarts it again.
        fragment.codeScanner.startPreview()
    }
}
