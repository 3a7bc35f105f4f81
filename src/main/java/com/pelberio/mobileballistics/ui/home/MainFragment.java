/*
 * Hosts the home screen: it inflates a wrapper layout bound to MobileBallisticsMainViewModel and
 * swaps the child fragment in its main container as the view model emits. The constructor attaches
 * progress-dialog, Android-service and analytics components whose suppliers are lambdas, so the
 * view model and application controller are resolved when a component calls them, not at
 * construction. Stream subscriptions made in onViewCreated are tied to the fragment lifecycle
 * through addLifecycleSubscription.
 */
package com.pelberio.mobileballistics.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.update.UpdateServiceImpl;
import com.pelberio.mobileballistics.databinding.FragmentMainWrapperBinding;
import com.pelberio.mobileballistics.ui.base.BaseFragment;
import com.pelberio.mobileballistics.ui.contentpages.ContentPagesActivity;
import com.pelberio.mobileballistics.ui.home.config.HomeConfigurationFragment;
import com.pelberio.mobileballistics.ui.home.greeting.HomeGreetingFragment;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;
import com.pelberio.shared.ui.dialog.indeterminate.ProgressDialogFragmentComponent;
import com.pelberio.shared.ui.service.AndroidServiceFragmentComponent;

public class MainFragment extends BaseFragment<MobileBallisticsMainViewModel> implements AndroidServiceFragmentComponent.ViewProvider {

    private FragmentMainWrapperBinding binding;

    public MainFragment newInstance() {
        return new MainFragment();
    }

    public MainFragment() {
        addFragmentComponent(new ProgressDialogFragmentComponent(() -> getViewModel().getProgressComponent(), () -> applicationController.getSchedulerProvider()));
        // UpdateServiceImpl is the Android service class the service component handles, and this
        // fragment acts as its view provider.
        addFragmentComponent(new AndroidServiceFragmentComponent<>(() -> getViewModel().getAndroidServiceComponent(), this, UpdateServiceImpl.class));
        addFragmentComponent(new AnalyticsFragmentComponent<>(() -> getViewModel().getAnalyticsComponent(), () -> this, () -> applicationController.getAnalyticsManager()));
    }

    @Override
    protected MobileBallisticsMainViewModel onCreateViewModel() {
        // The false argument is the shared view model's autostartConfigurationPageImperial flag;
        // the resource ids give the title, the header image and the label shown during the update
        // process.
        return new MobileBallisticsMainViewModel(
                R.string.HOME_TITLE,
                R.mipmap.header,
                R.string.LOADING_INDICATOR_UPDATE_PROCESS,
                false,
                applicationController.getResourceProvider(),
                applicationController.getUserSettingsManager(),
                applicationController.getConfigurationStateProvider(),
                applicationController.getSchedulerProvider()
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_wrapper, container, false);
        // The layout reads its state from this view model; the binding is kept in a field for the
        // fragment's lifetime.
        binding.setViewModel(getViewModel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each stream's error handler only logs; after it fires, that stream delivers no further
        // events to this fragment until the view is created again.
        addLifecycleSubscription(getViewModel().getShowAboutScreenStream().subscribe(
                ignored -> startActivity(new Intent(getContext(), ContentPagesActivity.class)),
                throwable -> Log.e(this, "Stopped listening for ShowAboutScreenStream", throwable)
        ));

        addLifecycleSubscription(getViewModel().getShowWelcomeScreenStream().subscribe(
                show -> {
                    Log.i(this, "Setting welcome fragment as current fragment");
                    // Both screen streams write into flMainContainer, so whichever emitted last
                    // decides the visible child: the greeting here, the configuration list below.
                    replaceFragment(R.id.flMainContainer, HomeGreetingFragment.newInstance());
                },
                throwable -> Log.e(this, "Stopped listening for ShowWelcomeScreenStream", throwable)
        ));

        addLifecycleSubscription(getViewModel().getShowConfigurationScreenStream().subscribe(
                ignored -> {
                    Log.i(this, "Setting synchronisation fragment as current fragment");
                    replaceFragment(R.id.flMainContainer, HomeConfigurationFragment.newInstance());
                },
                throwable -> Log.e(this, "Stopped listening for getShowConfigurationScreenStream", throwable)
        ));
    }
}
