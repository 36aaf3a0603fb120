/*
 * Supplies a value on demand for twenty-one cases chosen by opId, each reading from or acting on
 * the captured target. Cases build values such as a BarcodeItem from an intent,
 * FragmentListAdapters, radio button lists, preference stores and a polymorphic serial descriptor.
 * Others start activities, connect billing or read the purchase flag, and the cases that only act
 * return Unit. The chosen case must match the target's runtime type, because each case begins with
 * a cast.
 */
package app.callbacks2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.datastore.core.DataStore
import app.account.SubscriptionsFragment
import app.barcode.BarcodeItem
import app.billing.BillingManager
import app.callbacks.DispatchLambda
import base.FragmentListAdapter
import base.PreferencesManager
import create.BaseCreateFragment
import app.forms.BarcodeFormFragment
import app.forms.CreateActivityHelper
import app.logging.AppLogger
import app.lookup.LookupRequest
import R.ScanFragment
import app.ui.lookup
import com.syderix.qrbarcodereader.ui.barcode.BarcodeImageActivity
import com.syderix.qrbarcodereader.ui.barcode.save.SaveBarcodeAsImageActivity
import com.syderix.qrbarcodereader.ui.barcode.save.SaveBarcodeAsTextActivity
import com.syderix.qrbarcodereader.ui.common.view.SettingsRadioButton
import com.syderix.qrbarcodereader.ui.ob.OnboardingActivity
import com.syderix.qrbarcodereader.ui.tabs.MainActivity
import com.syderix.qrbarcodereader.ui.tabs.create.CreateBarcodeActivity
import com.syderix.qrbarcodereader.ui.tabs.scan.file.ScanBarcodeFromFileActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.search.ChooseSearchEngineActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.theme.ChooseThemeActivity
import com.google.android.gms.internal.ads.Sj
import common.ErrorLogger
import i3.n_2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.*

