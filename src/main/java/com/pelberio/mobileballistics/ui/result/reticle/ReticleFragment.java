/*
 * Shows the reticle result screen. It inflates the layout, builds a ReticlePresenter from the
 * application controller's shared services and the host activity's result provider, and passes
 * toggle clicks on to it. The result provider is taken in onAttach and the settings manager in
 * onCreate. Both happen before onViewCreated builds the presenter, which then sends reticle items
 * and the MOA state back through the View methods. The presenter is started in onViewCreated and
 * stopped in onDestroyView, so its registrations follow the lifetime of the view hierarchy.
 */
package com.pelberio.mobileballistics.ui.result.reticle;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.databinding.FragmentResultReticleBinding;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.mobileballistics.ui.result.BallisticResultProviderActivity;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class ReticleFragment extends Fragment implements ReticleContract.View {

    private BallisticResultProvider ballisticResultProvider;

    private FragmentResultReticleBinding binding;

    private ReticlePresenter presenter;

    private UserSettingsManager userSettingsManager;

    /**
     * Attaches an empty arguments bundle because no parameters are passed; the fragment reads its
     * data from the host activity's provider instead.
     */
    public static ReticleFragment newInstance() {
        ReticleFragment fragment = new ReticleFragment();

        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationController controller = ApplicationController.getInstance(getContext());
        userSettingsManager = controller.getUserSettingsManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_result_reticle, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ApplicationController controller = ApplicationController.getInstance(view.getContext());

        // Built here rather than in onCreate so that binding exists before presenter.onCreate,
        // which can call showReticle or setMoaButtonSelected synchronously through its LOADED
        // replay.
        presenter = new ReticlePresenter(
                this,
                controller.getPersistenceModule(),
                controller.getBallisticResultObserverRegistry(),
                ballisticResultProvider,
                controller.getAsyncTaskManager(),
                controller.getTaskFactory(),
                controller.getMeasurementSystemProxyFactory(),
                controller.getConfigurationObserverRegistry());
        presenter.onCreate();

        ResourceProvider resourceProvider = controller.getResourceProvider();
        // Distance labels follow the user's measurement system: yards for IMPERIAL and meters for
        // any other value.
        if (userSettingsManager.load().getMeasurementSystem() == MeasurementSystem.IMPERIAL) {
            binding.inToggle.setFirstButtonText(resourceProvider.getString(R.string.RESULT_RETICLE_UNIT_OF_MEASUREMENT_YARDS));
        } else {
            binding.inToggle.setFirstButtonText(resourceProvider.getString(R.string.RESULT_RETICLE_UNIT_OF_MEASUREMENT_METER));
        }
        binding.inToggle.setSecondButtonText(resourceProvider.getString(R.string.RESULT_RETICLE_UNIT_OF_MEASUREMENT_MOA));

        // Each click updates the toggle first and then tells the presenter, which stores the
        // choice on the shared result provider.
        binding.inToggle.setFirstButtonClick(() -> {
            setStandardButtonSelected();
            presenter.setMoaEnabled(false);
        });
        binding.inToggle.setSecondButtonClick(() -> {
            setMoaButtonSelected();
            presenter.setMoaEnabled(true);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host must be a BallisticResultProviderActivity, so any other host fails here
            // with a ClassCastException instead of leaving a null provider for the presenter.
            ballisticResultProvider = ((BallisticResultProviderActivity) context).getBallisticResultProvider();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement BallisticConfigurationIdProver");
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the presenter's result observer and task listener before the view hierarchy is
        // torn down, so later events no longer reach this fragment.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void showReticle(ReticleItem reticleItem) {
        // The item is first cleared and laid out, then set and laid out again, so the reticle view
        // passes through an empty state before showing the new item.
        if (binding.reticleView != null) {
            binding.reticleView.setReticleItem(null);
            binding.reticleView.requestLayout();
            binding.reticleView.setReticleItem(reticleItem);
            binding.reticleView.requestLayout();
        }

        // A null item, which the presenter sends when the reticle image is missing or the
        // calculation fails, blanks the name and hides the unit toggle.
        if (reticleItem != null) {
            binding.tvReticleName.setText(reticleItem.getReticleName());
            binding.inToggle.getRoot().setVisibility(View.VISIBLE);
            binding.inToggle.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.tvReticleName.setText("");
            binding.inToggle.getRoot().setVisibility(View.GONE);
            binding.inToggle.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void setMoaButtonSelected(boolean isChecked) {
        if (isChecked) {
            setMoaButtonSelected();
        } else {
            setStandardButtonSelected();
        }
    }

    /**
     * The toggle has a single checked flag, and false selects the second button, the MOA one.
     */
    public void setMoaButtonSelected() {
        binding.inToggle.setIsFirstButtonChecked(false);
    }

    /**
     * true selects the first button, the distance-unit one.
     */
    public void setStandardButtonSelected() {
        binding.inToggle.setIsFirstButtonChecked(true);
    }
}
