/*
 * Builds and hands out the app's shared services from one singleton, so callers reach persistence,
 * web, settings, analytics and ballistic task services through its getters. Each service is a
 * factory lambda wrapped in a Lazy and is constructed only when its getter first asks for it. The
 * factories call other getters, so a service's dependencies are built on demand in whatever order
 * the first request needs. getInstance is the only way to obtain the controller, and a static
 * block configures logging once when the class loads.
 */
package com.pelberio.mobileballistics;

import android.content.Context;

import at.solvonex.mobile.csslib.helper.DefaultObjectMapper;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.provider.web.DefaultWebDataProvider;
import at.solvonex.mobile.csslib.utils.Lazy;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.pelberio.mobileballistics.business.async.TaskFactory;
import com.pelberio.mobileballistics.business.async.TaskFactoryImpl;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.MeasurementSystemProxyFactory;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.MeasurementSystemProxyFactoryImpl;
import com.pelberio.mobileballistics.business.observer.configuration.BallisticConfigurationObserverKey;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserverRegistry;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserverRegistryImpl;
import com.pelberio.mobileballistics.business.update.UpdateManagerImpl;
import com.pelberio.mobileballistics.business.usersettings.SharedPrefsUserSettingsManager;
import com.pelberio.mobileballistics.database.BallisticsDatabase;
import com.pelberio.mobileballistics.database.DatabaseClient;
import com.pelberio.mobileballistics.database.DatabaseConfig;
import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.helper.BallisticLibraryConverter;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.home.ConfigurationStateProviderImpl;
import com.pelberio.mobileballistics.web.WebClient;
import com.pelberio.mobileballistics.web.WebClientImpl;
import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.business.analytics.AnalyticsManager;
import com.pelberio.shared.business.analytics.GoogleAnalyticsManagerImpl;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistryImpl;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.helper.FileHelper;
import com.pelberio.shared.helper.FileHelperImpl;
import com.pelberio.shared.ui.configuration.ConfigurationDisplayTextBuilder;
import com.pelberio.shared.ui.configuration.ConfigurationDisplayTextBuilderImpl;
import com.pelberio.shared.ui.configuration.riflescope.OnRifleScopeSelectedListener;
import com.pelberio.shared.ui.main.ConfigurationStateProvider;

public class ApplicationController extends BaseApplicationController {

    /**
     * Name of the private SharedPreferences file that backs the user settings manager.
     */
    private static final String SHARED_PREFS_USER_SETTINGS = "UserSettings";

    static {
        // Runs once at class load, before any instance exists, so logging is configured before any
        // service is built.
        Log.setLogLevel(BuildConfig.TRACE_LEVEL);
        Log.enableJavaLog();
    }

