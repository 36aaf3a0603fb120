// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding is not served here):
// the members the generated bindings and the app's mapper use.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs the pending bindings at once, on the calling thread. */
    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    /** Bindings run when asked for; there is no frame callback to wait for. */
    protected void requestRebind() {
    }

    /** Records this binding on its root view, as the runtime does with its own tag id. */
    public void setRootTag(View view) {
        view.setTag(com.syderix.qrbarcodereader.R.id.dataBinding, this);
    }

    /**
     * Walks the inflated tree: the root in slot 0, each view whose id is in viewsWithIds in its slot.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        // Views are matched by id alone, and includes and binding tags are ignored; the library
        // also maps tagged and included views.
        if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index > 0 && bindings[index] == null) bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) mapChildren(group.getChildAt(i), bindings, viewsWithIds);
        }
    }

    public static class IncludedLayouts {
    }
}
