/*
 * Stores barcodes in one SQLite table and reads them back as lists, lookups or pages. One instance
 * per application context is shared; every write goes through one helper that afterwards
 * invalidates each paged source handed out, so paged lists load again. The Single reads run on
 * whichever thread subscribes, as they set no scheduler.
 */
package app.data

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import app.barcode.BarcodeItem
import app.callbacks2.ActionLambda
import barcode.BarcodeSchema
import com.google.zxing.BarcodeFormat
import io.reactivex.Single

// The history database: one table of barcodes on Android's SQLite.
class BarcodeDaoImpl private constructor(private val app: Context) : SQLiteOpenHelper(app, "barcodes.db", null, 1) {

    companion object {
        private var instance: BarcodeDaoImpl? = null

        /**
         * A call with a different application context replaces the stored instance; the lock keeps
         * two first calls from making two helpers.
         */
        @Synchronized
        fun of(context: Context): BarcodeDaoImpl = context.applicationContext.let { app ->
            instance?.takeIf { it.app === app } ?: BarcodeDaoImpl(app).also { instance = it }
        }
    }

    private val sources = mutableListOf<DataSource<*, *>>()

    /**
     * select reads columns by position 0 to 6, so this column order must match the constructor
     * order used there.
     */
    override fun onCreate(db: SQLiteDatabase) = db.execSQL(
        "CREATE TABLE codes (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT NOT NULL, title TEXT, " +
            "format TEXT NOT NULL, schema TEXT NOT NULL, date INTEGER NOT NULL, favorite INTEGER NOT NULL)"
    )

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun codes() = pages("")

    fun favoriteCodes() = pages("WHERE favorite = 1")

    /**
     * Ties on date fall back to the higher id, the later insert.
     */
    fun history(): Single<List<BarcodeItem>> = Single.fromCallable { select("SELECT * FROM codes ORDER BY date DESC, id DESC") }

    fun find(format: BarcodeFormat, text: String): Single<List<BarcodeItem>> =
        Single.fromCallable { select("SELECT * FROM codes WHERE format = ? AND text = ?", format.name, text) }

    /** Stores the item, replacing the row of the same id; an item with id 0 gets a new id. */
    fun insert(item: BarcodeItem): Long = write { insertWithOnConflict("codes", null, values(item), SQLiteDatabase.CONFLICT_REPLACE) }

    fun update(item: BarcodeItem) = write { update("codes", values(item), "id = ?", arrayOf(item.id.toString())) }

    fun delete(item: BarcodeItem) = write { delete("codes", "id = ?", arrayOf(item.id.toString())) }

    /** Emits the stored id; with [doNotSaveDuplicates] a stored item of the same format and text keeps its row. */
    fun save(item: BarcodeItem, doNotSaveDuplicates: Boolean): Single<Long> =
        (if (doNotSaveDuplicates) find(item.format, item.text) else Single.just(emptyList()))
            .flatMap { found -> @Suppress("UNCHECKED_CAST") (ActionLambda(3, this, item)(found) as Single<Long>) }

    private fun values(item: BarcodeItem) = ContentValues().apply {
        // Id 0 is left out so AUTOINCREMENT picks a new id; any other id makes the insert replace
        // that row.
        if (item.id != 0L) put("id", item.id)
        put("text", item.text)
        put("title", item.title)
        put("format", item.format.name)
        put("schema", item.schema.name)
        put("date", item.date)
        // The Boolean is stored as 1 or 0, which favoriteCodes' filter on favorite = 1 relies on.
        put("favorite", item.isFavorite)
    }

    private fun <T> write(block: SQLiteDatabase.() -> T): T = writableDatabase.block().also {
        // Runs only after the statement returns; cleared sources are not reused, since each new
        // one registers itself when created.
        synchronized(sources) { sources.forEach { it.invalidate() }; sources.clear() }
    }

    private fun select(sql: String, vararg args: String): List<BarcodeItem> = readableDatabase.rawQuery(sql, args).use { c ->
        generateSequence {
            // The cursor is closed by use once the sequence is drained; an unknown format or
            // schema name throws from valueOf.
            if (!c.moveToNext()) null
            else BarcodeItem(c.getLong(0), c.getString(1), c.getString(2), BarcodeFormat.valueOf(c.getString(3)),
                BarcodeSchema.valueOf(c.getString(4)), c.getLong(5), c.getInt(6) != 0)
        }.toList()
    }

    // Newest first, read page by page; every write invalidates the sources handed out.
    private fun pages(where: String) = object : DataSource.Factory<Int, BarcodeItem>() {
        override fun create() = object : PositionalDataSource<BarcodeItem>() {
            init { synchronized(sources) { sources.add(this) } }

            fun load(start: Int, size: Int) =
                select("SELECT * FROM codes $where ORDER BY date DESC, id DESC LIMIT ? OFFSET ?", size.toString(), start.toString())

            override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<BarcodeItem>) {
                // Counts with the same WHERE as load, so the total and the page offsets describe
                // the same rows.
                val total = DatabaseUtils.longForQuery(readableDatabase, "SELECT COUNT(*) FROM codes $where", null).toInt()
                val start = computeInitialLoadPosition(params, total)
                // computeInitialLoadSize trims to what remains: with 45 rows and start 40, a
                // requested 20 becomes 5.
                callback.onResult(load(start, computeInitialLoadSize(params, start, total)), start, total)
            }

            override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<BarcodeItem>) =
                callback.onResult(load(params.startPosition, params.loadSize))
        }
    }
}
