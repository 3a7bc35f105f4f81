/*
 * Displays the zero range info text as HTML in a view that a presenter shows or hides. The host
 * activity must supply the ballistic result provider in onAttach, which runs before onCreate
 * builds the presenter from the current configuration and application services. The binding is
 * inflated in onCreateView before the presenter starts, because its callbacks write to that
 * binding, and onDestroy stops the presenter before the fragment is torn down.
 */
package com.pelberio.mobileballistics.ui.result.zerorangeinfo;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.databinding.FragmentZeroRangeInfoBinding;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.mobileballistics.ui.result.BallisticResultProviderActivity;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;

public class ZeroRangeInfoFragment extends Fragment implements ZeroRangeInfoContract.View {

    protected BallisticResultProviderActivity ballisticResultProviderActivity;
    private BallisticResultProvider ballisticResultProvider;
    private FragmentZeroRangeInfoBinding binding;
    private ZeroRangeInfoContract.Presenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BallisticResultProviderActivity fails the cast, which is rethrown
        // as a ClassCastException naming the context.
        try {
            ballisticResultProviderActivity = (BallisticResultProviderActivity) context;
            ballisticResultProvider = ballisticResultProviderActivity.getBallisticResultProvider();
        } catch (ClassCastException exception) {
            throw new ClassCastException(context.toString() + " must implement BallisticConfigurationIdProver");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApplicationController applicationController = ApplicationController.getInstance(this.getContext());

        // Wraps the currently stored configuration in a proxy from the measurement system factory;
        // the presenter hands it to the elevation task.
        final BaseConfigurationProxy configurationProxy = applicationController.getMeasurementSystemProxyFactory()
                .createProxy(applicationController.getPersistenceModule().getConfigurationRepository().getCurrentConfiguration());

        presenter = new ZeroRangeInfoPresenter(this,
                ballisticResultProvider,
                configurationProxy,
                applicationController.getTaskFactory(),
                applicationController.getAsyncTaskManager(),
                applicationController.getBallisticResultObserverRegistry(),
                applicationController.getResourceProvider(),
                applicationController.getUserSettingsManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zero_range_info, container, false);
        // The presenter starts only after inflation because it begins the elevation calculation,
        // whose result calls hideResultInfoText or showResultInfoText on binding.
        presenter.onCreate();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before super.onDestroy so that it unregisters its task listener
        // and result observer while the fragment still exists.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void hideResultInfoText() {
        // GONE removes the text from the layout instead of leaving blank space.
        binding.resultInfo.setVisibility(View.GONE);
    }

    @Override
    public void showResultInfoText(String infoText) {
        binding.resultInfo.setVisibility(View.VISIBLE);
        // The text is parsed as HTML, so markup in the formatted resource string is rendered.
        binding.resultInfo.setText(Html.fromHtml(infoText));
    }
}
