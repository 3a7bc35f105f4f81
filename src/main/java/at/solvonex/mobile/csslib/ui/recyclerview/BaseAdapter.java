package at.solvonex.mobile.csslib.ui.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a list of items whose holders are {@link BaseViewHolder}s. Subclasses make the
 * item view and its holder; a click on an item goes to the {@link OnItemClickListener}.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private ArrayList<T> items;
    private OnItemClickListener<T> onItemClickListener;

    /**
     * Shows these items (the list itself, not a copy).
     */
    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The items shown; null before {@link #setItems} was called.
     */
    public List<T> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The position of the first item of this view type, or -1.
     */
    public int getPositionOfViewType(int viewType) {
        for (int position = 0; position < getItemCount(); position++) {
            if (getItemViewType(position) == viewType) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType, onCreateView(parent, viewType));
    }

    /**
     * The item view of the view type, not yet attached to parent.
     */
    protected abstract View onCreateView(ViewGroup parent, int viewType);

    /**
     * The holder of an item view made by {@link #onCreateView}.
     */
    protected abstract BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType, View view);

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.bind(items.get(position), position, this);
    }

    void onItemClicked(T item, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item, position);
        }
    }
}
