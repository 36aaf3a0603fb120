package app.barcode

import android.content.Intent
import android.view.View
import com.syderix.qrbarcodereader.ui.tabs.create.CreateBarcodeActivity
import com.syderix.qrbarcodereader.ui.tabs.create.qr.CreateQrCodeAllActivity

/**
 * Click handler for one entry in the QR creation list; the list position chosen at construction
 * fixes what the click does.
 */
class CreateQrCodeClickListener(private val activity: CreateQrCodeAllActivity,
                                private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every branch except position 6 opens CreateBarcodeActivity with format 11 and a schema
        // code that differs per position; the position-to-schema pairing is not in numeric order,
        // so reordering the list changes which schema each entry opens.
        when (position) {
            0 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                // Extra keys are plain strings and must match the names CreateBarcodeActivity
                // reads back, or the activity gets no value.
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 18)
                // The cast picks the String overload of putExtra, so the key is present with a
                // null value and no default text is prefilled.
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            1 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 13)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            10 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 1)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            11 ->  {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 0)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            12 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 11)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            13 ->  {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 14)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            14 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 4)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            2 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 7)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            3 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 12)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            4 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 9)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            5 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 3)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            // Position 6 opens nothing and closes the current activity, returning to the previous
            // screen.
            6 -> {
                activity.finish()
            }

            7 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 10)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            8 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 6)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            9 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 2)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            else -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", 11)
                intent.putExtra("BARCODE_SCHEMA_KEY", 8)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }
        }
    }
}
