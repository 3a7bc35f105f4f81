/*
 * Loads an HTML asset into a web view bound to WebContentAnalyticsOptOutViewModel and hooks
 * analytics tracking in through a fragment component. The path and opt-out flag must be put into
 * the fragment's arguments with putArgs before it is created, since both getters read
 * getArguments() without a null check. The analytics component gets suppliers rather than values,
 * so the view model is looked up only when the component calls them, not in the constructor.
 */
package com.pelberio.shared.ui.contentpages.webcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.solvonex.mobile.csslib.mvvm.fragment.ViewModelFragment;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.databinding.FragmentWebContentAnalyticsOptOutBinding;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;

/**
 * Shows a page of HTML from the app's assets and, where the arguments ask for it, the analytics
 * opt-out switch below it.
 */
public abstract class BaseWebContentAnalyticsOptOutFragment<ScreenName>
        extends ViewModelFragment<WebContentAnalyticsOptOutViewModel<ScreenName>> {

    private static final String ARGUMENT_CONTENT = "ARGUMENT_CONTENT";
    private static final String ARGUMENT_OPT_OUT_VISIBLE = "ARGUMENT_OPT_OUT_VISIBLE";
    private static final String ASSET_URL = "file:///android_asset/";

    private FragmentWebContentAnalyticsOptOutBinding binding;

    public BaseWebContentAnalyticsOptOutFragment() {
        addFragmentComponent(new AnalyticsFragmentComponent<>(() -> getViewModel().getAnalyticsComponent(), () -> this,
                () -> getViewModel().getAnalyticsManager()));
    }

    /**
     * @param content the asset path of the HTML page
     */
    public static void putArgs(Bundle args, String content, boolean isOptOutVisible) {
        args.putString(ARGUMENT_CONTENT, content);
        args.putBoolean(ARGUMENT_OPT_OUT_VISIBLE, isOptOutVisible);
    }

    protected abstract BaseApplicationController getApplicationController();

    protected boolean isOptOutVisible() {
        // An absent key reads as false.
        return getArguments().getBoolean(ARGUMENT_OPT_OUT_VISIBLE);
    }

    protected String getContent() {
        return getArguments().getString(ARGUMENT_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebContentAnalyticsOptOutBinding.inflate(inflater, container, false);
        binding.setViewModel(getViewModel());
        // Loading starts while the view is being created, before it is attached to the screen.
        binding.wvWebContent.loadUrl(ASSET_URL + getContent());
        return binding.getRoot();
    }
}
