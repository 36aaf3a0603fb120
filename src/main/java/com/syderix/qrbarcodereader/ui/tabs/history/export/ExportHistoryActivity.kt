/*
 * Exports the history on demand. A permission request's result calls export, which reads the
 * history, hands it with a timestamped file name to ExportRequestFactory and shows the written
 * file's path. The format radio choice picks the action and the file extension together. While an
 * export runs, the loading view is shown and the export button is disabled; onDestroy clears the
 * pending work.
 */
package com.syderix.qrbarcodereader.ui.tabs.history.export

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.callbacks.DispatchLambda
import app.data.BarcodeDaoImpl
import app.export.ExportHistoryClickListener
import app.export.ExportRequestFactory
import com.syderix.qrbarcodereader.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tasks.DeferredTask
import util.HistoryExporter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Writes the whole history to a dated JSON or comma-separated file under the app's files. */
class ExportHistoryActivity : AppCompatActivity() {

    companion object {
        /** The file goes under the app's own files, which needs no permission. */
        val PERMISSIONS = emptyArray<String>()
    }

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_export_history)
        ActivityCompat.requireViewById<View>(this, R.id.close).setOnClickListener(ExportHistoryClickListener(this, 0))
        ActivityCompat.requireViewById<View>(this, R.id.export).setOnClickListener(ExportHistoryClickListener(this, 1))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // all is true for an empty array, so a result with no entries also starts the export.
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) export()
    }

    private fun export() {
        // ExportRequestFactory's action 0 writes JSON, any other comma-separated text.
        val action = if (ActivityCompat.requireViewById<RadioButton>(this, R.id.formatJson).isChecked) 0 else 1
        // Locale.ENGLISH keeps ASCII digits in the name whatever the device language. The
        // extension follows the same action value, so JSON output always ends in .json and text
        // output in .csv.
        val fileName = "history_" + SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.ENGLISH).format(Date()) +
            if (action == 0) ".json" else ".csv"
        // Disabling the export button here keeps a second export from starting until
        // showLoading(false) runs.
        showLoading(true)
        // Reading the history and writing the file both run on the IO scheduler; the file or the
        // error comes back on the main thread.
        @Suppress("UNCHECKED_CAST")
        disposables.add(BarcodeDaoImpl.of(this).history()
            .flatMap { ExportRequestFactory(HistoryExporter, action)(this, fileName, it) as DeferredTask<File> }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                showLoading(false)
                Toast.makeText(this, getString(R.string.export_done, file.path), Toast.LENGTH_LONG).show()
            }, { DispatchLambda(this, 9)(it) }))
    }

    /**
     * Shows the loading view and disables the export button together, or does the reverse, so the
     * two always change as one.
     */
    fun showLoading(isLoading: Boolean) {
        ActivityCompat.requireViewById<View>(this, R.id.loading).visibility = if (isLoading) View.VISIBLE else View.GONE
        ActivityCompat.requireViewById<View>(this, R.id.export).isEnabled = !isLoading
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
