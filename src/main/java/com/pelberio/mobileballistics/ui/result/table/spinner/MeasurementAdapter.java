/*
 * Adapts SpinnerItem entries for a spinner by inflating the spinner_item layout and filling its
 * text from each item's string resource. The closed spinner and its drop-down list share one
 * layout but are configured differently: the closed view shows the arrow and hides the divider,
 * while drop-down rows stretch to full width and show a divider above every row except the first.
 */
package com.pelberio.mobileballistics.ui.result.table.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelberio.mobileballistics.R;

import java.util.List;

public class MeasurementAdapter extends ArrayAdapter<SpinnerItem> {

    public MeasurementAdapter(Context context, int resource, List<SpinnerItem> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are; only a missing view is inflated, with
        // attachToRoot false so the parent adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false);
        }

        SpinnerItem item = getItem(position);
        TextView txtValue = (TextView) convertView.findViewById(R.id.tvValue);
        // The int overload of setText loads the item's string resource by id, so the label follows
        // the device locale.
        txtValue.setText(item.getFriendlyNameResource());
        convertView.findViewById(R.id.ivArrow).setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.divider).setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false);
        }

        SpinnerItem item = getItem(position);
        TextView txtValue = (TextView) convertView.findViewById(R.id.tvValue);
        txtValue.setText(item.getFriendlyNameResource());

        View wrapper = convertView.findViewById(R.id.llSpinnerItemWrapper);
        wrapper.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        // The divider separates a row from the one above it, so the first row has none: position 0
        // gives GONE, and positions 1, 2 and so on give VISIBLE. Setting it on every call also
        // resets recycled rows.
        int dividerVisibility = position == 0 ? View.GONE : View.VISIBLE;
        convertView.findViewById(R.id.divider).setVisibility(dividerVisibility);

        return convertView;
    }
}
