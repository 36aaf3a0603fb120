// Stand-ins for the transport library's event store (not served): the store over the database it is
// given, its cursor functions, and the row function that folds dropped-event rows into metrics.
package eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.gms.internal.ads.id
import metrics.DropReason
import metrics.UsageMetrics

interface CursorFunction { fun apply(o: Any?): Any? }

class EventStore(private val database: SQLiteDatabase, @JvmField val clock: Clock, @JvmField val config: Config) {
    fun interface Clock { fun now(): Long }
    class Config(@JvmField val cleanUpAgeMs: Long)

    fun openDatabase() = database

    fun recordDroppedEvents(count: Int, reason: DropReason, logSource: String) = database.execSQL(
        "INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
        arrayOf<Any>(logSource, reason.ordinal, count)
    )

    companion object {
        fun useCursor(cursor: Cursor, function: CursorFunction): Any? = cursor.use { function.apply(it) }
    }
}

/** Folds each (log source, reason, count) row into [map] under its log source. */
class StoreRowFunction(store: EventStore, private val map: HashMap<Any?, Any?>, kind: Int, builder: id) : CursorFunction {
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        while (cursor.moveToNext()) {
            (map.getOrPut(cursor.getString(0)) { ArrayList<Any>() } as MutableList<Any>) += cursor.getInt(1) to cursor.getLong(2)
        }
        return UsageMetrics(map)
    }
}
