// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding is not served here):
// inflates a layout and asks the app's mapper, then its dependencies, for the binding.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public final class DataBindingUtil {
    private static final DataBinderMapper sMapper = new com.syderix.qrbarcodereader.DataBinderMapperImpl();

    private DataBindingUtil() {}

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Only the last child of parent is bound, unlike the library, which binds every child that
        // the inflation added and uses the View[] overload when a merge layout adds several.
        if (attachToParent && parent != null) view = parent.getChildAt(parent.getChildCount() - 1);
        return bind(view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View view, int layoutId) {
        ViewDataBinding binding = sMapper.getDataBinder(null, view, layoutId);
        for (DataBinderMapper mapper : sMapper.collectDependencies()) {
            if (binding != null) break;
            binding = mapper.getDataBinder(null, view, layoutId);
        }
        return (T) binding;
    }
}
