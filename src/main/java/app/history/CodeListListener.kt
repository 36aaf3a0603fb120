/*
 * Receives the BarcodeItem of a tapped row in a code list.
 */
package app.history

import app.barcode.BarcodeItem

interface CodeListListener {
    fun onItemClick(item: BarcodeItem)
}
