package app.callbacks

import android.widget.Toast
import app.databinding.FragmentScanBinding
import app.extensions.showError
import base.PreferencesManager
import app.ui.directstore.DirectStoreFinishAction
import R.ScanFragment
import com.syderix.qrbarcodereader.ui.barcode.save.SaveBarcodeAsTextActivity
import com.syderix.qrbarcodereader.ui.ds.DirectStoreActivity
import com.syderix.qrbarcodereader.ui.tabs.history.export.ExportHistoryActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambda that runs one of several callbacks, chosen by [id].
 *
 * @property target The object the selected callback works on.
 * @property id Callback type identifier; any value not handled explicitly
 * takes a character range out of [target].
 */
class DispatchLambda(
    val target: Any,
    val id: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (id) {
        // Resumes the waiting continuation with a successful Unit result; the argument is ignored.
        0 -> {
            (target as y5.h_2<Unit>).resumeWith(Result.success(Unit))
            Unit
        }
        1 -> {
            val error = p1 as Throwable
            (target as SaveBarcodeAsTextActivity).showLoading(false)
            // 0 is Toast.LENGTH_SHORT; the application context is used so the toast does not
            // depend on the activity still being alive.
            Toast.makeText(TedPermissionProvider.context, "Save failed: ${error.message}", 0).show()
            Unit
        }
        2 -> {
            (target as H5.h_2).b()
            Unit
        }
        3 -> {
            val activity = target as DirectStoreActivity
            activity.adManager.showInterstitial(activity, DirectStoreFinishAction(activity, 1))
            Unit
        }
        4 -> {
            val builder = p1 as L5.a
            L5.a.a(builder, "type", N5.u0_2.b)
            L5.a.a(
                builder,
                "value",
                W5.b.d(
                    "kotlinx.serialization.Polymorphic<" +
                            ((target as J5.e<*>).a_2 as ClassReference).simpleName + ">",
                    L5.l_2.b,
                    emptyArray(),
                    L5.k_2.x
                )
            )
            // Clears the annotation list after the elements are added, matching the builder in the
            // case below.
            builder.b = emptyList()
            Unit
        }
        5 -> {
            val descriptor = target as L5.h_2
            val index = (p1 as Number).toInt()
            "${descriptor.f[index]}: ${descriptor.g[index].a()}"
        }
        6 -> {
            val builder = p1 as L5.a
            builder.b = emptyList()
            Unit
        }
        7 -> {
            val descriptor = target as N5.h0_2
            val index = (p1 as Number).toInt()
            "${descriptor.e[index]}: ${descriptor.h(index).a()}"
        }
        8 -> {
            val builder = p1 as L5.a
            val v = target as N5.v0_2<*, *, *>
            L5.a.a(builder, "first", v.a.a())
            L5.a.a(builder, "second", v.b_2.a())
            L5.a.a(builder, "third", v.c.a())
            Unit
        }
        9 -> {
            val error = p1 as Throwable
            val activity = target as ExportHistoryActivity
            // Loading is hidden before the error is shown so the spinner does not stay over the
            // error.
            activity.showLoading(false)
            activity.showError(error)
            Unit
        }
        10 -> {
            val isPurchased = p1 as Boolean?
            val fragment = target as ScanFragment
            val fragmentScanBinding = fragment.binding!! as FragmentScanBinding
            // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a null or false purchase state keeps
            // the premium icon visible and only true hides it while keeping its layout space.
            fragmentScanBinding.ivPremium.visibility = if (isPurchased == true) 4 else 0
            Unit
        }
        11 -> {
            (target as PreferencesManager).putValue(p1 as Boolean, "IS_APP_PURCHASED")
            Unit
        }
        // A collection that contains itself prints a placeholder instead of recursing into its own
        // toString, which would never end.
        12 -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        13 -> c5.g_2.`access$toString`(target as c5.g_2<*, *>, p1 as Map.Entry<*, *>)
        14 -> {
            // A null argument is skipped rather than passed on, so the wrapped callback only ever
            // receives non-null values.
            if (p1 != null) {
                (target as (Any) -> Any?).invoke(p1)
            }
            Unit
        }
        15 -> (target as () -> Any?).invoke()
        16 -> (target as w5.f_2).i((p1 as Number).toInt())
        else -> {
            // The range is inclusive, so last + 1 converts it to the exclusive end subSequence
            // expects; for 2..4 this yields characters 2, 3 and 4.
            val range = p1 as IntRange
            (target as CharSequence).subSequence(range.first, range.last + 1).toString()
        }
    }
}
