package at.solvonex.mobile.csslib.ui.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder that shows one item. A click on its view (or on any view a subclass gives this
 * holder as click listener) goes to the adapter's {@link OnItemClickListener} with the bound item
 * and its position.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    private T item;
    private int itemPosition = RecyclerView.NO_POSITION;
    private BaseAdapter<T> adapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * Shows the item in the holder's views.
     */
    protected abstract void onBind(T item);

    void bind(T item, int position, BaseAdapter<T> adapter) {
        this.item = item;
        this.itemPosition = position;
        this.adapter = adapter;
        onBind(item);
    }

    @Override
    public void onClick(View view) {
        if (adapter != null) {
            adapter.onItemClicked(item, itemPosition);
        }
    }
}
