// Stand-in for the barcode capture screen's posted runnable that hands a scan result back to the capture controller.
package runner

import app.wrapper.TaggedWrapper
import scan.CaptureController
import scan.ScanResult

class TaggedRunnable(@JvmField val kind: Int, private val owner: TaggedWrapper, private val result: ScanResult) : Runnable {
    override fun run() { (owner.target as CaptureController).result = result }
}
