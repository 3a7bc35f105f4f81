/*
 * Contract between the home configuration list and its presenter: the presenter receives lifecycle
 * calls and clicks, and answers through the view with list items or a request to open the
 * configuration page.
 */
package com.pelberio.mobileballistics.ui.home.config;

import com.pelberio.mobileballistics.ui.home.config.adapter.SimpleConfigurationItem;

import java.util.List;

public interface HomeConfigurationContract {
    interface View {
        void showConfigurations(List<SimpleConfigurationItem> configurationItems);

        void showConfigurationPage();
    }

    interface Presenter {
        void onCreate();

        void onDestroy();

        void onCreateConfigurationClick();

        void onConfigurationClick(Long selectedConfigId);
    }
}
