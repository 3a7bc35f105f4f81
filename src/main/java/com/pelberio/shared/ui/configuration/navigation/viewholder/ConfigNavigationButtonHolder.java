/*
 * Shows a NavigationItem as one button row in a recycler list. The button's label comes from the
 * item's text, and the button is removed from the layout when the item is disabled. Clicks on it
 * go to the holder itself as the click listener.
 */
package com.pelberio.shared.ui.configuration.navigation.viewholder;

import android.view.View;
import android.widget.Button;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItem;

@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public class ConfigNavigationButtonHolder extends BaseViewHolder<NavigationItem> {

    Button btnSaveSettings;

    public ConfigNavigationButtonHolder(View itemView) {
        super(itemView);
        btnSaveSettings = itemView.findViewById(R.id.button);
    }

    @Override
    protected void onBind(final NavigationItem navigationItem) {
        // findViewById returns null when the inflated layout has no R.id.button, and the whole
        // bind is then skipped.
        if (btnSaveSettings != null) {
            btnSaveSettings.setOnClickListener(this);
            btnSaveSettings.setText(navigationItem.getText());
            if (navigationItem.isEnabled()) {
                btnSaveSettings.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so a disabled button row also gives up its space.
                btnSaveSettings.setVisibility(View.GONE);
            }
        }
    }
}
