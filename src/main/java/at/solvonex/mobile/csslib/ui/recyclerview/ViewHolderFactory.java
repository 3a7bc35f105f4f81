package at.solvonex.mobile.csslib.ui.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the item view and the holder of one view type of a {@link ViewTypeAdapter}.
 */
public interface ViewHolderFactory<T> {

    /**
     * The item view, not yet attached to parent.
     */
    View createView(ViewGroup parent);

    BaseViewHolder<T> createViewHolder(View view);
}
