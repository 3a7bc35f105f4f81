/*
 * Shows the list of rifle scopes in a RecyclerView and hands the selection logic to
 * ConfigRifleScopePresenter. The optional id of the currently selected scope travels through the
 * fragment arguments. The presenter is built in onActivityCreated from the parent fragment's
 * application controller and immediately starts loading the scopes. It later calls setListItems
 * with the finished list, which attaches the shared adapter and forwards row clicks back to the
 * presenter. The parent fragment must provide the application controller and receive
 * configuration-changed callbacks.
 */
package com.pelberio.shared.ui.configuration.riflescope;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.BasePersistenceModule;
import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.databinding.FragmentConfigRiflescopeBinding;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;
import com.pelberio.shared.ui.base.fragments.SwarovskiSharedFragment;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;
import com.pelberio.shared.ui.configuration.riflescope.recyclerview.RifleScopeAdapter;
import com.pelberio.shared.ui.configuration.riflescope.recyclerview.RifleScopeListItem;

import java.util.ArrayList;

public class ConfigRifleScopeFragment extends SwarovskiSharedFragment implements ConfigRifleScopeContract.View {

    private RifleScopeAdapter rifleScopeAdapter;
    /**
     * A missing key in the arguments means that no scope is selected.
     */
    private static final String ARGUMENT_RIFLE_SCOPE_ID = "ARGUMENT_RIFLE_SCOPE_ID";

    private FragmentConfigRiflescopeBinding binding;
    private ConfigRifleScopePresenter presenter;
    private BaseApplicationController applicationController;

    /**
     * Used by the system when it recreates the fragment; the saved arguments are restored.
     */
    public ConfigRifleScopeFragment() {
    }

    /**
     * The id is stored only when it is present. onActivityCreated checks containsKey, so an empty
     * Optional leads to an empty selection rather than to an id of 0.
     */
    public ConfigRifleScopeFragment(Optional<Integer> currentlySelectedRifleScopeId) {
        Bundle args = new Bundle();

        if (currentlySelectedRifleScopeId.hasValue()) {
            args.putInt(ARGUMENT_RIFLE_SCOPE_ID, currentlySelectedRifleScopeId.get());
        }

        setArguments(args);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The parent fragment is cast to ApplicationControllerProvider here and to
        // OnBallisticConfigurationChangedListener below. A host that lacks either interface makes
        // these casts throw.
        applicationController = ((ApplicationControllerProvider) getParentFragment()).getApplicationController();
        BasePersistenceModule persistenceModule = applicationController.getPersistenceModule();
        applicationController = ((ApplicationControllerProvider) getParentFragment()).getApplicationController();

        Optional<Integer> currentlySelectedRifleScopeId = Optional.empty();

        if (getArguments().containsKey(ARGUMENT_RIFLE_SCOPE_ID)) {
            currentlySelectedRifleScopeId = Optional.from(getArguments().getInt(ARGUMENT_RIFLE_SCOPE_ID));
        }

        // The presenter is built here rather than in onCreate because it needs the parent's
        // controller. It receives the adapter that onCreate already created. Its configuration
        // proxy wraps the configuration that is current at this moment.
        presenter = new ConfigRifleScopePresenter(currentlySelectedRifleScopeId, applicationController.getOnRifleScopeSelectedListener(), this, rifleScopeAdapter, applicationController.getAsyncTaskManager(), applicationController.getTaskFactory(),
                applicationController.getMeasurementSystemProxyFactory().createProxy(applicationController.getPersistenceModule().getConfigurationRepository().getCurrentConfiguration()),
                persistenceModule.getConfigurationRepository(), applicationController.getConfigurationObserverRegistry(), (OnBallisticConfigurationChangedListener) getParentFragment());

        // This starts the asynchronous load, and the results come back through setListItems.
        presenter.onCreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        // The adapter must exist before onActivityCreated passes it to the presenter; the fragment
        // lifecycle runs onCreate first.
        rifleScopeAdapter = new RifleScopeAdapter();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The confirm action is hidden because a selection is saved as soon as a row is clicked.
        // The presenter's onMenuConfirmClicked does nothing.
        MenuItem confirmItem = menu.findItem(R.id.menuConfirmWhite);
        if (confirmItem != null) {
            confirmItem.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_riflescope, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // applicationController was set in onActivityCreated, which runs before onResume.
        applicationController.getAnalyticsManager().trackScreenName(getActivity(), BaseScreenName.RIFLE_SCOPE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the presenter's load listener so that a result arriving later no longer
        // reaches this view.
        presenter.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the layout manager is set here; the adapter is attached once the items arrive.
        binding.rvRifleScopes.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void setListItems(ArrayList<RifleScopeListItem> list) {
        // The items are set before the adapter is attached to the list. The click listener
        // forwards both the item and its position, and the presenter uses the position for its row
        // refreshes.
        rifleScopeAdapter.setItems(list);
        binding.rvRifleScopes.setAdapter(rifleScopeAdapter);
        rifleScopeAdapter.setOnItemClickListener((item, position) -> {
            presenter.onRifleScopeClicked(item, position);
        });
    }

    @Override
    public void closeDetailFragment() {
        // This finishes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }
}
