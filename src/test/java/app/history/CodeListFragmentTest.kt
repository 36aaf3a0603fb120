/*
 * Checks the history list fragment. Type 0 in its arguments lists every stored code newest first
 * with its format name and date, and type 1 lists only favourites. Tapping a row opens
 * BarcodeActivity with that row's item. Paging runs on the test thread, so the list is filled once
 * the looper goes idle.
 */
package app.history

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.barcode.BarcodeItem
import app.data.BarcodeDaoImpl
import barcode.BarcodeSchema
import com.google.zxing.BarcodeFormat
import com.syderix.qrbarcodereader.ui.barcode.BarcodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CodeListFragmentTest {
    private val dao = BarcodeDaoImpl.of(RuntimeEnvironment.getApplication())
    /**
     * Built again for each test, as JUnit makes a new instance for each test method.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    // Paging loads and notifies on the calling thread.
    @Before
    fun syncPaging() = ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
        // Disk reads run inline, so the data source loads during the commit and the looper idle.
        override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        override fun postToMainThread(runnable: Runnable) = runnable.run()
        // Reports every thread as the main one, so main-thread checks pass on the test thread.
        override fun isMainThread() = true
    })

    /**
     * Clears the delegate so later tests get the default executors back.
     */
    @After
    fun reset() = ArchTaskExecutor.getInstance().setDelegate(null)

    private fun show(type: Int): RecyclerView {
        // Dates are 1, 2 and 3 minutes after the epoch, so newest first gives new, fav, old; only
        // fav is a favourite.
        listOf(item("old", 60_000), item("fav", 120_000, true), item("new", 180_000)).forEach { dao.insert(it) }
        val fragment = CodeListFragment().apply { arguments = bundleOf(TYPE_KEY to type) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs posted work so the adapter has laid out its view holders before rows are read.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView() as RecyclerView
    }

    private fun item(text: String, date: Long, favorite: Boolean = false) =
        BarcodeItem(text = text, format = BarcodeFormat.QR_CODE, schema = BarcodeSchema.OTHER, date = date, isFavorite = favorite)

    /**
     * A position not yet laid out gives null here, and the cast then throws.
     */
    private fun row(list: RecyclerView, position: Int) = (list.findViewHolderForAdapterPosition(position) as CodeViewHolder).binding

    @Test
    fun allListShowsNewestFirstWithFormatAndDate() {
        val list = show(0)
        assertEquals(listOf("new", "fav", "old"), (0..2).map { row(list, it).text.text.toString() })
        assertEquals("QR Code", row(list, 0).formatName.text.toString())
        // Both the row and the expected text format the date in the default time zone.
        assertEquals(SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH).format(180_000L), row(list, 0).date.text.toString())
    }

    @Test
    fun favouritesListShowsOnlyFavourites() {
        val list = show(1)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("fav", row(list, 0).text.text.toString())
    }

    @Test
    fun tappingRowOpensBarcodeScreen() {
        val list = show(0)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BarcodeActivity::class.java.name, intent.component!!.className)
        // The test expects history() in the list's order, so index 1 matches the tapped row.
        assertEquals(dao.history().blockingGet()[1], intent.getSerializableExtra(BarcodeActivity.BARCODE_KEY))
    }
}
