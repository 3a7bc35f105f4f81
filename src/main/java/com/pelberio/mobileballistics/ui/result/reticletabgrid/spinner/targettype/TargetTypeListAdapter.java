/*
 * Renders target-type choices for a spinner. Each row shows the type's title, a tolerance line
 * built from a proxy's display text, and the type's icon. A proxy is created from the factory
 * given at construction on every bind. Drop-down rows mark the chosen item and activate their
 * views only at the selected position, while the collapsed view is always fully activated and
 * shows a down arrow. The view fields are overwritten on every bind, so they only refer to the
 * most recently bound row.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.targettype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.views.TintableImageView;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.MeasurementSystemProxyFactory;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.targettype.TargetTypeProxy;
import com.pelberio.shared.ui.viewComponents.spinner.SpinnerListAdapter;

public class TargetTypeListAdapter extends SpinnerListAdapter<Object, TargetTypeListItem> {

    private TextView tvTitle;
    private TextView tvTolerance;
    private TintableImageView ivConfirmSymbol;
    private TintableImageView ivTargetTypeIcon;

    /**
     * Wraps each row's target type in a proxy, and that proxy supplies the text placed after the
     * distance label.
     */
    private MeasurementSystemProxyFactory proxyFactory;

    public TargetTypeListAdapter(Context context, int layoutId, int dropdownLayoutId, MeasurementSystemProxyFactory proxyFactory) {
        super(context, layoutId, dropdownLayoutId);
        this.proxyFactory = proxyFactory;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_target_type, parent, false);
        }

        TargetTypeListItem item = getItem(position).getPayload();
        tvTitle = convertView.findViewById(R.id.tvTitle);
        tvTitle.setText(item.getTargetType().getResourceKey());

        tvTolerance = convertView.findViewById(R.id.tvTolerance);

        TargetTypeProxy proxy = proxyFactory.createProxy(item.getTargetType());
        // The line is built as the localized distance label, then a colon and a space, then the
        // proxy's display text.
        tvTolerance.setText(getContext().getString(R.string.TARGET_TYPE_DISTANCE) + ": " + proxy.getDisplayText());

        ivTargetTypeIcon = convertView.findViewById(R.id.ivTargetTypeIcon);
        ivTargetTypeIcon.setImageResource(item.getTargetType().getImageKey());
        ivTargetTypeIcon.setActivated(false);

        ivConfirmSymbol = convertView.findViewById(R.id.ivConfirmSymbol);
        ivConfirmSymbol.setActivated(false);

        // recycled views may still carry the activated state of the selected row
        tvTitle.setActivated(false);
        tvTolerance.setActivated(false);

        convertView.findViewById(R.id.ivConfirmSymbol).setVisibility(item.isChosen() ? View.VISIBLE : View.GONE);
        // Unlike the reticle adapter, the divider here comes from the item's own flag rather than
        // from the position.
        super.setDividerVisibilityOnGetDropDownView(item.isShowDivider(), convertView);

        // Activation is applied only after every view was reset to false above, so only the row at
        // the selected position ends up activated. The chosen mark (visibility) and the selected
        // position (activation) are tracked separately and can fall on different rows.
        if (position == getSelectedPosition()) {
            tvTitle.setActivated(true);
            tvTolerance.setActivated(true);
            ivTargetTypeIcon.setActivated(true);
            ivConfirmSymbol.setActivated(true);
        }
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_target_type, parent, false);
        }

        TargetTypeListItem item = getItem(position).getPayload();
        tvTitle = convertView.findViewById(R.id.tvTitle);
        tvTolerance = convertView.findViewById(R.id.tvTolerance);
        ivConfirmSymbol = convertView.findViewById(R.id.ivConfirmSymbol);

        tvTitle.setText(item.getTargetType().getResourceKey());
        TargetTypeProxy proxy = proxyFactory.createProxy(item.getTargetType());
        tvTolerance.setText(getContext().getString(R.string.TARGET_TYPE_DISTANCE) + ": " + proxy.getDisplayText());
        // The collapsed view reuses the confirm-symbol slot to show the down-arrow image.
        ivConfirmSymbol.setImageResource(R.mipmap.arrowdown);

        ivTargetTypeIcon = convertView.findViewById(R.id.ivTargetTypeIcon);
        ivTargetTypeIcon.setImageResource(item.getTargetType().getImageKey());

        // The collapsed view always shows all four views activated, whatever its position.
        tvTitle.setActivated(true);
        tvTolerance.setActivated(true);
        ivTargetTypeIcon.setActivated(true);
        ivConfirmSymbol.setActivated(true);

        super.setDividerVisibilityOnGetView(convertView);

        return convertView;
    }
}
