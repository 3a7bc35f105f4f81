/*
 * Serves one view type of a ViewTypeAdapter: createView inflates the layout with the parent's
 * context, and createViewHolder builds the holder class reflectively around that view.
 */
package at.solvonex.mobile.csslib.ui.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.lang.reflect.Constructor;

/**
 * Inflates a layout and makes the holder through the holder class's constructor taking the item
 * view.
 */
public class SimpleViewHolderFactory<T> implements ViewHolderFactory<T> {

    @LayoutRes
    private final int layoutId;
    private final Class<? extends BaseViewHolder<T>> viewHolderClass;

    public SimpleViewHolderFactory(@LayoutRes int layoutId, Class<? extends BaseViewHolder<T>> viewHolderClass) {
        this.layoutId = layoutId;
        this.viewHolderClass = viewHolderClass;
    }

    @Override
    public View createView(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent still
        // supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public BaseViewHolder<T> createViewHolder(View view) {
        try {
            Constructor<? extends BaseViewHolder<T>> constructor = viewHolderClass.getDeclaredConstructor(View.class);
            // Lets a private constructor, or one in a non-public holder class, be called.
            constructor.setAccessible(true);
            return constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            // A missing constructor, or one that throws, becomes an unchecked exception, since
            // this method declares no checked ones.
            throw new IllegalStateException(viewHolderClass.getName() + " needs a constructor taking the item view", e);
        }
    }
}
