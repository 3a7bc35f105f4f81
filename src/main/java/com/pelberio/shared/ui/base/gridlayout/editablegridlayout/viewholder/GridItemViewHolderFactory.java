package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;
import at.solvonex.mobile.csslib.ui.recyclerview.ViewHolderFactory;

import java.lang.reflect.Constructor;

/**
 * Inflates a grid item layout and makes its holder through the holder class's constructor taking
 * the item view. The holder may bind a subtype of the adapter's item type: the adapter hands it
 * only items of the type it was registered for.
 */
public class GridItemViewHolderFactory<T> implements ViewHolderFactory<T> {

    @LayoutRes
    private final int layoutId;
    private final Class<? extends BaseViewHolder<? extends T>> viewHolderClass;

    public GridItemViewHolderFactory(@LayoutRes int layoutId, Class<? extends BaseViewHolder<? extends T>> viewHolderClass) {
        this.layoutId = layoutId;
        this.viewHolderClass = viewHolderClass;
    }

    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseViewHolder<T> createViewHolder(View view) {
        try {
            Constructor<? extends BaseViewHolder<? extends T>> constructor = viewHolderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (BaseViewHolder<T>) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(viewHolderClass.getName() + " needs a constructor taking the item view", e);
        }
    }
}
