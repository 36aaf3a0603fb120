/*
 * Builds an export job from a context, a file name and a data list. It wraps a HistoryFileWriter
 * in a DeferredTask created with argument 0, and the two branches differ only in the writer's mode
 * argument. The receiver must be a HistoryExporter, or the cast throws ClassCastException before
 * any task is built.
 */
package app.export

import android.content.Context
import tasks.DeferredTask
import util.HistoryExporter
import util.HistoryFileWriter

class ExportRequestFactory(
    private val receiver: Any,
    // selects the writer mode passed to HistoryFileWriter (0 -> 1, otherwise 0)
    private val action : Int
) : Function3<Context, String, List<Any>, Any> {
    override fun invoke(ctx: Context, fileName: String, data: List<Any>): Any =
        if(action==0){
            with(receiver as HistoryExporter) {
                DeferredTask(
                    HistoryFileWriter(
                        ctx,
                        fileName,
                        data,
                        1
                    ),
                    0
                )
            }
        }else
        {
            with(receiver as HistoryExporter) {
                DeferredTask(
                    HistoryFileWriter(
                        ctx,
                        fileName,
                        data,
                        0
                    ),
                    0
                )
            }
        }
}
