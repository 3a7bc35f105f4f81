/*
 * Drives the home configuration list: onCreate registers a listener and starts a managed load task
 * under one task key, and the listener maps each loaded BallisticConfiguration to a captioned item
 * for the view. Creating or picking a configuration marks it current in the repository
 * synchronously, then asks the view to open the configuration page. onDestroy unregisters the
 * listener under the same key, so the expected order is onCreate, any clicks, then onDestroy.
 */
package com.pelberio.mobileballistics.ui.home.config;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskListener;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskProgress;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;

import com.pelberio.mobileballistics.business.async.TaskFactory;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.MeasurementSystemProxyFactory;
import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.repositories.interfaces.BallisticConfigurationRepository;
import com.pelberio.mobileballistics.ui.home.config.adapter.SimpleConfigurationItem;
import com.pelberio.shared.ui.configuration.ConfigurationDisplayTextBuilder;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class HomeConfigurationPresenter implements HomeConfigurationContract.Presenter {

    private final HomeConfigurationContract.View view;
    private final PersistenceModule persistenceModule;
    private final ConfigurationDisplayTextBuilder<BallisticConfiguration> builder;
    private final TaskFactory taskFactory;
    private final AsyncTaskManager asyncTaskManager;
    /**
     * Only onFinished acts; start and progress events are ignored. Keeping one listener object per
     * presenter lets onDestroy pass the same instance when unregistering.
     */
    private AsyncTaskListener<List<BallisticConfiguration>> asyncTaskListener = new AsyncTaskListener<List<BallisticConfiguration>>() {
        @Override
        public void onStarted(AsyncTaskKey taskKey) {

        }

        @Override
        public void onProgressUpdate(AsyncTaskKey taskKey, AsyncTaskProgress<List<BallisticConfiguration>> progress) {

        }

        @Override
        public void onFinished(AsyncTaskKey taskKey, AsyncTaskResult<List<BallisticConfiguration>> result) {
            // i counts items so the first can be told apart; an empty result simply gives the view
            // an empty list.
            int i = 0;
            final List<SimpleConfigurationItem> configurationItems = new ArrayList<>();
            for (BallisticConfiguration item : result.getData()) {
                // The caption comes entirely from the display-text builder. For three loaded
                // items, i++ > 0 compares 0, 1 and 2 before each increment, giving the flags
                // false, true, true.
                final String caption = builder.build(item);
                // every configuration except the first one gets the flag set
                configurationItems.add(new SimpleConfigurationItem(caption, item.getId(), i++ > 0));
            }
            view.showConfigurations(configurationItems);
        }
    };

    public HomeConfigurationPresenter(HomeConfigurationContract.View view,
                                      PersistenceModule persistenceModule,
                                      ConfigurationDisplayTextBuilder<BallisticConfiguration> builder,
                                      TaskFactory taskFactory,
                                      AsyncTaskManager asyncTaskManager,
                                      MeasurementSystemProxyFactory measurementSystemProxyFactory,
                                      ResourceProvider resourceProvider) {
        this.view = view;
        this.persistenceModule = persistenceModule;
        this.builder = builder;
        this.taskFactory = taskFactory;
        this.asyncTaskManager = asyncTaskManager;
    }

    @Override
    public void onCreate() {
        // The listener is registered before the task starts, so a task that finishes quickly
        // cannot report before anyone listens; this key string must match the AsyncTaskKey below
        // and the one in onDestroy.
        asyncTaskManager.registerListener("TASK_KEY_CONFIGURATIONS_LOAD", asyncTaskListener);

        final ManagedAsyncTask task = taskFactory.createLoadConfigurationsTask();
        // Each call starts a fresh load from a task made by the factory, and the configuration
        // list arrives in onFinished.
        asyncTaskManager.startAsyncTask(new AsyncTaskKey("TASK_KEY_CONFIGURATIONS_LOAD"), false, task, new Void[0]);
    }

    @Override
    public void onDestroy() {
        asyncTaskManager.unregisterListener("TASK_KEY_CONFIGURATIONS_LOAD", asyncTaskListener);
    }

    @Override
    public void onCreateConfigurationClick() {
        final BallisticConfigurationRepository repository = persistenceModule.getConfigurationRepository();
        final BallisticConfiguration ballisticConfiguration = new BallisticConfiguration();
        // The new, empty configuration is flagged current before create, so it is stored already
        // marked.
        ballisticConfiguration.setCurrent(true);
        repository.create(ballisticConfiguration);

        view.showConfigurationPage();
    }

    @Override
    public void onConfigurationClick(Long selectedConfigId) {
        final BallisticConfigurationRepository repository = persistenceModule.getConfigurationRepository();
        final BallisticConfiguration ballisticConfiguration = repository.read(selectedConfigId);

        // An id that no longer resolves leaves the repository untouched, but the configuration
        // page is still opened.
        if (ballisticConfiguration != null) {
            ballisticConfiguration.setCurrent(true);
            repository.save(ballisticConfiguration);
        }

        view.showConfigurationPage();
    }
}
