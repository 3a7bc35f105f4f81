/*
 * Drives the home screen from the bound update service. onViewCreated asks each newly bound
 * service to prepare an update and follows its states on the main thread; the updateRunning flag
 * records that the service did some work, so only an IDLE after such work hides the progress
 * dialog and picks the home page. The choice is read from ConfigurationStateProvider on the IO
 * scheduler and published on one of three subjects the view subscribes to, the third serving the
 * about button.
 */
package com.pelberio.shared.ui.main;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.rx.Empty;

import com.pelberio.shared.business.update.UpdateService;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.helper.databinding.ObservableString;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.dialog.indeterminate.ProgressViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.service.AndroidServiceViewModelComponent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The home screen: its header (title, icon, about button) and what it shows below. Whenever the
 * screen binds the update service, the service is asked to prepare an update; an update it has
 * prepared (on first start the initial catalogue) is installed at once, under a progress dialog.
 * Once the service is idle again, home shows the welcome screen, or the saved configurations if
 * there are any.
 */
public class MainViewModel extends BaseViewModel {

    /**
     * Sent through startService: prepare each time a service instance is bound, install as soon as
     * one reports a prepared update.
     */
    private static final String ACTION_PREPARE_UPDATE = "ACTION_PREPARE_UPDATE";
    private static final String ACTION_INSTALL_UPDATE = "ACTION_INSTALL_UPDATE";

    public final ObservableString title = new ObservableString();

    private final int iconResId;
    private final int androidServiceTitleResId;
    private final boolean autostartConfigurationPageImperial;
    private final ResourceProvider resourceProvider;
    private final UserSettingsManager userSettingsManager;
    private final ConfigurationStateProvider configurationStateProvider;
    private final SchedulerProvider schedulerProvider;

    /**
     * Its isShown flag keeps showUpdateProgress from showing the dialog a second time.
     */
    private final ProgressViewModelComponent progressComponent;
    private final AndroidServiceViewModelComponent<UpdateService> androidServiceComponent;

    /**
     * PublishSubjects pass events only to current subscribers, so an event sent while the view is
     * not subscribed is lost.
     */
    private final PublishSubject<Object> showAboutScreenStream = PublishSubject.create();
    private final PublishSubject<Object> showWelcomeScreenStream = PublishSubject.create();
    private final PublishSubject<Object> showConfigurationScreenStream = PublishSubject.create();

    /**
     * Whether the service left the idle state since it was last asked to prepare an update.
     */
    private boolean updateRunning;

    /**
     * @param autostartConfigurationPageImperial with the imperial unit system, show the
     *                                           configurations page even when none is saved
     */
    public MainViewModel(int titleResourceId, int iconResId, int androidServiceTitleResId,
                         boolean autostartConfigurationPageImperial, ResourceProvider resourceProvider,
                         UserSettingsManager userSettingsManager, ConfigurationStateProvider configurationStateProvider,
                         SchedulerProvider schedulerProvider) {
        this.iconResId = iconResId;
        this.androidServiceTitleResId = androidServiceTitleResId;
        this.autostartConfigurationPageImperial = autostartConfigurationPageImperial;
        this.resourceProvider = resourceProvider;
        this.userSettingsManager = userSettingsManager;
        this.configurationStateProvider = configurationStateProvider;
        this.schedulerProvider = schedulerProvider;
        this.progressComponent = addViewModelComponent(new ProgressViewModelComponent(resourceProvider));
        this.androidServiceComponent = addViewModelComponent(new AndroidServiceViewModelComponent<>());
        // Resolved once here; nothing in this class sets the title again.
        title.set(resourceProvider.getString(titleResourceId));
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // switchMap drops the state stream of a previous service instance when a new one arrives,
        // so only the latest service is followed.
        addLifecycleSubscription(androidServiceComponent.getServiceStream()
                .switchMap(service -> {
                    // Runs once per emitted service, before any of its states are observed.
                    androidServiceComponent.startService(ACTION_PREPARE_UPDATE);
                    return service.getStateStream();
                })
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(this::onUpdateStateChanged,
                        throwable -> Log.e(this, "Stopped listening for update service states", throwable)));
    }

    /**
     * Trace of one update: PREPARING sets the flag, READY_TO_INSTALL shows the dialog and starts
     * the install, INSTALLING keeps the dialog up, and IDLE hides it and picks the home page. An
     * IDLE with no work before it changes nothing.
     */
    private void onUpdateStateChanged(UpdateService.State state) {
        Log.d(this, "Update service state: " + state);
        switch (state) {
            case READY_TO_INSTALL:
            case READY_TO_INSTALL_INITIAL:
                // The install is started without asking the user.
                updateRunning = true;
                showUpdateProgress();
                androidServiceComponent.startService(ACTION_INSTALL_UPDATE);
                break;
            case INSTALLING:
                updateRunning = true;
                showUpdateProgress();
                break;
            case PREPARING:
                updateRunning = true;
                break;
            case IDLE:
                // The state the service starts in, and the one it returns to once an update
                // check is done.
                if (updateRunning) {
                    updateRunning = false;
                    progressComponent.hide();
                    // The home page is picked only here, so it waits until the service has left
                    // IDLE and come back to it.
                    showHomeScreen();
                }
                break;
        }
    }

    private void showUpdateProgress() {
        if (!progressComponent.isShown.get()) {
            // The dialog takes its title from the update service's title resource.
            progressComponent.show(resourceProvider.getString(androidServiceTitleResId), false, "", null);
        }
    }

    private void showHomeScreen() {
        // For example, with no saved configuration, autostart on and the imperial system the
        // configurations show; the same with any other system shows the welcome screen.
        addLifecycleSubscription(configurationStateProvider.isConfigured()
                .map(configured -> configured || (autostartConfigurationPageImperial
                        && userSettingsManager.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL))
                .subscribeOn(schedulerProvider.getIOScheduler())
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(showConfigurations -> {
                    if (showConfigurations) {
                        showConfigurationScreenStream.onNext(Empty.INSTANCE);
                    } else {
                        showWelcomeScreenStream.onNext(Empty.INSTANCE);
                    }
                }, throwable -> Log.e(this, "Could not read the configuration state", throwable)));
    }

    public void onAboutClick() {
        // Empty.INSTANCE carries no data; subscribers react to the event alone.
        showAboutScreenStream.onNext(Empty.INSTANCE);
    }

    public int getIconResId() {
        return iconResId;
    }

    public ProgressViewModelComponent getProgressComponent() {
        return progressComponent;
    }

    public AndroidServiceViewModelComponent<UpdateService> getAndroidServiceComponent() {
        return androidServiceComponent;
    }

    /**
     * Typed as Observable so that callers subscribe rather than emit.
     */
    public Observable<Object> getShowAboutScreenStream() {
        return showAboutScreenStream;
    }

    public Observable<Object> getShowWelcomeScreenStream() {
        return showWelcomeScreenStream;
    }

    public Observable<Object> getShowConfigurationScreenStream() {
        return showConfigurationScreenStream;
    }
}
