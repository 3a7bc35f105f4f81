/*
 * Sets up the toolbar each time the view is created. The fixed title from titleResId is set before
 * the toolbar becomes the support action bar, and then the up arrow is turned on or off from
 * displayHomeAsUp. After that, each title emitted from the view model's title field replaces the
 * toolbar text.
 */
package com.pelberio.shared.ui.toolbar;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider;

import com.pelberio.shared.helper.databinding.RxDataBinding;
import com.pelberio.shared.ui.base.fragments.SwarovskiBaseFragmentComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;

/**
 * Makes the screen's toolbar the activity's action bar, with the screen's title and, if asked, the
 * up arrow (the activity handles android.R.id.home).
 */
public class ToolbarFragmentComponent extends SwarovskiBaseFragmentComponent {

    private final ViewProvider viewProvider;
    private final ViewModelComponentProvider<ToolbarViewModelComponent> viewModelComponentProvider;
    private final boolean displayHomeAsUp;
    private final int titleResId;

    public ToolbarFragmentComponent(ViewProvider viewProvider,
                                    ViewModelComponentProvider<ToolbarViewModelComponent> viewModelComponentProvider,
                                    boolean displayHomeAsUp, int titleResId) {
        this.viewProvider = viewProvider;
        this.viewModelComponentProvider = viewModelComponentProvider;
        this.displayHomeAsUp = displayHomeAsUp;
        this.titleResId = titleResId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AppCompatActivity activity = viewProvider.getAppCompatActivity();
        final Toolbar toolbar = viewProvider.getToolbar();
        // Set before setSupportActionBar, so the action bar starts with this title. A title
        // emitted later from the view model overwrites it.
        toolbar.setTitle(viewProvider.getResourceProvider().getString(titleResId));
        activity.setSupportActionBar(toolbar);
        final ActionBar actionBar = activity.getSupportActionBar();
        // getSupportActionBar may return null; in that case the up arrow setting is skipped.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp);
        }
        // Lives as long as the base component's lifecycle subscription. Each emitted title is
        // written to the toolbar, and an error is logged and ends the updates.
        addLifecycleSubscription(RxDataBinding.fromObservableFieldReplayLatest(viewModelComponentProvider.getViewModelComponent().title)
                .subscribe(toolbar::setTitle, throwable -> Log.e(this, "Toolbar title stream stopped", throwable)));
    }

    /**
     * Every member is read in onViewCreated, so the activity, the toolbar and the resources must
     * all be available by then.
     */
    public interface ViewProvider {
        AppCompatActivity getAppCompatActivity();

        Toolbar getToolbar();

        ResourceProvider getResourceProvider();
    }
}
