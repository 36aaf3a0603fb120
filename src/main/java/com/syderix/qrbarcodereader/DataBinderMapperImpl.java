/*
 * Maps inflated layout roots to their data-binding objects for thirteen layouts of this module. A
 * static table turns each R.layout id into a small local constant. getDataBinder looks up that
 * constant and checks that the root view's tag is the expected layout marker. It then gathers the
 * tagged descendants with ViewDataBinding.mapBindings, casts the needed slots and passes them to
 * the matching binding class. Each new binding is marked fully dirty, has its root tag cleared and
 * linked back, and is invalidated before it is returned. Further overrides resolve tag strings and
 * binding ids through the lookup tables, and collectDependencies names two more mappers for
 * layouts outside this table.
 */
package com.syderix.qrbarcodereader;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.syderix.qrbarcodereader.ui.common.view.IconButton;
import com.syderix.qrbarcodereader.ui.common.view.IconButtonWithDelimiter;
import com.syderix.qrbarcodereader.ui.common.view.SettingsButton;
import com.syderix.qrbarcodereader.ui.common.view.SquareImageView;
import com.syderix.qrbarcodereader.ui.customviews.SFProRoundedW400TextView;
import com.syderix.qrbarcodereader.ui.customviews.SFProRoundedW700TextView;
import com.syderix.qrbarcodereader.ui.tabs.scan.file.MyCropImageView;
import com.budiyev.android.codescanner.CodeScannerView;
import app.binding.LayoutBottomTabsBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import lookup.BrIdNames;
import lookup.LayoutIdMap;

import app.binding.FragmentOnboardingBinding;
import app.binding.FragmentScanBarcodeFromCameraBinding;
import app.binding.FragmentSettingsBinding;
import app.binding.ItemDirectStoreBinding;
import app.binding.IconGridScreenBindingImpl;
import app.binding.PagerWithAdBindingImpl;
import app.binding.FrameToolbarBindingImpl;
import app.binding.ImageListBindingImpl;
import app.binding.TextPagerBindingImpl;
import app.binding.CropImageBindingImpl;
import app.binding.EmptyBaseBindingImpl;
import app.binding.FragmentBarcodeHistoryBinding;
import app.binding.FragmentCreateBarcodeBinding;

