package create

import com.syderix.qrbarcodereader.ui.tabs.create.CreateBarcodeActivity

import app.barcode.BarcodeItem

// Receives the stored id and hands the item, carrying that id, back to the activity.
class ItemSchemaUpdater(
    private val activity: CreateBarcodeActivity,
    private val item: BarcodeItem,
    private val refresh: Boolean
) : (Long) -> Unit {
    /**
     * The saved id replaces the item's id, so the activity receives the stored copy.
     */
    override fun invoke(id: Long) {
        activity.onBarcodeSaved(item.copy(id = id), refresh)
    }
}
