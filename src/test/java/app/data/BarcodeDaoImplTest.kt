/*
 * Checks the barcode DAO on the Robolectric application. Saving the same item twice with the flag
 * set keeps one row and returns the first id. The favourites paged source holds only favourites,
 * newest date first.
 */
package app.data

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import app.barcode.BarcodeItem
import barcode.BarcodeSchema
import com.google.zxing.BarcodeFormat
import io.reactivex.BackpressureStrategy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BarcodeDaoImplTest {
    private val dao = BarcodeDaoImpl.of(RuntimeEnvironment.getApplication())

    private fun item(text: String, date: Long = 1, favorite: Boolean = false) =
        BarcodeItem(text = text, format = BarcodeFormat.QR_CODE, schema = BarcodeSchema.OTHER, date = date, isFavorite = favorite)

    @Test
    fun duplicateReusesStoredId() {
        val id = dao.save(item("a"), true).blockingGet()
        // An equal second item returns the first id instead of adding a row.
        assertEquals(id, dao.save(item("a"), true).blockingGet())
        assertEquals(listOf(id), dao.history().blockingGet().map { it.id })
    }

    @Test
    fun favoritesOnlyNewestFirst() {
        listOf(item("old", 1, true), item("plain", 2), item("new", 3, true)).forEach { dao.insert(it) }
        val config = PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build()
        // blockingFirst takes the first built list; with a page size of 20, all three stored rows
        // fit in it.
        val list = RxPagedListBuilder(dao.favoriteCodes(), config).buildFlowable(BackpressureStrategy.LATEST).blockingFirst()
        assertEquals(listOf("new", "old"), list.map { it.text })
    }
}
