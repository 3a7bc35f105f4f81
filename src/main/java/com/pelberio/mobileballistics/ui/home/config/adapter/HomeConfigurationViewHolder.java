/*
 * Holds one configuration row and fills it from a SimpleConfigurationItem. The constructor looks
 * up the divider and text views once, and each bind copies the item's description into the text
 * and shows or hides the divider.
 */
package com.pelberio.mobileballistics.ui.home.config.adapter;

import android.view.View;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.mobileballistics.R;

public class HomeConfigurationViewHolder extends BaseViewHolder<SimpleConfigurationItem> {

    @SuppressWarnings("unused")
    private static final String TAG = HomeConfigurationViewHolder.class.getSimpleName();

    private TextView tvParsedText = null;

    /**
     * Together with configId, this keeps the values from the most recent bind and is overwritten
     * each time the holder is reused.
     */
    private String value = "";

    private Long configId = null;

    private View divider;

    /**
     * The views are looked up once per holder, so binding a recycled row does not search its
     * layout again.
     */
    public HomeConfigurationViewHolder(View itemView) {
        super(itemView);
        divider = itemView.findViewById(R.id.viewListItemWelcomeConfigurationDivider);
        tvParsedText = itemView.findViewById(R.id.tvListItemWelcomeConfigurationText);
    }

    @Override
    protected void onBind(SimpleConfigurationItem itemViewModel) {
        value = itemViewModel.getDescription();
        configId = itemViewModel.getConfigId();
        tvParsedText.setText(value);
        // When the item asks for no divider it is hidden and takes no space; otherwise it is shown.
        if(!itemViewModel.isShowDivider()){
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }
}
