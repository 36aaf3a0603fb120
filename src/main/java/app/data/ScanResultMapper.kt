/*
 * Turns a scanner result into a BarcodeItem via its own conversion.
 */
package app.data

import app.scanner.ScanResult

object ScanResultMapper {
    fun toBarcodeItem(scanResult: ScanResult) = scanResult.toBarcodeItem()
}
