/*
 * Runs one create-menu entry chosen by index. Indices 0 to 5 open BarcodeNavigator with a fixed
 * schema, 6 starts CreateQrCodeAllActivity and any other index starts CreateBarcodeAllActivity.
 * TypeChooserClickListener passes instances as the callback to the ad manager's showInterstitial.
 */
package create

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

import com.syderix.qrbarcodereader.ui.tabs.create.barcode.CreateBarcodeAllActivity
import com.syderix.qrbarcodereader.ui.tabs.create.qr.CreateQrCodeAllActivity

import navigation.BarcodeNavigator

import barcode.BarcodeSchema

class CreateMenuAction(
    private val fragment: CreateBarcodeFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // Prefills OTHER with the clipboard's first item as text. A missing service, empty
            // clip or null text ends in an empty string through orEmpty.
            0 -> {
                BarcodeNavigator.open(
                    fragment.requireActivity(),
                    BarcodeSchema.OTHER,
                    fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
                        .let { it as? ClipboardManager }
                        ?.let { manager ->
                            manager.primaryClip
                                ?.takeIf { clip -> clip.itemCount != 0 }
                                ?.getItemAt(0)?.text?.toString()
                        }.orEmpty()
                )
            }
            // Same schema as index 0 but with no prefilled text.
            1 -> {
                BarcodeNavigator.open(
                    fragment.requireActivity(),
                    BarcodeSchema.OTHER,
                    null
                )
            }
            // Indices 2 to 5 each pass null text, so the navigator gets only the schema.
            2 -> {
                BarcodeNavigator.open(
                    fragment.requireActivity(),
                    BarcodeSchema.URL,
                    null
                )
            }
            3 -> {
                BarcodeNavigator.open(
                    fragment.requireActivity(),
                    BarcodeSchema.WIFI,
                    null
                )
            }
            4 -> {
                BarcodeNavigator.open(
                    fragment.requireActivity(),
                    BarcodeSchema.GEO,
                    null
                )
            }
            5 -> {
                BarcodeNavigator.open(
                    fragment.requireActivity(),
                    BarcodeSchema.VCARD,
                    null
                )
            }
            // Starts CreateQrCodeAllActivity with a plain explicit intent and bypasses the
            // navigator.
            6 -> {
                fragment.requireActivity().startActivity(
                    Intent(fragment.requireActivity(), CreateQrCodeAllActivity::class.java)
                )
            }
            else -> {
                // Any index other than 0 to 6 lands here, including the 7 sent by
                // TypeChooserClickListener.
                fragment.requireActivity().startActivity(
                    Intent(fragment.requireActivity(), CreateBarcodeAllActivity::class.java)
                )
            }
        }
    }
}
