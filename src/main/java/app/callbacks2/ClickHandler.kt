/*
 * Turns a tap into one of sixteen actions on a captured target, chosen by opId. Cases 0, 5, 7, 9,
 * 10, 11 and 12 finish an activity. Cases 2, 3 and 8 flip a bound control, and case 6 forwards to
 * a form fragment. Case 4 steps through onboarding pages and then opens the store screen. Case 1
 * sets up a date-time button's picker, case 13 navigates with a NavDirections target, and case 14
 * clicks the header toggle of a shown date picker. The else case wraps any (View) -> Unit block
 * with a half-second guard against repeated taps.
 */
package app.callbacks2

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.binding.TextPagerBinding
import app.formats.FormatViewHolder
import app.forms.FormFragment
import com.syderix.qrbarcodereader.ui.barcode.BarcodeImageActivity
import com.syderix.qrbarcodereader.ui.common.view.DateTimePickerButton
import com.syderix.qrbarcodereader.ui.common.view.SettingsButton
import com.syderix.qrbarcodereader.ui.common.view.SettingsRadioButton
import com.syderix.qrbarcodereader.ui.ds.DirectStoreActivity
import com.syderix.qrbarcodereader.ui.ob.OnboardingActivity
import com.syderix.qrbarcodereader.ui.tabs.create.CreateBarcodeActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.camera.ChooseCameraActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.formats.SupportedFormatsActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.permissions.AllPermissionsActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.search.ChooseSearchEngineActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.theme.ChooseThemeActivity
import com.google.android.material.datepicker.MaterialDatePicker
import app.dispatch.MultiTypeListener
import common.ErrorLogger

// Click listener whose action is chosen by opId.
class ClickHandler(val target: Any, val opId: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // opId must match the target's runtime type, because each case begins with a cast that
        // throws ClassCastException on a mismatch.
        when (opId) {
            0 -> {
                target as BarcodeImageActivity;
                return target.finish();
            }
            1 -> {
                // The button's current date text, a MultiTypeListener over this button and two
                // colours read from resources go into the object built for the context. A task
                // from the state is then posted on the state's Handler with a 100 ms delay.
                val buttonBinding = (target as DateTimePickerButton).binding;
                val context = target.context;

                val colorStatusBar = target.context.resources.getColor(2131099739);
                val colorNavigationBar = target.context.resources.getColor(2131099687);
                val textBtnPositive = buttonBinding.dateText.text.toString();
                val listener = MultiTypeListener(target, 8);
                val builder = l0.d(context);
                builder.w = textBtnPositive;
                builder.x = null;
                builder.y = null;
                builder.z = null;
                builder.t = listener;
                builder.e = false;
                val state = builder.u;
                builder.g = 5;
                builder.i = null;
                builder.h = null;
                builder.j = null;
                builder.m = true;
                builder.o = false;
                builder.p = false;
                builder.n = false;
                builder.l = true;
                builder.k = true;
                builder.q = null;
                builder.r = null;
                builder.f = false;
                builder.s.a = null;
                state.b_2 = false;
                builder.b = colorNavigationBar;
                builder.a = colorStatusBar;
                (state.f as Handler)
                        .postDelayed(
                                l0.b(state, 0),
                                100L
                        );
            }
            2 -> {
                // Cases 2, 3 and 8 flip the checked state of the bound control whatever was
                // tapped, and they do not use the view argument.
                target as SettingsButton;
                return target.binding.switchView
                        .toggle();
            }
            3 -> {
                target as SettingsRadioButton;
                return target.binding.radioButton
                        .toggle();
            }
            4 -> {
                target as OnboardingActivity;
                // currentItem is read once, so both checks below test the page shown at the tap
                // rather than the page after advancing.
                val currentItem = (target.binding as TextPagerBinding).pager
                        .currentItem;
                // With three fragments, taps on pages 0 and 1 advance the pager. A tap on page 2
                // does not advance; it starts DirectStoreActivity with ARG_DS_TYPE set to
                // ON_BOARDING.
                if (currentItem < target.adapter.fragments.size - 1)
                    (target.binding as TextPagerBinding).pager
                            .currentItem = currentItem + 1;
                if (currentItem == target.adapter.fragments.size - 1)
                    // If the store screen cannot be started, the exception is logged and the tap
                    // has no other effect.
                    try {
                        target.startActivity(
                                Intent(
                                        target,
                                        DirectStoreActivity::class.java
                                ).putExtra(
                                        "ARG_DS_TYPE",
                                        "ON_BOARDING"
                                )
                        )
                    } catch (e: Exception) {
                        ErrorLogger.log(e);
                    };
            }
            5 -> {
                target as CreateBarcodeActivity;
                return target.finish();
            }
            6 -> {
                target as FormFragment;
                // The fragment decides what its action button does, and this case adds nothing
                // before or after the call.
                return target.onActionClick();
            }
            7 -> {
                target as ChooseCameraActivity;
                return target.finish();
            }
            8 -> {
                (target as FormatViewHolder).binding.checkBox.toggle();
            }
            9 -> {
                target as SupportedFormatsActivity;
                return target.finish();
            }
            10 -> {
                target as AllPermissionsActivity;
                return target.finish();
            }
            11 -> {
                target as ChooseSearchEngineActivity;
                return target.finish();
            }
            12 -> {
                target as ChooseThemeActivity;
                return target.finish();
            }
            13 -> {
                Navigation.a(target as NavDirections, view);
                return;
            }
            14 -> {
                // The picker's header toggle keeps its click handler private: the toggle is clicked.
                (target as MaterialDatePicker<*>).requireView()
                        .findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
                return;
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val block = target as Function1<View, Unit>;
                // Block further clicks until the delayed task runs
                view.isClickable = false;
                // The block runs while the view is unclickable. Re-enabling is posted on the view
                // 500 ms after the block returns, so taps within that window are ignored.
                block.invoke(view);
                view.postDelayed({ view.isClickable = true }, 500L);
            }
        }
    }


}
