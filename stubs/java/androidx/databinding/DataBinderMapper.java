// Stands in for the androidx data binding runtime (not served by any registry); written from its callers.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps the layouts of one module to their binding classes. Every module with layouts has one;
 * a mapper returns null (or 0) for what it does not know, and names the mappers of the modules it
 * depends on.
 */
public abstract class DataBinderMapper {
    /**
     * The binding of a layout whose root is {@code view}, or null if this mapper does not know the
     * layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /**
     * The binding of a merge layout whose root views are {@code views}, or null.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /**
     * The layout id of a root tag such as {@code "layout/name_0"}, or 0.
     */
    public abstract int getLayoutId(String tag);

    /**
     * The name of a binding variable id, or null.
     */
    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
