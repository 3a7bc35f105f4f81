/*
 * Loads the rifle scopes in the background, turns them into list items with the preselected one
 * marked, and persists a new choice when a row is clicked. onCreate registers a listener under a
 * task key and then starts the load task. When the task finishes, the listener builds the items
 * and passes them to the view. The selected item and its position live in the adapter, which is
 * shared with the fragment, so both the initial list and later clicks read and update the same
 * state there. A click moves the checkmark, stores the scope in the configuration, saves it,
 * notifies the observers and finally the parent listener. onDestroy removes the load listener.
 */
package com.pelberio.shared.ui.configuration.riflescope;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskListener;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;
import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;
import com.pelberio.shared.ui.configuration.riflescope.recyclerview.RifleScopeAdapter;
import com.pelberio.shared.ui.configuration.riflescope.recyclerview.RifleScopeListItem;

import java.util.ArrayList;
import java.util.List;

public class ConfigRifleScopePresenter implements ConfigRifleScopeContract.Presenter {

    private final ConfigRifleScopeContract.View view;
    private final RifleScopeAdapter adapter;
    private final AsyncTaskManager asyncTaskManager;
    private final BaseTaskFactory taskFactory;
    /**
     * The id is compared with each scope's external id, not with its position.
     */
    private final Optional<Integer> currentlySelectedRifleScopeId;
    private final OnRifleScopeSelectedListener onRifleScopeSelectedListener;

    private BaseConfigurationProxy ballisticConfigurationProxy;
    private ConfigurationRepository ballisticConfigurationRepository;
    private OnBallisticConfigurationChangedListener onSaveBallisticConfigurationListener;
    private ConfigurationObserverRegistry configurationObserverRegistry;

    private AsyncTaskListener<List<RifleScope>> asyncTaskListener = new SimpleAsyncTaskListener<List<RifleScope>>() {

        @Override
        public void onFinished(AsyncTaskKey asyncTaskKey, AsyncTaskResult<List<RifleScope>> asyncTaskResult) {
            // The task result is mapped straight to items and handed to the view.
            List<RifleScope> rifleScopes = asyncTaskResult.getData();
            ArrayList<RifleScopeListItem> list = createRifleScopeList(rifleScopes);
            view.setListItems(list);
        }
    };


    public ConfigRifleScopePresenter(Optional<Integer> currentlySelectedRifleScopeId,
                                     OnRifleScopeSelectedListener onRifleScopeSelectedListener,
                                     ConfigRifleScopeContract.View view,
                                     RifleScopeAdapter adapter,
                                     AsyncTaskManager asyncTaskManager,
                                     BaseTaskFactory taskFactory,
                                     BaseConfigurationProxy ballisticConfigurationProxy,
                                     ConfigurationRepository ballisticConfigurationRepository,
                                     ConfigurationObserverRegistry configurationObserverRegistry,
                                     OnBallisticConfigurationChangedListener onSaveBallisticConfigurationListener) {
        this.currentlySelectedRifleScopeId = currentlySelectedRifleScopeId;
        this.onRifleScopeSelectedListener = onRifleScopeSelectedListener;
        this.view = view;
        this.adapter = adapter;
        this.asyncTaskManager = asyncTaskManager;
        this.taskFactory = taskFactory;
        this.ballisticConfigurationProxy = ballisticConfigurationProxy;
        this.ballisticConfigurationRepository = ballisticConfigurationRepository;
        this.configurationObserverRegistry = configurationObserverRegistry;
        this.onSaveBallisticConfigurationListener = onSaveBallisticConfigurationListener;
    }

    @Override
    public void onRifleScopeClicked(RifleScopeListItem rifleScopeListItem, int position) {
        RifleScope rifleScope = rifleScopeListItem.getRifleScope();

        // Clears the previous checkmark and marks the clicked row before anything is persisted.
        setConfirmSymbolOnSelectedItem(rifleScopeListItem, position);
        onRifleScopeSelectedListener.onRifleScopeSelected(rifleScope.getExternalId());
        ballisticConfigurationProxy.getConfiguration().setSelectedRifleScope(rifleScope);
        // The completed flag is computed after the new scope is set, so that isValid judges the
        // updated configuration.
        ballisticConfigurationProxy.getConfiguration().setCompleted(ballisticConfigurationProxy.isValid());
        // The configuration is saved first, and observers are then told that the rifle scope part
        // changed.
        ballisticConfigurationRepository.save(ballisticConfigurationProxy.getConfiguration());
        configurationObserverRegistry.onConfigurationChanged(BaseConfigurationObserverKey.RIFLE_SCOPE, ballisticConfigurationProxy.getConfiguration());

        setConfirmSymbolOnSelectedItem(rifleScopeListItem, position);
        // The parent listener is called last, after the configuration has been saved and observers
        // have been notified.
        onSaveBallisticConfigurationListener.configurationItemSelected();
    }

    @Override
    public void onMenuConfirmClicked() {

    }

    @Override
    public void onCreate() {
        // The listener is registered before the task starts so that the result is not missed. This
        // key string must match the AsyncTaskKey below and the one used in onDestroy.
        asyncTaskManager.registerListener("TASK_KEY_LOAD_RIFLE_SCOPES", asyncTaskListener);
        ManagedAsyncTask task = taskFactory.createLoadRifleScopesTask();
        asyncTaskManager.startAsyncTask(new AsyncTaskKey("TASK_KEY_LOAD_RIFLE_SCOPES"), false, task);
    }

    @Override
    public void onDestroy() {
        // This only detaches the listener; the code does not cancel the task here.
        asyncTaskManager.unregisterListener("TASK_KEY_LOAD_RIFLE_SCOPES", asyncTaskListener);
    }

    /**
     * Builds one item per scope, in order. The fourth argument is false only for the first item.
     * For example, with scopes whose external ids are 5, 7 and 9 and a selected id of 7, the item
     * at index 1 is created as selected, and the adapter records that item and position 1. With no
     * match, the adapter's selection is left untouched. If several scopes share the id, each is
     * marked, but the adapter keeps the last one.
     */
    private ArrayList<RifleScopeListItem> createRifleScopeList(List<RifleScope> rifleScopes) {
        ArrayList<RifleScopeListItem> list = new ArrayList<>();
        int i = 0;
        for (RifleScope r : rifleScopes) {
            if (currentlySelectedRifleScopeId.hasValue() && currentlySelectedRifleScopeId.get().equals(r.getExternalId())) {
                RifleScopeListItem item = new RifleScopeListItem(r, r.getName(), true, i > 0);
                list.add(item);
                adapter.setSelectedRifleScopeItem(item);
                adapter.setSelectedPosition(i);
            } else {
                list.add(new RifleScopeListItem(r, r.getName(), false, i > 0));
            }
            i++;
        }
        return list;
    }

    private void setConfirmSymbolOnSelectedItem(RifleScopeListItem rifleScopeListItem, int position) {
        // The previous selection is null before anything is selected. Otherwise it is unmarked,
        // and its old row is refreshed.
        if (adapter.getSelectedRifleScopeItem() != null) {
            adapter.getSelectedRifleScopeItem().setSelected(false);
            adapter.notifyItemChanged(adapter.getSelectedPosition());

        }
        // The new item is marked, and its row is refreshed. Its position is stored so that the
        // next click can unmark it.
        rifleScopeListItem.setSelected(true);
        adapter.setSelectedRifleScopeItem(rifleScopeListItem);
        adapter.notifyItemChanged(position);
        adapter.setSelectedPosition(position);
    }
}
