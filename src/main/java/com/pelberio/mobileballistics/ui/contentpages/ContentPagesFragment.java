/*
 * Supplies the app-specific pieces of the shared content pages screen: asset paths for the
 * imprint, privacy and licence pages, the web content activity used to open them, the analytics
 * manager and a view model. applicationController is set in onAttach, so onCreateViewModel and the
 * analytics supplier depend on attachment having happened first. The binding is connected to the
 * view model when the view is inflated.
 */
package com.pelberio.mobileballistics.ui.contentpages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import at.solvonex.mobile.csslib.utils.SafeCallable;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.contentpages.webcontent.WebContentActivity;
import com.pelberio.shared.business.analytics.AnalyticsManager;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.databinding.FragmentContentPagesBinding;
import com.pelberio.shared.ui.contentpages.BaseContentPagesFragment;

public class ContentPagesFragment extends
    BaseContentPagesFragment<ContentPagesViewModel> {

    /**
     * This fragment's own field, assigned in onAttach and read by the view model factory and the
     * analytics supplier.
     */
    private ApplicationController applicationController;
    private FragmentContentPagesBinding binding;

    @Override
    protected SafeCallable<AnalyticsManager<BaseScreenName>> getAnalyticsManager() {
        // The supplier defers the field read until the base class calls it, by which point
        // onAttach has set the controller.
        return () -> applicationController.getAnalyticsManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        applicationController = ApplicationController.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        binding = FragmentContentPagesBinding.inflate(inflater, container, false);

        // Gives the layout's binding expressions access to the view model.
        binding.setViewModel(getViewModel());

        return binding.getRoot();
    }

    /**
     * These three methods return string resources that hold asset paths, not the HTML content
     * itself.
     */
    @Override
    protected String getImprintContent() {
        return getString(R.string.asset_path_html_imprint);
    }

    @Override
    protected String getPrivacyContent() {
        return getString(R.string.asset_path_html_privacy);
    }

    @Override
    protected String getLicencesContent() {
        return getString(R.string.asset_path_html_licenses);
    }

    @Override
    protected Class<?> getWebContentActivityClass() {
        return WebContentActivity.class;
    }

    @Override
    protected ContentPagesViewModel onCreateViewModel() {
        return new ContentPagesViewModel(
            applicationController.getAppInfoProvider(),
            applicationController.getResourceProvider());
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
