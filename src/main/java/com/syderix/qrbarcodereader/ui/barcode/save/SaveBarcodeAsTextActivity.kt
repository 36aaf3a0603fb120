/*
 * Shows the code's text and writes it to a .txt file when the button is pressed. The click
 * launches the permission request with PERMISSIONS, and its result goes to MultiTypeListener kind
 * 7. saveBarcodeAsText does the write: it shows the loading state, writes on an io thread and
 * handles the file or the error on the main thread. disposables is cleared in onDestroy.
 */
package com.syderix.qrbarcodereader.ui.barcode.save

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.barcode.BarcodeItem
import app.callbacks.DispatchLambda
import app.callbacks2.ProviderLambda
import app.dispatch.MultiTypeListener
import com.syderix.qrbarcodereader.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/** Writes the code's text to a .txt file in Downloads, after the storage permission where one is needed. */
class SaveBarcodeAsTextActivity : AppCompatActivity() {

    companion object {
        /** Before Android 10 the public Downloads folder needs the storage permission; later none is asked. */
        val PERMISSIONS = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else emptyArray()
    }

    private val barcode by lazy { ProviderLambda(this, 2)() as BarcodeItem }
    /**
     * Registered in a field initializer, so it exists before the activity is started, as
     * registerForActivityResult requires.
     */
    private val permissionsRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { MultiTypeListener(this, 7).onActivityResult(it) }
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_barcode_as_text)
        findViewById<TextView>(R.id.barcodeText).text = barcode.text
        findViewById<View>(R.id.saveButton).setOnClickListener { permissionsRequest.launch(PERMISSIONS) }
    }

    /**
     * Disables the button through showLoading before the write, so a second write cannot start
     * while one is running.
     */
    fun saveBarcodeAsText() {
        showLoading(true)
        disposables.add(
            Single.fromCallable { writeFile() }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ file ->
                    showLoading(false)
                    Toast.makeText(this, getString(R.string.barcode_saved_to, file.path), Toast.LENGTH_LONG).show()
                }, { DispatchLambda(this, 1)(it) })
        )
    }

    private fun writeFile(): File {
        // Before Android 10 this is the public Downloads folder, which needs PERMISSIONS. From
        // Android 10 on it is the app's own Downloads folder.
        val folder = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            else getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // Named from the format and date. writeText replaces the contents of an existing file with
        // that name.
        return File(folder, "${barcode.format.name}_${barcode.date}.txt").apply {
            // Creates the folder when it is absent.
            parentFile?.mkdirs()
            writeText(barcode.text)
        }
    }

    /**
     * Hides the progress bar and enables the button again only when isLoading is false.
     */
    fun showLoading(isLoading: Boolean) {
        findViewById<View>(R.id.progressBar).visibility = if (isLoading) View.VISIBLE else View.GONE
        findViewById<View>(R.id.saveButton).isEnabled = !isLoading
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
