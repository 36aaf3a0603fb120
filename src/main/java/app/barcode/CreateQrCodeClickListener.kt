/*
 * Maps a fixed list position to a QR code creation action when a view is clicked. Almost every
 * position opens CreateBarcodeActivity with the QR_CODE format and a position-specific
 * BarcodeSchema, both passed as enum ordinals. Position 6 closes the hosting activity instead, and
 * any position without its own branch falls back to the PHONE schema. The position is captured
 * once per listener, so a given listener always performs the same action.
 */
package app.barcode

import android.content.Intent
import android.view.View
import barcode.BarcodeSchema
import com.google.zxing.BarcodeFormat
import com.syderix.qrbarcodereader.ui.tabs.create.CreateBarcodeActivity
import com.syderix.qrbarcodereader.ui.tabs.create.qr.CreateQrCodeAllActivity

/**
 * activity is both the Context that builds each Intent and the component that calls startActivity
 * or finish; position is fixed at construction and chooses the onClick branch.
 */
class CreateQrCodeClickListener(private val activity: CreateQrCodeAllActivity,
                                private val position: Int) : View.OnClickListener {

    /**
     * The clicked view v is ignored, so the outcome depends only on position. The branches are
     * listed out of numeric order, but each constant appears once, so that order has no effect;
     * for example, position 13 sends the WIFI ordinal and position 6 sends nothing.
     */
    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                // Format and schema travel as Int ordinals rather than enum values, so these
                // extras keep their meaning only while the reader maps them back through the same
                // declaration order; reordering BarcodeFormat or BarcodeSchema changes which
                // constant an existing ordinal names.
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.OTHER.ordinal)
                // The cast to String? is required because a bare null matches several putExtra
                // overloads and would not compile; every branch that starts an activity stores an
                // explicit null default text under this key.
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                // The hosting activity is not finished here, so it stays beneath the new screen,
                // unlike position 6.
                activity.startActivity(intent)
            }

            1 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.VEVENT.ordinal)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            10 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.BOOKMARK.ordinal)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            11 ->  {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.APP.ordinal)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            12 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.URL.ordinal)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            13 ->  {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.WIFI.ordinal)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            14 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.GEO.ordinal)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            // Position 2 sends MMS while position 4 sends SMS; positions 10 to 14 appear above 2
            // to 9 but follow the same pattern.
            2 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.MMS.ordinal)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            3 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.VCARD.ordinal)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            4 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.SMS.ordinal)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            5 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.FACEBOOK.ordinal)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            6 -> {
                // This is the only branch that starts nothing; it closes the hosting activity and
                // returns to whatever precedes it in the task.
                activity.finish()
            }

            7 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.TWITTER.ordinal)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            8 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.INSTAGRAM.ordinal)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            9 -> {
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.EMAIL.ordinal)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }

            else -> {
                // This branch catches every position not matched above, including 15 or higher and
                // negative values. An out-of-range position therefore opens the PHONE schema
                // instead of failing.
                val intent = Intent(activity, CreateBarcodeActivity::class.java)
                intent.putExtra("BARCODE_FORMAT_KEY", BarcodeFormat.QR_CODE.ordinal)
                intent.putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.PHONE.ordinal)
                intent.putExtra("DEFAULT_TEXT_KEY", null as String?)
                activity.startActivity(intent)
            }
        }
    }
}
