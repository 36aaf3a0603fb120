/*
 * Implements a one-argument function object whose behaviour is fixed at construction by id: each
 * branch casts target and the argument to the types that branch expects and then resumes,
 * releases, updates UI, stores a flag, builds a serialization descriptor or formats text. A
 * mismatched target or argument for the chosen id throws ClassCastException. Branches that only
 * act return Unit; the formatting and lookup branches return their computed value.
 */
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
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.sync.Semaphore
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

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
    @OptIn(InternalSerializationApi::class)
    override fun invoke(p1: Any?): Any? = when (id) {
        // Resumes the suspended coroutine with Unit, so it continues from its suspension point.
        0 -> {
            (target as Continuation<Unit>).resumeWith(Result.success(Unit))
            Unit
        }
        1 -> {
            val error = p1 as Throwable
            (target as SaveBarcodeAsTextActivity).showLoading(false)
            // The application context is used so the toast does not depend on the activity still
            // being alive.
            Toast.makeText(TedPermissionProvider.context, "Save failed: ${error.message}", Toast.LENGTH_SHORT).show()
            Unit
        }
        // Releases one permit, letting one waiter on the semaphore proceed.
        2 -> {
            (target as Semaphore).release()
            Unit
        }
        3 -> {
            val activity = target as DirectStoreActivity
            activity.adManager.showInterstitial(activity, DirectStoreFinishAction(activity, 1))
            Unit
        }
        4 -> {
            // Describes a polymorphic value as two elements: a string type name and a contextual
            // value whose serial name embeds the base class name, for example
            // kotlinx.serialization.Polymorphic<Shape>.
            val builder = p1 as ClassSerialDescriptorBuilder
            builder.element("type", String.serializer().descriptor)
            builder.element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" +
                            (target as PolymorphicSerializer<*>).baseClass.simpleName + ">",
                    SerialKind.CONTEXTUAL,
                    *emptyArray(),
                    builder = {}
                )
            )
            builder.annotations = emptyList()
            Unit
        }
        5 -> {
            val descriptor = target as SerialDescriptor
            // Produces "name: serialName" for one element, for example "first: kotlin.Int" for
            // index 0.
            val index = (p1 as Number).toInt()
            "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
        }
        6 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            builder.annotations = emptyList()
            Unit
        }
        7 -> {
            val descriptor = target as SerialDescriptor
            val index = (p1 as Number).toInt()
            "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
        }
        8 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            // The triple serializer keeps its three element serializers private; their
            // descriptors are the elements of its own descriptor.
            val descriptor = (target as KSerializer<*>).descriptor
            // Indices 0 to 2 must exist in the descriptor, otherwise getElementDescriptor throws.
            builder.element("first", descriptor.getElementDescriptor(0))
            builder.element("second", descriptor.getElementDescriptor(1))
            builder.element("third", descriptor.getElementDescriptor(2))
            Unit
        }
        9 -> {
            val error = p1 as Throwable
            val activity = target as ExportHistoryActivity
            activity.showLoading(false)
            activity.showError(error)
            Unit
        }
        10 -> {
            // Android View constants: 4 is INVISIBLE, which keeps the icon's layout space, and 0
            // is VISIBLE. Only true hides the icon; false or null shows it.
            val isPurchased = p1 as Boolean?
            val fragment = target as ScanFragment
            val fragmentScanBinding = fragment.binding as FragmentScanBinding
            fragmentScanBinding.ivPremium.visibility = if (isPurchased == true) 4 else 0
            Unit
        }
        // The cast fails on a null argument, so only a non-null Boolean is stored.
        11 -> {
            (target as PreferencesManager).putValue(p1 as Boolean, "IS_APP_PURCHASED")
            Unit
        }
        // Checking identity first lets a collection that contains itself print as a marker instead
        // of recursing without end in toString.
        12 -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        13 -> (p1 as Map.Entry<*, *>).let { entry ->
            listOf(entry.key, entry.value).joinToString("=") {
                // Either the key or the value may be the map itself, and each is replaced
                // separately, for example "k=(this Map)".
                if (it === target as AbstractMap<*, *>) "(this Map)" else it.toString()
            }
        }
        14 -> {
            // A null argument skips the call, so the wrapped function is only ever given non-null
            // values.
            if (p1 != null) {
                (target as (Any) -> Any?).invoke(p1)
            }
            Unit
        }
        15 -> (target as () -> Any?).invoke()
        // Returns null when that group did not take part in the match.
        16 -> (target as MatchGroupCollection)[(p1 as Number).toInt()]
        else -> {
            // IntRange is inclusive while subSequence takes an exclusive end, so 2..4 on "abcdef"
            // yields "cde". An empty range such as 3..2 gives "".
            val range = p1 as IntRange
            (target as CharSequence).subSequence(range.first, range.last + 1).toString()
        }
    }
}
