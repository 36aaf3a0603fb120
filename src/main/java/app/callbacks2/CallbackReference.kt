/*
 * Forwards a one-argument callback to a method of the bound receiver, chosen by opId, with p1 as
 * the emitted value. Most cases pass a Throwable to showError on an activity or fragment, and the
 * else case cancels a coroutine continuation with p1 as the cause. Case 1 shows a countdown given
 * in seconds as minutes and seconds. Case 4 submits a paged barcode list to the history adapter.
 * Every case returns Unit.
 */
package app.callbacks2

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import app.barcode.BarcodeItem
import app.extensions.showError
import app.history.CodeListAdapter
import com.syderix.qrbarcodereader.ui.barcode.otp.OtpActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CancellableContinuation

// Bound method reference whose target method is chosen by opId.
class CallbackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val opId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (opId) {
            0 -> {
                (receiver as AppCompatActivity).showError(p1 as Throwable);
                return Unit;
            }
            1 -> {
                val totalSeconds = (p1 as Number).toLong();
                val activity = receiver as OtpActivity;
                // Each part is zero-padded below 10. For example, 125 gives minutes 2 and seconds
                // 5, shown as 02 and 05, while 754 gives 12 and 34 with no padding. Minutes are
                // not capped, so 3600 shows as 60 and 00.
                val minutes = totalSeconds / 60;
                val seconds = totalSeconds % 60;
                // Both two-character parts are passed as arguments to a format string resource,
                // and the result replaces the timer text.
                activity.binding.timerText.text = (activity.getString(
                            2131951682,
                            if (minutes >= 10)
                                minutes.toString()
                            else
                                "0$minutes",
                            if (seconds >= 10)
                                seconds.toString()
                            else
                                "0$seconds"
                        ));
                return Unit;
            }
            2 -> {
                (receiver as AppCompatActivity).showError(p1 as Throwable);
                return Unit;
            }
            // Cases 3, 5 and 6 share one body for fragments, and cases 0 and 2 repeat the same
            // body for activities.
            3, 5, 6 -> {
                (receiver as Fragment).showError(p1 as Throwable);
                return Unit;
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as PagedList<BarcodeItem>;
                (receiver as CodeListAdapter)
                        .submitList(list);
                return Unit;
            }
            else -> {
                (receiver as CancellableContinuation<*>)
                        .cancel(p1 as Throwable);
                return Unit;
            }
        }

    }

}
