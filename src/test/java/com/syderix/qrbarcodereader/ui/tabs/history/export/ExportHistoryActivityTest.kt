/*
 * Tests the history export screen. A format radio button is checked and the export view clicked.
 * With the RxJava io scheduler swapped for trampoline, the write runs on the calling thread, so
 * once the main looper is idle the file in filesDir can be read. One test reads back the JSON and
 * CSV output, and the other turns filesDir into a plain file to force a failed write.
 */
package com.syderix.qrbarcodereader.ui.tabs.history.export

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import app.barcode.BarcodeItem
import app.data.BarcodeDaoImpl
import barcode.BarcodeSchema
import com.google.zxing.BarcodeFormat
import com.syderix.qrbarcodereader.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ExportHistoryActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Set before every test and undone by reset after it, so other test classes keep the real io
     * scheduler.
     */
    @Before
    fun syncIo() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun export(format: Int): ExportHistoryActivity {
        val activity = Robolectric.buildActivity(ExportHistoryActivity::class.java).setup().get()
        // format is a radio button id such as R.id.formatJson; it is checked before the click to
        // pick the output type.
        activity.findViewById<RadioButton>(format).isChecked = true
        activity.findViewById<View>(R.id.export).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun exportWritesBothItemsInEachFormat() {
        listOf("first", "second, \"quoted\"").forEach {
            BarcodeDaoImpl.of(app).insert(BarcodeItem(text = it, format = BarcodeFormat.EAN_13, schema = BarcodeSchema.OTHER))
        }
        export(R.id.formatJson)
        export(R.id.formatCsv)
        // Keyed by extension, so each export is expected to leave one file, and a second file with
        // the same extension would replace the first in the map.
        val files = app.filesDir.listFiles()!!.associateBy { it.extension }
        val json = JSONArray(files.getValue("json").readText())
        assertEquals(setOf("first", "second, \"quoted\""), (0 until json.length()).map { json.getJSONObject(it).getString("text") }.toSet())
        val csv = files.getValue("csv").readLines()
        // Drops the header row, splits each row on the "," between quoted cells and takes the
        // fifth cell. The text with a comma stays in one cell, and its quotes come back doubled,
        // as CSV escaping writes them. Sorting makes the insert order irrelevant.
        assertEquals(listOf("first", "second, \"\"quoted\"\""), csv.drop(1).map { it.split("\",\"")[4] }.sorted())
    }

    @Test
    fun failedWriteHidesLoadingAndShowsError() {
        // The files folder is a plain file, so nothing can be written in it.
        app.filesDir.run { deleteRecursively(); writeText("") }
        val activity = export(R.id.formatCsv)
        // After the failed write the loading view must be GONE and a toast must have been shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading).visibility)
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }
}
