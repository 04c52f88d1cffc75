package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The protected ViewDataBinding steps that the app's mapper (com.evrizo.mobile.android.DataBinderMapperImpl)
 * runs itself for the layouts whose binding constructors it assembles inline.
 */
public final class MapperBindings {
    private MapperBindings() {
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                       ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    /** Links an included layout's binding to the binding that contains it. */
    public static void setContainedBinding(ViewDataBinding container, ViewDataBinding included) {
        container.setContainedBinding(included);
    }
}
