package com.pelberio.shared.ui.configuration.summary;

import com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem;

import java.util.List;

/**
 * Contract between the configuration summary and its presenter.
 */
public interface ConfigurationSummaryContract {

    interface View {
        /**
         * Shows these rows in their order, in place of the ones shown before.
         */
        void showConfiguration(List<SimpleKeyValueItem> configurationItems);
    }

    interface Presenter {
        void onCreate();

        void onDestroy();

        void onResume();
    }
}
