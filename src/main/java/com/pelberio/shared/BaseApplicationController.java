package com.pelberio.shared;

import android.content.Context;

import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.utils.Lazy;

import com.pelberio.ballisticcore.BallisticCalculator;
import com.pelberio.shared.ballisticlibrary.BallisticResultInterpreter;
import com.pelberio.shared.business.analytics.AnalyticsManager;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.helper.AppInfoProvider;
import com.pelberio.shared.helper.BaseBallisticLibraryConverter;
import com.pelberio.shared.scheduling.AndroidSchedulerProvider;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.configuration.riflescope.OnRifleScopeSelectedListener;
import com.pelberio.shared.ui.resource.AndroidResourceProvider;
import com.pelberio.shared.ui.resource.ResourceProvider;

/**
 * The app-wide services every app of the library has; the app's controller adds its own and is
 * the one instance (apps hand it out through a static getInstance). Each service is made on its
 * first use and kept.
 */
public abstract class BaseApplicationController {

    /**
     * The app's controller, set by the app's getInstance on its first call.
     */
    protected static BaseApplicationController instance;

    private final Context context;

    private final Lazy<ResourceProvider> resourceProvider = Lazy.create(() -> new AndroidResourceProvider(getContext()));
    private final Lazy<SchedulerProvider> schedulerProvider = Lazy.create(AndroidSchedulerProvider::new);
    private final Lazy<AsyncTaskManager> asyncTaskManager = Lazy.create(AsyncTaskManager::new);
    private final Lazy<AppInfoProvider> appInfoProvider = Lazy.create(() -> new AppInfoProvider(getContext()));
    private final Lazy<BallisticCalculator> ballisticCalculator = Lazy.create(BallisticCalculator::new);
    private final Lazy<BallisticResultInterpreter> ballisticResultInterpreter = Lazy.create(BallisticResultInterpreter::new);

    /**
     * Keeps the application context, so that the controller holds no activity.
     */
    protected BaseApplicationController(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Forgets the controller, so that the next getInstance makes a new one with new services.
     * For tests, which start the app afresh in one process; a running app keeps its controller.
     */
    public static synchronized void resetInstance() {
        instance = null;
    }

    public Context getContext() {
        return context;
    }

    public ResourceProvider getResourceProvider() {
        return resourceProvider.get();
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider.get();
    }

    public AsyncTaskManager getAsyncTaskManager() {
        return asyncTaskManager.get();
    }

    public AppInfoProvider getAppInfoProvider() {
        return appInfoProvider.get();
    }

    public BallisticCalculator getBallisticCalculator() {
        return ballisticCalculator.get();
    }

    public BallisticResultInterpreter getBallisticResultInterpreter() {
        return ballisticResultInterpreter.get();
    }

    public abstract UpdateManager getUpdateManager();

    public abstract UserSettingsManager getUserSettingsManager();

    public abstract BasePersistenceModule getPersistenceModule();

    public abstract BaseTaskFactory getTaskFactory();

    public abstract ConfigurationObserverRegistry getConfigurationObserverRegistry();

    public abstract OnRifleScopeSelectedListener getOnRifleScopeSelectedListener();

    public abstract BaseBallisticLibraryConverter getBallisticLibraryConverter();

    public abstract AnalyticsManager<BaseScreenName> getAnalyticsManager();

    public abstract BaseMeasurementSystemProxyFactory getMeasurementSystemProxyFactory();
}
