package at.solvonex.mobile.csslib.ui.recyclerview;

/**
 * Told of a click on the item at the given adapter position.
 */
public interface OnItemClickListener<T> {

    void onItemClick(T item, int position);
}