/**
 * Extends the library's DataBinderMapper, so its overrides are reached through the binding
 * framework's mapper lookup rather than being called directly by screens.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants start at 1 on purpose. SparseIntArray.get returns 0 for an unknown key,
   * so 0 can mean "not handled here" and the check in getDataBinder relies on no constant being 0
   * or negative.
   */
  private static final int LAYOUT_ACTIVITYBARCODE = 1;

  private static final int LAYOUT_ACTIVITYBOTTOMTABS = 2;

  private static final int LAYOUT_ACTIVITYCREATEBARCODE = 3;

  private static final int LAYOUT_ACTIVITYDIRECTSTORE = 4;

  private static final int LAYOUT_ACTIVITYONBOARDING = 5;

  private static final int LAYOUT_ACTIVITYSCANBARCODEFROMFILE = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_FRAGMENTBARCODEHISTORY = 8;

  private static final int LAYOUT_FRAGMENTCREATEBARCODE = 9;

  private static final int LAYOUT_FRAGMENTONBOARDING = 10;

  private static final int LAYOUT_FRAGMENTSCANBARCODEFROMCAMERA = 11;

  private static final int LAYOUT_FRAGMENTSETTINGS = 12;

  private static final int LAYOUT_ITEMDIRECTSTORE = 13;

  /**
   * The capacity of 13 matches the 13 entries put in the static block. Adding a layout means
   * adding a constant, a put and a switch case together, or the new layout id resolves to 0 and
   * gets no binding.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Keys are resource ids and values are the constants above. For example,
    // R.layout.activity_splash stores 7, which later selects the LAYOUT_ACTIVITYSPLASH case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barcode, LAYOUT_ACTIVITYBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_tabs, LAYOUT_ACTIVITYBOTTOMTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_barcode, LAYOUT_ACTIVITYCREATEBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_direct_store, LAYOUT_ACTIVITYDIRECTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_barcode_from_file, LAYOUT_ACTIVITYSCANBARCODEFROMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode_history, LAYOUT_FRAGMENTBARCODEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_barcode, LAYOUT_FRAGMENTCREATEBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_barcode_from_camera, LAYOUT_FRAGMENTSCANBARCODEFROMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_direct_store, LAYOUT_ITEMDIRECTSTORE);
  }

  /**
   * Builds the binding for a single root view. The result is null when layoutId is not in the
   * table, and an exception is thrown when the view is untagged or carries a different layout's
   * tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resolves the app-wide resource id to the local constant; any layout missing from the table
    // comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive constants reach the tag checks, so an unknown layout returns null without
    // touching the view at all.
    if(localizedLayoutId > 0) {
      // The root's tag is read once here and reused by every case below.
      final Object tag = view.getTag();
      // An untagged root cannot be matched to any layout variant, so this fails early instead of
      // reaching a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name with a "_0" suffix. Anything
      // else ends in that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBARCODE: {
          // equals is called on the literal, so a non-String tag simply fails the match and falls
          // to the throw below.
          if ("layout/activity_barcode_0".equals(tag)) {
            // mapBindings walks the tree under view and fills an array of 43 slots placed by the
            // ids in sViewsWithIds, with slot 0 the root. The highest slot read below is 42, which
            // is why the array needs 43 entries.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 43, null, IconGridScreenBindingImpl.sViewsWithIds);
            // Slots are picked by fixed index and cast. If a slot holds a view of another class
            // the cast throws ClassCastException, so any index here must change whenever the
            // layout's id order changes.
            IconButton button = (IconButton) bindings[11];
            IconButton button1 = (IconButton) bindings[12];
            IconButton button2 = (IconButton) bindings[13];
            IconButton button3 = (IconButton) bindings[14];
            IconButton button4 = (IconButton) bindings[15];
            IconButton button5 = (IconButton) bindings[23];
            IconButton button6 = (IconButton) bindings[36];
            IconButton button7 = (IconButton) bindings[25];
            IconButton button8 = (IconButton) bindings[26];
            AppCompatImageView view1 = (AppCompatImageView) bindings[6];
            IconButton button9 = (IconButton) bindings[27];
            IconButton button10 = (IconButton) bindings[32];
            IconButton button11 = (IconButton) bindings[28];
            IconButton button12 = (IconButton) bindings[29];
            IconButton button13 = (IconButton) bindings[33];
            IconButton button14 = (IconButton) bindings[31];
            IconButton button15 = (IconButton) bindings[24];
            IconButton button16 = (IconButton) bindings[41];
            IconButton button17 = (IconButton) bindings[40];
            IconButton button18 = (IconButton) bindings[38];
            IconButton button19 = (IconButton) bindings[34];
            IconButton button20 = (IconButton) bindings[37];
            IconButton button21 = (IconButton) bindings[10];
            IconButton button22 = (IconButton) bindings[19];
            IconButton button23 = (IconButton) bindings[20];
            IconButton button24 = (IconButton) bindings[21];
            IconButton button25 = (IconButton) bindings[16];
            IconButton button26 = (IconButton) bindings[17];
            IconButton button27 = (IconButton) bindings[18];
            IconButton button28 = (IconButton) bindings[39];
            IconButton button29 = (IconButton) bindings[35];
            IconButton button30 = (IconButton) bindings[22];
            IconButton button31 = (IconButton) bindings[30];
            SquareImageView view2 = (SquareImageView) bindings[4];
            FrameLayout layout = (FrameLayout) bindings[3];
            ProgressBar bar = (ProgressBar) bindings[42];
            CoordinatorLayout layout1 = (CoordinatorLayout) bindings[0];
            NestedScrollView view3 = (NestedScrollView) bindings[2];
            SFProRoundedW400TextView view4 = (SFProRoundedW400TextView) bindings[7];
            SFProRoundedW400TextView view5 = (SFProRoundedW400TextView) bindings[8];
            SFProRoundedW400TextView view6 = (SFProRoundedW400TextView) bindings[9];
            SFProRoundedW400TextView view7 = (SFProRoundedW400TextView) bindings[5];
            Toolbar toolbar = (Toolbar) bindings[1];
            // Arguments follow the constructor's parameter order, not slot order; button6, for
            // instance, comes from slot 36. Reordering either side means checking both the index
            // and the argument position.
            IconGridScreenBindingImpl binding = new IconGridScreenBindingImpl(component, view, button, button1, button2,
                button3, button4, button5, button6, button7, button8, view1, button9, button10, button11, button12,
                button13, button14, button15, button17, button18, button19, button20, button21, button22, button23,
                button24, button25, button26, button27, button28, button29, button30, button31, view2, layout, bar,
                layout1, view3, view4, view5, view6, view7, toolbar);
            // -1L has all 64 bits set, so every tracked expression starts out dirty before
            // invalidateAll runs.
            binding.mDirtyFlags = -1L;
            // Clears the layout marker tag that was just matched from the root container, so that
            // tag no longer sits on the view once it is bound.
            binding.coordinatorLayout.setTag(null);
            // Links the root view back to this binding so the framework can find the binding from
            // the view later.
            binding.setRootTag(view);
            // Runs after the fields and tags are set up, so the first rebind sees a fully built
            // binding.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the layout id matched but the root carries another tag. The message
          // includes the received tag for diagnosis.
          throw new IllegalArgumentException("The tag for activity_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOTTOMTABS: {
          if ("layout/activity_bottom_tabs_0".equals(tag)) {
            // Three slots are mapped: the root, an included bottom-tabs view in slot 1, and a
            // pager in slot 2.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, PagerWithAdBindingImpl.sViewsWithIds);
            // The included view is kept as Object because it may be absent, and its binding is
            // built by hand below instead of being cast from the array.
            Object tabsView = bindings[1];
            LayoutBottomTabsBinding tabsBinding;
            // The labeled block lets a successful build jump past both the throw and the null
            // assignment with break bind.
            bind: {
              // When the include is present, every child below is required. When it is absent,
              // tabsBinding becomes null and the pager binding is still built.
              if (tabsView != null) {
                View tabsRoot = (View) tabsView;
                // id of the child being looked up, reported when it is missing
                int missingId = 2131362260;
                // Children are looked up in a fixed order, and the first null stops the chain. For
                // example, if the first two are found and the third is not, missingId still holds
                // 2131362265 when the throw is reached.
                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(tabsRoot, 2131362260);
                if (layout != null) {
                  // Updated only after the previous child was found, which keeps the reported id
                  // tied to the lookup that actually failed.
                  missingId = 2131362262;
                  LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(tabsRoot, 2131362262);
                  if (layout1 != null) {
                    missingId = 2131362265;
                    LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(tabsRoot, 2131362265);
                    if (layout2 != null) {
                      missingId = 2131362266;
                      LinearLayout layout3 = (LinearLayout) ViewBindings.findChildViewById(tabsRoot, 2131362266);
                      if (layout3 != null) {
                        missingId = 2131362585;
                        SFProRoundedW700TextView view2 = (SFProRoundedW700TextView) ViewBindings.findChildViewById(tabsRoot, 2131362585);
                        if (view2 != null) {
                          missingId = 2131362586;
                          SFProRoundedW700TextView view3 = (SFProRoundedW700TextView) ViewBindings.findChildViewById(tabsRoot, 2131362586);
                          if (view3 != null) {
                            missingId = 2131362588;
                            SFProRoundedW700TextView view4 = (SFProRoundedW700TextView) ViewBindings.findChildViewById(tabsRoot, 2131362588);
                            if (view4 != null) {
                              missingId = 2131362589;
                              SFProRoundedW700TextView view5 = (SFProRoundedW700TextView) ViewBindings.findChildViewById(tabsRoot, 2131362589);
                              if (view5 != null) {
                                // The include's own root is used directly as the container. This
                                // assumes it is a ConstraintLayout; otherwise the cast throws.
                                ConstraintLayout layout4 = (ConstraintLayout) tabsRoot;
                                tabsBinding = new LayoutBottomTabsBinding(layout4, layout, layout1, layout2, layout3, view2, view3, view4, view5, 8);
                                // Skips the throw and the null assignment, leaving tabsBinding set
                                // to the completed include binding.
                                break bind;
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
                // Reached only when some required child is null. getResourceName turns the
                // recorded id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: "
                    .concat(tabsRoot.getResources().getResourceName(missingId)));
              }
              // Runs only when tabsView was null, so the outer binding receives a null include
              // binding rather than failing.
              tabsBinding = null;
            }
            // The pager slot is read after the include is resolved, and this path does not check
            // it for null.
            ViewPager2 pager = (ViewPager2) bindings[2];
            // The hand-built include binding is passed in alongside the pager, and the outer
            // binding's fields are set from these arguments.
            PagerWithAdBindingImpl binding = new PagerWithAdBindingImpl(component, view, tabsBinding, pager);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_bottom_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEBARCODE: {
          if ("layout/activity_create_barcode_0".equals(tag)) {
            // Four slots are mapped. The constructor receives the frame, the coordinator root and
            // the toolbar, while slot 2 is cast but not passed.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, FrameToolbarBindingImpl.sViewsWithIds);
            FrameLayout layout = (FrameLayout) bindings[3];
            CoordinatorLayout layout1 = (CoordinatorLayout) bindings[0];
            NestedScrollView view1 = (NestedScrollView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            // Arguments must follow this constructor's order: frame, coordinator, toolbar.
            FrameToolbarBindingImpl binding = new FrameToolbarBindingImpl(component, view, layout, layout1, toolbar);
            binding.mDirtyFlags = -1L;
            // The coordinator root is reached through the binding field here because it was passed
            // to the constructor.
            binding.coordinatorLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_create_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIRECTSTORE: {
          if ("layout/activity_direct_store_0".equals(tag)) {
            // Seven slots are mapped. The constructor receives slots 2, 6, 4 and 5 in that order,
            // while slots 1 and 3 are cast without being passed.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ImageListBindingImpl.sViewsWithIds);
            AppCompatImageView view1 = (AppCompatImageView) bindings[2];
            AppCompatImageView view2 = (AppCompatImageView) bindings[1];
            AppCompatImageView view3 = (AppCompatImageView) bindings[3];
            ImageView view4 = (ImageView) bindings[6];
            RecyclerView view5 = (RecyclerView) bindings[4];
            ImageView view6 = (ImageView) bindings[5];
            ImageListBindingImpl binding = new ImageListBindingImpl(component, view, view1, view4, view5, view6);
            binding.mDirtyFlags = -1L;
            ((NestedScrollView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_direct_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            // Four slots are mapped; only the text view in slot 3 and the pager in slot 2 go into
            // the binding.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, TextPagerBindingImpl.sViewsWithIds);
            AppCompatTextView view1 = (AppCompatTextView) bindings[3];
            Guideline guideline = (Guideline) bindings[1];
            ViewPager2 pager = (ViewPager2) bindings[2];
            TextPagerBindingImpl binding = new TextPagerBindingImpl(component, view, view1, pager);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANBARCODEFROMFILE: {
          if ("layout/activity_scan_barcode_from_file_0".equals(tag)) {
            // Five slots are mapped, and all of the ones cast here, including the root in slot 0,
            // are handed to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, CropImageBindingImpl.sViewsWithIds);
            Button button = (Button) bindings[3];
            MyCropImageView view1 = (MyCropImageView) bindings[2];
            ProgressBar bar = (ProgressBar) bindings[4];
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            Toolbar toolbar = (Toolbar) bindings[1];
            CropImageBindingImpl binding = new CropImageBindingImpl(component, view, button, view1, bar, layout, toolbar);
            binding.mDirtyFlags = -1L;
            // The root container is reached through the binding field because it was passed in as
            // the layout argument.
            binding.constraintLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_scan_barcode_from_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // Three slots are mapped, but the binding is built with no view arguments, so the two
            // image views are only cast.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, EmptyBaseBindingImpl.sViewsWithIds);
            AppCompatImageView view1 = (AppCompatImageView) bindings[1];
            AppCompatImageView view2 = (AppCompatImageView) bindings[2];
            // The third argument is passed through to the binding class as given, and no mapped
            // child view is supplied.
            EmptyBaseBindingImpl binding = new EmptyBaseBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODEHISTORY: {
          if ("layout/fragment_barcode_history_0".equals(tag)) {
            // Six slots are mapped. The constructor takes slots 1, 3, 4 and 5, while slot 2 is
            // cast but not passed.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, FragmentBarcodeHistoryBinding.sViewsWithIds);
            LinearLayoutCompat compat = (LinearLayoutCompat) bindings[1];
            AppCompatImageView view1 = (AppCompatImageView) bindings[3];
            LinearLayoutCompat compat1 = (LinearLayoutCompat) bindings[2];
            TabLayout layout = (TabLayout) bindings[4];
            ViewPager pager = (ViewPager) bindings[5];
            FragmentBarcodeHistoryBinding binding = new FragmentBarcodeHistoryBinding(component, view, compat, view1, layout, pager);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEBARCODE: {
          if ("layout/fragment_create_barcode_0".equals(tag)) {
            // Thirteen slots are mapped. The eight delimiter buttons come from slots 5 to 12 but
            // are passed in an order that differs from slot order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, FragmentCreateBarcodeBinding.sViewsWithIds);
            IconButtonWithDelimiter delimiter = (IconButtonWithDelimiter) bindings[5];
            IconButtonWithDelimiter delimiter1 = (IconButtonWithDelimiter) bindings[10];
            IconButtonWithDelimiter delimiter2 = (IconButtonWithDelimiter) bindings[12];
            IconButtonWithDelimiter delimiter3 = (IconButtonWithDelimiter) bindings[9];
            IconButtonWithDelimiter delimiter4 = (IconButtonWithDelimiter) bindings[11];
            IconButtonWithDelimiter delimiter5 = (IconButtonWithDelimiter) bindings[6];
            IconButtonWithDelimiter delimiter6 = (IconButtonWithDelimiter) bindings[7];
            IconButtonWithDelimiter delimiter7 = (IconButtonWithDelimiter) bindings[8];
            LinearLayoutCompat compat = (LinearLayoutCompat) bindings[1];
            AppCompatImageView view1 = (AppCompatImageView) bindings[3];
            LinearLayoutCompat compat1 = (LinearLayoutCompat) bindings[2];
            NestedScrollView view2 = (NestedScrollView) bindings[4];
            // Argument order is delimiter through delimiter7, then slot 1 and slot 3; it does not
            // follow ascending slot numbers.
            FragmentCreateBarcodeBinding binding = new FragmentCreateBarcodeBinding(component, view, delimiter, delimiter1,
                delimiter2, delimiter3, delimiter4, delimiter5, delimiter6, delimiter7, compat, view1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_create_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            // Two slots are mapped, the root and one image view, which is the only view the
            // binding receives.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, FragmentOnboardingBinding.sViewsWithIds);
            AppCompatImageView view1 = (AppCompatImageView) bindings[1];
            FragmentOnboardingBinding binding = new FragmentOnboardingBinding(component, view, view1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANBARCODEFROMCAMERA: {
          if ("layout/fragment_scan_barcode_from_camera_0".equals(tag)) {
            // Twelve slots are mapped. Slot 1 holds the code-scanner view, and slot 9 holds a
            // SeekBar that is passed last.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, FragmentScanBarcodeFromCameraBinding.sViewsWithIds);
            AppCompatImageView view1 = (AppCompatImageView) bindings[8];
            AppCompatImageView view2 = (AppCompatImageView) bindings[10];
            AppCompatImageView view3 = (AppCompatImageView) bindings[2];
            AppCompatImageView view4 = (AppCompatImageView) bindings[5];
            AppCompatImageView view5 = (AppCompatImageView) bindings[11];
            FrameLayout layout = (FrameLayout) bindings[4];
            FrameLayout layout1 = (FrameLayout) bindings[7];
            CodeScannerView view6 = (CodeScannerView) bindings[1];
            SeekBar bar = (SeekBar) bindings[9];
            SFProRoundedW400TextView view7 = (SFProRoundedW400TextView) bindings[3];
            SFProRoundedW400TextView view8 = (SFProRoundedW400TextView) bindings[6];
            // The two text views from slots 3 and 6 are not in the argument list; ten views are
            // passed after component and view.
            FragmentScanBarcodeFromCameraBinding binding = new FragmentScanBarcodeFromCameraBinding(component, view, view1,
                view2, view3, view4, view5, layout, layout1, view6, bar);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_scan_barcode_from_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            // Twenty-nine slots are mapped. The twenty-two settings buttons occupy slots 6, 7 and
            // 9 to 28, while slot 8 is a plain View.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 29, null, FragmentSettingsBinding.sViewsWithIds);
            SettingsButton button = (SettingsButton) bindings[26];
            SettingsButton button1 = (SettingsButton) bindings[24];
            SettingsButton button2 = (SettingsButton) bindings[25];
            SettingsButton button3 = (SettingsButton) bindings[28];
            SettingsButton button4 = (SettingsButton) bindings[27];
            SettingsButton button5 = (SettingsButton) bindings[16];
            SettingsButton button6 = (SettingsButton) bindings[22];
            SettingsButton button7 = (SettingsButton) bindings[6];
            SettingsButton button8 = (SettingsButton) bindings[21];
            SettingsButton button9 = (SettingsButton) bindings[15];
            SettingsButton button10 = (SettingsButton) bindings[14];
            SettingsButton button11 = (SettingsButton) bindings[10];
            SettingsButton button12 = (SettingsButton) bindings[20];
            SettingsButton button13 = (SettingsButton) bindings[23];
            SettingsButton button14 = (SettingsButton) bindings[12];
            SettingsButton button15 = (SettingsButton) bindings[7];
            SettingsButton button16 = (SettingsButton) bindings[9];
            SettingsButton button17 = (SettingsButton) bindings[19];
            SettingsButton button18 = (SettingsButton) bindings[18];
            SettingsButton button19 = (SettingsButton) bindings[17];
            SettingsButton button20 = (SettingsButton) bindings[11];
            SettingsButton button21 = (SettingsButton) bindings[13];
            View view1 = (View) bindings[8];
            LinearLayoutCompat compat = (LinearLayoutCompat) bindings[1];
            AppCompatImageView view2 = (AppCompatImageView) bindings[3];
            LinearLayoutCompat compat1 = (LinearLayoutCompat) bindings[2];
            NestedScrollView view3 = (NestedScrollView) bindings[4];
            SFProRoundedW400TextView view4 = (SFProRoundedW400TextView) bindings[5];
            // Buttons are passed in local-variable order, which follows neither slot order nor
            // layout position, so any index change must be matched here.
            FragmentSettingsBinding binding = new FragmentSettingsBinding(component, view, button, button1, button2,
                button3, button4, button5, button6, button7, button8, button9, button10, button11, button12, button13,
                button14, button15, button16, button17, button18, button19, button20, button21, view1, compat, view2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTSTORE: {
          if ("layout/item_direct_store_0".equals(tag)) {
            // Nine slots are mapped, and all eight non-root views are passed into the binding.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ItemDirectStoreBinding.sViewsWithIds);
            AppCompatImageView view1 = (AppCompatImageView) bindings[3];
            AppCompatImageView view2 = (AppCompatImageView) bindings[7];
            AppCompatImageView view3 = (AppCompatImageView) bindings[4];
            LinearLayout layout = (LinearLayout) bindings[1];
            LinearLayout layout1 = (LinearLayout) bindings[5];
            SFProRoundedW700TextView view4 = (SFProRoundedW700TextView) bindings[2];
            SFProRoundedW700TextView view5 = (SFProRoundedW700TextView) bindings[8];
            SFProRoundedW700TextView view6 = (SFProRoundedW700TextView) bindings[6];
            // The order is image views, then linear layouts, then text views, so slot 7 comes
            // before slot 4.
            ItemDirectStoreBinding binding = new ItemDirectStoreBinding(component, view, view1, view2, view3, layout,
                layout1, view4, view5, view6);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_direct_store is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, because every matched case either
    // returns or throws.
    return null;
  }

  /**
   * Overload for layouts that inflate to several root views; the tag is read from the first one.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an id that is not in the table returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on later roots are never checked.
      final Object tag = views[0].getTag();
      // As in the single-view path, a known layout whose first root is untagged throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every id that passes the tag check still ends up returning
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Resolves a layout tag string to a layout id through LayoutIdMap.sKeys.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so the map is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // The value is cast to Integer so that a missing entry stays null and can be checked before
    // unboxing.
    Integer tmpVal = (Integer) LayoutIdMap.sKeys.get(tag);
    // A missing tag yields 0, the same "not found" value used by the layout table above.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under localId in BrIdNames.sKeys, cast to String, with no default
   * value substituted.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = (String) BrIdNames.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists extra mappers for the framework to merge with this one, so layouts and ids not handled
   * here can be resolved by them.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the data-binding library comes first, followed by a mapper
    // from another module's package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.moniqtap.core.DataBinderMapperImpl());
    return result;
  }
}
