/*
 * Inflates a layout holding one LinearLayout and fills it with a small key/value row per item the
 * presenter passes in. Each call replaces the rows shown before. The fragment forwards onResume to
 * the presenter and destroys the presenter together with the view.
 */
package com.pelberio.shared.ui.configuration.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelberio.shared.R;
import com.pelberio.shared.databinding.ListItemSmallKeyValueBinding;
import com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem;
import com.pelberio.shared.ui.base.fragments.SwarovskiSharedFragment;

import java.util.List;

/**
 * Lists the configuration as key/value rows. Subclasses set {@link #presenter} once the view
 * exists and call its onCreate; the presenter is destroyed with the view.
 */
public abstract class BaseConfigurationSummaryFragment extends SwarovskiSharedFragment implements ConfigurationSummaryContract.View {

    /**
     * Null before the subclass sets it and again after onDestroyView, which is why every use is
     * checked.
     */
    protected ConfigurationSummaryContract.Presenter presenter;

    /**
     * Set in onCreateView, so showConfiguration needs the view to exist first.
     */
    private LinearLayout configurationList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_configuration_summary, container, false);
        configurationList = view.findViewById(R.id.llConfigurationSummary);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume before the subclass has set the presenter does nothing.
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // Cleared after destroying, so a later onResume or onDestroyView does not reach the
            // destroyed presenter.
            presenter.onDestroy();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showConfiguration(List<SimpleKeyValueItem> configurationItems) {
        // Old rows are removed first, so repeated calls (for example on every resume) do not pile
        // up duplicates; an empty list leaves the summary empty.
        configurationList.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(configurationList.getContext());
        for (SimpleKeyValueItem item : configurationItems) {
            // Inflated with the parent for layout params but not attached; addView attaches it,
            // keeping the items' order.
            final ListItemSmallKeyValueBinding row = ListItemSmallKeyValueBinding.inflate(inflater, configurationList, false);
            row.tvKey.setText(item.getKey());
            row.tvValue.setText(item.getValue());
            configurationList.addView(row.getRoot());
        }
    }
}
