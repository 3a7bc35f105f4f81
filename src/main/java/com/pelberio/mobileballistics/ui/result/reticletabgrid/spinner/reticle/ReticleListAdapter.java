/*
 * Renders reticle choices for a spinner. The collapsed view and each drop-down row show a
 * reticle's name and a picture loaded from the file system, and drop-down rows also mark the
 * chosen reticle. Both views reuse a passed-in view when there is one and inflate a fresh layout
 * otherwise. Both read the row's data through the item's payload.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.reticle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.solvonex.mobile.csslib.bitmaploader.AsyncBitmapLoader;
import at.solvonex.mobile.csslib.provider.persistence.PersistenceProvider;

import com.pelberio.mobileballistics.R;
import com.pelberio.shared.ui.viewComponents.spinner.SpinnerListAdapter;

import java.io.File;

public class ReticleListAdapter extends SpinnerListAdapter<Object, ReticleListItem> {

    /**
     * Created once per adapter from the constructor's context and shared by both view methods, so
     * image loads for every row go through this one loader.
     */
    private AsyncBitmapLoader<File> bitmapLoader;

    public ReticleListAdapter(Context context, int layoutId, int dropdownLayoutId) {
        super(context, layoutId, dropdownLayoutId);
        bitmapLoader = AsyncBitmapLoader.createFileSystemBitmapLoader(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_reticle, parent, false);
        }

        ReticleListItem item = getItem(position).getPayload();
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(item.getName());

        // The persistence provider resolves the stored path to a file before loading, and the
        // final true is handed to the loader unchanged.
        bitmapLoader.loadBitmap(PersistenceProvider.getExistingFile(item.getImagePath()), (ImageView) convertView.findViewById(R.id.image), true);
        // Recycled rows keep their old visibility, so the mark is set both ways: VISIBLE for the
        // chosen item and GONE for every other one.
        convertView.findViewById(R.id.confirmSymbol).setVisibility(item.isChosen() ? View.VISIBLE : View.GONE);
        // The divider flag is derived from the position alone, so the first row (position 0) gets
        // false and every later row gets true.
        super.setDividerVisibilityOnGetDropDownView(position != 0, convertView);

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_reticle, parent, false);
        }

        ReticleListItem item = getItem(position).getPayload();
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(item.getName());
        ((ImageView) convertView.findViewById(R.id.confirmSymbol)).setImageResource(R.mipmap.arrowdown);

        bitmapLoader.loadBitmap(PersistenceProvider.getExistingFile(item.getImagePath()), (ImageView) convertView.findViewById(R.id.image), true);
        super.setDividerVisibilityOnGetView(convertView);

        return convertView;
    }
}