    /**
     * The display text builder depends on the measurement system proxies, so requesting it also
     * builds those proxies and the user settings manager.
     */
    private final Lazy<ConfigurationDisplayTextBuilder<BallisticConfiguration>> configurationDisplayTextBuilder = Lazy.create(
            () -> new ConfigurationDisplayTextBuilderImpl<>(getMeasurementSystemProxyFactory(), getResourceProvider()));
    /**
     * The update manager draws on persistence, the web client, user settings and file helper, so
     * requesting it builds all four if they don't exist yet.
     */
    private final Lazy<UpdateManager> updateManager = Lazy.create(
            () -> new UpdateManagerImpl(getPersistenceModule(), getWebClient(), getUserSettingsManager(), getFileHelper()));
    private final Lazy<MeasurementSystemProxyFactory> measurementSystemProxyFactory = Lazy.create(
            () -> new MeasurementSystemProxyFactoryImpl(getUserSettingsManager(), getResourceProvider()));
    private final Lazy<UserSettingsManager> userSettingsManager = Lazy.create(
            () -> new SharedPrefsUserSettingsManager(getContext().getSharedPreferences(SHARED_PREFS_USER_SETTINGS, Context.MODE_PRIVATE)));
    private final Lazy<FileHelper> fileHelper = Lazy.create(() -> new FileHelperImpl(getContext(), DefaultObjectMapper.getInstance()));
    /**
     * The database client is initialised with init() inside the factory, before it is returned, so
     * every caller of getPersistenceModule gets a client that has already been initialised.
     */
    private final Lazy<PersistenceModule> persistenceModule = Lazy.create(() -> {
        final DatabaseClient persistenceModule = new DatabaseClient(new DatabaseConfig(BallisticsDatabase.NAME, BallisticsDatabase.VERSION), getContext());
        persistenceModule.init();
        return persistenceModule;
    });
    /**
     * The web client draws on the file helper and the persistence module, so its first use also
     * opens the database through getPersistenceModule.
     */
    private final Lazy<WebClient> webClient = Lazy.create(() -> new WebClientImpl(new DefaultWebDataProvider(), getFileHelper(),
            getPersistenceModule()));
    /**
     * The task factory needs six collaborators, so the first getTaskFactory call can trigger
     * construction of persistence, converter, update manager, proxies and settings in one go.
     */
    private final Lazy<TaskFactory> taskFactory = Lazy.create(() -> new TaskFactoryImpl(getPersistenceModule(), getBallisticCalculator(),
            getBallisticLibraryConverter(), getUpdateManager(), getBallisticResultInterpreter(),
            getMeasurementSystemProxyFactory()));
    private final Lazy<ConfigurationObserverRegistry<BallisticConfiguration, BallisticConfigurationObserverKey>>
            configurationObserverRegistry = Lazy.create(ConfigurationObserverRegistryImpl::new);
    private final Lazy<BallisticResultObserverRegistry> ballisticResultObserverRegistry = Lazy.create(
            BallisticResultObserverRegistryImpl::new);
    private final Lazy<BallisticLibraryConverter> ballisticLibraryConverter = Lazy.create(
            () -> new BallisticLibraryConverter(getMeasurementSystemProxyFactory(), getUserSettingsManager()));
    private final Lazy<AnalyticsManager<BaseScreenName>> analyticsManager = Lazy.create(
            () -> new GoogleAnalyticsManagerImpl<>(GoogleAnalytics.getInstance(getContext()), getUserSettingsManager(),
                    R.xml.google_analytics_tracker));
    /**
     * Both repositories are read from the persistence module, which has been initialised by its
     * own factory before they are fetched.
     */
    private final Lazy<ConfigurationStateProvider> configurationStateProvider = Lazy.create(
            () -> new ConfigurationStateProviderImpl(getPersistenceModule().getConfigurationRepository(),
                    getUserSettingsManager(), getPersistenceModule().getProductPlatformRepository()));

    /**
     * Private so that instances can only be made through getInstance.
     */
    private ApplicationController(Context context) {
        super(context);
    }

    /**
     * Creates the controller only while the shared base field is null; later calls ignore their
     * context and return the existing object, and the cast requires that the field was set by this
     * method.
     */
    public static ApplicationController getInstance(Context context) {
        if (BaseApplicationController.instance == null) {
            ApplicationController.instance = new ApplicationController(context);
        }
        return (ApplicationController) BaseApplicationController.instance;
    }

    @Override
    public UpdateManager getUpdateManager() {
        return this.updateManager.get();
    }

    @Override
    public UserSettingsManager getUserSettingsManager() {
        return this.userSettingsManager.get();
    }

    public FileHelper getFileHelper() {
        return this.fileHelper.get();
    }

    @Override
    public PersistenceModule getPersistenceModule() {
        return this.persistenceModule.get();
    }

    @Override
    public TaskFactory getTaskFactory() {
        return this.taskFactory.get();
    }

    /**
     * Returns the registry as a raw type, without its configuration and key type parameters.
     */
    @Override
    public ConfigurationObserverRegistry getConfigurationObserverRegistry() {
        return this.configurationObserverRegistry.get();
    }

    @Override
    public OnRifleScopeSelectedListener getOnRifleScopeSelectedListener() {
        // Each call returns a new listener that ignores the selected rifle scope, so scope
        // selection triggers no action here.
        return selectedRifleScope -> {
            // do nothing
        };
    }

    public BallisticResultObserverRegistry getBallisticResultObserverRegistry() {
        return this.ballisticResultObserverRegistry.get();
    }

    @Override
    public BallisticLibraryConverter getBallisticLibraryConverter() {
        return this.ballisticLibraryConverter.get();
    }

    public WebClient getWebClient() {
        return this.webClient.get();
    }

    @Override
    public AnalyticsManager<BaseScreenName> getAnalyticsManager() {
        return this.analyticsManager.get();
    }

    @Override
    public MeasurementSystemProxyFactory getMeasurementSystemProxyFactory() {
        return this.measurementSystemProxyFactory.get();
    }

    public ConfigurationDisplayTextBuilder<BallisticConfiguration> getConfigurationDisplayTextBuilder() {
        return this.configurationDisplayTextBuilder.get();
    }

    /**
     * Requesting the state provider builds the persistence module and user settings manager it
     * reads from.
     */
    public ConfigurationStateProvider getConfigurationStateProvider() {
        return this.configurationStateProvider.get();
    }
}
