// Stand-in for a merged library callback: kind 1 lists the transport contexts of a cursor's rows
// (id, backend, priority, extras); kind 4 is an error consumer that ignores the error.
package callbacks

import android.database.Cursor
import eventstore.CursorFunction
import io.reactivex.functions.Consumer
import transport.DeliveryContext

class StatelessCallback(@JvmField val kind: Int) : CursorFunction, Consumer<Throwable> {
    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        val contexts = ArrayList<DeliveryContext>()
        while (cursor.moveToNext()) contexts += DeliveryContext(cursor.getString(1), cursor.getInt(2), cursor.getString(3))
        return contexts
    }

    override fun accept(error: Throwable) {}
}
