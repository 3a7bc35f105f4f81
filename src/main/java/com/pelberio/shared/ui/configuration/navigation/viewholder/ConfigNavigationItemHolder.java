/*
 * Shows a NavigationItem as a navigation row with a title, an optional value text, a warning icon
 * and a divider. The constructor looks up each view once, and onBind copies the item's fields into
 * those views.
 */
package com.pelberio.shared.ui.configuration.navigation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItem;

@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public class ConfigNavigationItemHolder extends BaseViewHolder<NavigationItem> {

    TextView tvTitle;
    TextView tvText;
    ImageView ivWarningIcon;
    ImageView ivIcon;
    View divider;

    public ConfigNavigationItemHolder(View itemView) {
        super(itemView);
        ivWarningIcon = itemView.findViewById(R.id.ivWarningIcon);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        // The value text is looked up under the etValue id.
        tvText = itemView.findViewById(R.id.etValue);
        divider = itemView.findViewById(R.id.divider);
        ivIcon = itemView.findViewById(R.id.icon);
    }

    @Override
    protected void onBind(NavigationItem item) {
        // Each text is written only when both the item value and the view exist. A null value
        // leaves the view as an earlier bind left it, and tvText is made visible here but is never
        // hidden.
        if (item.getTitle() != null && tvTitle != null) {
            tvTitle.setText(item.getTitle());
        }

        if (item.getText() != null && tvText != null) {
            tvText.setText(item.getText());
            tvText.setVisibility(View.VISIBLE);
        }

        if (ivWarningIcon != null) {
            // The warning icon is the inverse of the item's validity: an item whose value is not
            // valid shows it, and a valid one hides it.
            ivWarningIcon.setVisibility(item.isValueValid() ? View.GONE : View.VISIBLE);
        }

        if (divider != null) {
            divider.setVisibility(item.shouldShowDivider() ? View.VISIBLE : View.GONE);
        }
    }
}