// No-argument lambda whose body is chosen by opId.
class ProviderLambda(val target: Any, val opId: Int) : Lambda<Any?>(0),
    () -> Any? {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        when (opId) {
            // Cases 0 to 2 need a BarcodeItem under BARCODE_KEY. A missing intent, a missing extra
            // or a value of another type all end in the same IllegalArgumentException.
            0 ->
                return ((target as BarcodeImageActivity).intent?.getSerializableExtra("BARCODE_KEY") as? BarcodeItem)
                        ?: throw IllegalArgumentException("No barcode passed");
            1 ->
                return ((target as SaveBarcodeAsImageActivity).intent?.getSerializableExtra("BARCODE_KEY") as? BarcodeItem)
                        ?: throw IllegalArgumentException("No barcode passed");
            2 -> {
                target as SaveBarcodeAsTextActivity;
                // From API 33 the typed getSerializableExtra overload is used. Older releases use
                // the untyped call followed by a safe cast.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    target.intent?.getSerializableExtra("BARCODE_KEY", BarcodeItem::class.java)
                        ?: throw IllegalArgumentException("No barcode passed")
                else
                    ((target.intent?.getSerializableExtra("BARCODE_KEY")) as? BarcodeItem)
                            ?: throw IllegalArgumentException("No barcode passed");
            }
            3 -> {
                target as OnboardingActivity;
                // Cases 3 and 5 build the same kind of adapter from the host activity's own
                // fragment manager and lifecycle, creating a new one on each call.
                return FragmentListAdapter(
                        target.supportFragmentManager,
                        target.lifecycle
                );
            }
            4 -> {
                // The descriptor is named kotlinx.serialization.Polymorphic, with the OPEN kind
                // and no type parameters. Its elements come from DispatchLambda case 4, run as the
                // builder, and withContext then attaches the serializer's base class.
                val kind = PolymorphicKind.OPEN;
                val typeParameters = arrayOf<SerialDescriptor>();
                target as PolymorphicSerializer<*>;
                @Suppress("UNCHECKED_CAST")
                val descriptor = buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic",
                        kind,
                        *typeParameters,
                        builder = DispatchLambda(target, 4) as ClassSerialDescriptorBuilder.() -> Unit
                );
                // withContext is internal to kotlinx serialization (public in its bytecode).
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                return descriptor.withContext(
                        target.baseClass
                );
            }
            5 -> {
                target as MainActivity;
                return FragmentListAdapter(
                        target.supportFragmentManager,
                        target.lifecycle
                );
            }
            6 -> {
                // The descriptor's hash over its name, type parameters and elements, which its own
                // hashCode returns.
                return (target as SerialDescriptor).hashCode();
            }
            7 ->
                return (target as BaseCreateFragment).requireActivity() as CreateBarcodeActivity;
            8 ->
                return CreateActivityHelper((target as BarcodeFormFragment).parentActivity());
            9 -> {
                (target as ScanFragment).activity?.let {
                    try {
                        it.startActivity(
                                Intent(
                                        it,
                                        ScanBarcodeFromFileActivity::class.java
                                )
                        )
                    } catch (e: Exception) {
                        ErrorLogger.log(e);
                    }
                };
                return Unit;
            }
            10 -> {
                target as SubscriptionsFragment;
                try {
                    // The subscriptions page is opened through ACTION_VIEW. If no app can handle
                    // it, the exception is printed and Unit is returned.
                    target.startActivity(
                            Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/account/subscriptions")
                            )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit;
            }
            11 ->
                return PreferencesManager(target as Context);
            12 -> {
                // Typed read of the purchase flag, defaulting to false
                var value: Any = false;
                val prefs = (target as PreferencesManager).prefs;
                // Because type is fixed to Boolean::class, only the getBoolean branch assigns the
                // value, so the final cast to Boolean holds. Each read is logged under the
                // DemoSharePreference tag.
                val type: KClass<*> = Boolean::class;
                if (type == Int::class) {
                    value = prefs.getInt("IS_APP_PURCHASED", 0);
                } else if (type == Long::class) {
                    value = prefs.getLong("IS_APP_PURCHASED", 0L);
                } else if (type == Boolean::class) {
                    value = prefs.getBoolean("IS_APP_PURCHASED", false);
                } else if (type == Float::class) {
                    value = prefs.getFloat("IS_APP_PURCHASED", 0.0F);
                } else if (type == String::class) {
                    val string = prefs.getString("IS_APP_PURCHASED", null);
                    if (string != null) {
                        value = string;
                    }
                } else if (type == Set::class) {
                    val set = prefs.getStringSet("IS_APP_PURCHASED", null);
                    if (set != null) {
                        value = set;
                    }
                }
                AppLogger.log("Retrieved data for key: IS_APP_PURCHASED", "DemoSharePreference");
                return value as Boolean;
            }
            13 -> {
                val binding = (target as ChooseSearchEngineActivity)
                        .binding;
                // The nine search engine buttons are listed in binding order, radioButton1 first.
                // Case 14 does the same for its three theme buttons, first to third.
                return listOf(
                        *arrayOf<SettingsRadioButton>(
                                binding.radioButton1,
                                binding.radioButton2,
                                binding.radioButton3,
                                binding.radioButton4,
                                binding.radioButton5,
                                binding.radioButton6,
                                binding.radioButton7,
                                binding.radioButton8,
                                binding.radioButton9
                        )
                );
            }
            14 -> {
                val binding = (target as ChooseThemeActivity).binding;
                return listOf(
                        *arrayOf<SettingsRadioButton>(
                                binding.firstThemeButton,
                                binding.secondThemeButton,
                                binding.thirdThemeButton
                        )
                );
            }
            15 -> {
                target as Sj;
                // Opens the private preferences file named SHARED_PREFERENCES_NAME, and Android
                // returns the same instance for the same name within a process.
                return (target.y as Context).getSharedPreferences(
                        "SHARED_PREFERENCES_NAME",
                        Context.MODE_PRIVATE
                );
            }
            16 -> {
                target as BillingManager;
                // connect is called on every invoke, and the lambda returns Unit rather than any
                // result of the connection.
                target.connect();
                return Unit;
            }
            17 ->
                return (target as Array<*>).iterator();
            18 -> {
                return n_2(target as DataStore<*>);
            }
            19 ->
                return target;
            else -> {
                target as LookupRequest;
                // The lookup uses the request's source together with the first entry of
                // LookupRequest.KEYS, which is cast to String.
                return lookup(
                        target.source,
                        LookupRequest.KEYS[0] as String
                );
            }
        }
    }

}
