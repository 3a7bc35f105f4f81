package at.solvonex.mobile.csslib.ui.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * An adapter whose item views and holders come from a {@link ViewHolderFactory} per view type;
 * subclasses say the view type of each position by overriding getItemViewType.
 */
public class ViewTypeAdapter<T> extends BaseAdapter<T> {

    private final HashMap<Integer, ViewHolderFactory<T>> viewHolderFactories;

    public ViewTypeAdapter(HashMap<Integer, ViewHolderFactory<T>> viewHolderFactories) {
        this.viewHolderFactories = viewHolderFactories;
    }

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        return getViewHolderFactory(viewType).createView(parent);
    }

    @Override
    protected BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType, View view) {
        return getViewHolderFactory(viewType).createViewHolder(view);
    }

    private ViewHolderFactory<T> getViewHolderFactory(int viewType) {
        ViewHolderFactory<T> factory = viewHolderFactories.get(viewType);
        if (factory == null) {
            throw new IllegalArgumentException("No view holder factory for view type " + viewType);
        }
        return factory;
    }
}
