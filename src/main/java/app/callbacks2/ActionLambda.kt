/*
 * Runs one of six callbacks chosen by caseId against a captured target and arg, with p1 as the
 * value the caller passes in. Cases 0 and 1 update the barcode screen's view state and then its
 * view. Case 2 handles a scan result, and case 3 returns a Single holding a barcode id. The
 * remaining cases forward a click or remove a Runnable from a Handler. A target or arg of the
 * wrong type for the chosen case throws ClassCastException.
 */
package app.callbacks2

import android.view.View
import app.barcode.BarcodeItem
import app.data.BarcodeDaoImpl
import app.data.SettingsKey
import app.extensions.settings
import io.reactivex.Single
import R.ScanFragment
import com.syderix.qrbarcodereader.ui.barcode.BarcodeActivity
import kotlin.jvm.internal.Lambda

// One-argument lambda whose body is chosen by caseId.
class ActionLambda(val caseId: Int, val target: Any, val arg: Any?) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (caseId) {
            0 -> {
                target as BarcodeActivity;
                // Cases 0 and 1 write the view state before calling the update method, so the
                // state already holds the new value when the view is refreshed.
                val isFavorite = (arg as BarcodeItem).isFavorite;
                target.viewState().isFavorite = isFavorite;
                target.updateFavorite(isFavorite);
                return Unit;
            }
            1 -> {
                target as BarcodeActivity;
                val name = arg as String;
                target.viewState().name = name;
                target.updateName(name);
                return Unit;
            }
            2 -> {
                target as ScanFragment;
                target.lastResult = arg as BarcodeItem;
                // With continuous scanning on (off by default), scanning restarts and no screen
                // opens. Otherwise p1 must be the Long id, which is copied into the item before
                // BarcodeActivity starts with false as its last argument.
                if (target.settings().getBoolean(SettingsKey.CONTINUOUS_SCANNING, false))
                    target.restartScanning(true)
                else {
                    BarcodeActivity.start(target.requireActivity(), arg.copy(id = p1 as Long), false);
                }
                return Unit;
            }
            3 -> {
                val found = p1 as List<*>;
                // Nothing stored yet: save it, otherwise reuse the id of the stored one
                if (found.isEmpty())
                    // fromCallable delays the insert until the Single is subscribed, so invoking
                    // this case writes nothing by itself.
                    return Single.fromCallable { (target as BarcodeDaoImpl).insert(arg as BarcodeItem) };
                // When several stored items match, only the first one's id is used.
                return Single.just((found[0] as BarcodeItem).id);
            }
            4 -> {
                (target as View.OnClickListener).onClick(arg as View);
                return Unit;
            }
            else -> {
                // The handler dispatcher keeps its Handler private: the target is that Handler.
                (target as android.os.Handler).removeCallbacks(arg as Runnable);
                return Unit;
            }
        }
    }

}
