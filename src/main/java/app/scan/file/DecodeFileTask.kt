/*
 * Starts decoding an image Uri on the main dispatcher. A SecurityException from that start
 * launches the permission request instead, and any other exception is printed and logged as a
 * generic no-barcode failure.
 */
package app.scan.file

import android.net.Uri
import common.ErrorLogger
import com.syderix.qrbarcodereader.ui.tabs.scan.file.ScanBarcodeFromFileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScanBarcodeFromFileActivity.decodeFile(file: Uri) {
    try {
        withContext(Dispatchers.Main) {
            decodeImageFrame(file)
        }
    } catch (e: SecurityException) {
        // No read access to the file yet: ask for the permissions
        permissionLauncher.launch(ScanBarcodeFromFileActivity.REQUIRED_PERMISSIONS)
    } catch (e: Exception) {
        e.printStackTrace()
        ErrorLogger.log(Throwable("Can't find any barcode in the image!"))
    }
}
