/*
 * Runs update work as a state machine on the I/O scheduler. Each start command's action goes into
 * an action stream that is subscribed once in onCreate, and actions run one after another, so a
 * prepare and an install never overlap. Preparing moves the state from IDLE through PREPARING to
 * READY_TO_INSTALL, READY_TO_INSTALL_INITIAL or back to IDLE, and installing passes through
 * INSTALLING. The platform found while preparing is kept in a field for the install, and every
 * step reads and writes the shared state stream that observers get from getStateStream.
 */
package com.pelberio.shared.business.update;

import android.content.Intent;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.shared.business.service.base.BaseLocalService;
import com.pelberio.shared.scheduling.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Abstract base class for update services.
 * <p>
 * Subclasses supply the {@link UpdateManager} and {@link SchedulerProvider}. Update actions arrive as intent actions
 * and the resulting state is published via {@link #getStateStream()}.
 */
public abstract class BaseUpdateService extends BaseLocalService implements UpdateService {

  private static final String ACTION_PREPARE_UPDATE = "ACTION_PREPARE_UPDATE";
  private static final String ACTION_INSTALL_UPDATE = "ACTION_INSTALL_UPDATE";

  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * Seeded with IDLE so firstOrError always gets the current state at once; serialized because
   * state is set from scheduler threads.
   */
  private final Subject<State> stateStream = BehaviorSubject.createDefault(State.IDLE).toSerialized();
  private final BehaviorSubject<String> actionStream = BehaviorSubject.create();

  private UpdateManager updateManager;
  private SchedulerProvider schedulerProvider;

  /**
   * Written by prepareUpdate and read by performUpdate; a null value after a successful prepare
   * selects the initial-install path.
   */
  private ProductPlatform currentProductPlatform;

  protected abstract UpdateManager getUpdateManager();

  protected abstract SchedulerProvider getSchedulerProvider();

  @Override
  public void onCreate() {
    super.onCreate();
    Log.d(this, "Update service created. Initial state: " + State.IDLE);

    updateManager = getUpdateManager();
    schedulerProvider = getSchedulerProvider();

    // concatMapCompletable starts the next action only after the current one ends, and each
    // action's error is logged and turned into completion, so one failure does not end the
    // subscription.
    compositeDisposable.add(
        actionStream
            .observeOn(schedulerProvider.getIOScheduler())
            .concatMapCompletable(action -> {
              switch (action) {
                case ACTION_PREPARE_UPDATE:
                  return checkAndPrepareUpdate()
                      .doOnError(error -> Log.e(this, "Action failed: " + action, error))
                      .onErrorComplete();
                case ACTION_INSTALL_UPDATE:
                  return installUpdate()
                      .doOnError(error -> Log.e(this, "Action failed: " + action, error))
                      .onErrorComplete();
                default:
                  return Completable.complete();
              }
            })
            .subscribeOn(schedulerProvider.getIOScheduler())
            .subscribe(
                () -> Log.d(this, "Action completed successfully."),
                error -> Log.e(this, "Action stream stopped.", error)
            )
    );
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.d(this, "Update service destroyed.");
    compositeDisposable.dispose();
  }

  @Override
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    if (intent != null && intent.getAction() != null) {
      Log.i(this, "Update Service received action: " + intent.getAction());
      actionStream.onNext(intent.getAction());
    }
    // Not sticky, so after the process is killed the system does not restart the service with a
    // null intent.
    return START_NOT_STICKY;
  }

  private Completable checkAndPrepareUpdate() {
    return stateStream
        .firstOrError()
        .flatMapObservable(state -> state == State.IDLE ? Observable.just(state) : Observable.empty())
        .flatMapCompletable(state -> prepareUpdate())
        .subscribeOn(schedulerProvider.getIOScheduler());
  }

  private Completable prepareUpdate() {
    return Completable
        .fromAction(() -> setState(State.PREPARING))
        .andThen(updateManager.prepareUpdate())
        .flatMapCompletable(result ->
            Completable.fromAction(() -> {
              if (result.first) {
                currentProductPlatform = result.second;
                if (result.second == null) {
                  setState(State.READY_TO_INSTALL_INITIAL);
                } else {
                  setState(State.READY_TO_INSTALL);
                }
              } else {
                currentProductPlatform = null;
                setState(State.IDLE);
              }
            })
        )
        .doOnError(throwable -> setState(State.IDLE));
  }

  private Completable installUpdate() {
    return stateStream
        .firstOrError()
        .flatMapCompletable(state -> {
          if (state == State.READY_TO_INSTALL) {
            // doFinally returns to IDLE after success, error or disposal.
            return performUpdate().doFinally(() -> setState(State.IDLE));
          } else if (state == State.READY_TO_INSTALL_INITIAL) {
            // After installing, this prepares again, so the state goes to PREPARING and then to a
            // ready state or IDLE instead of staying on the initial path; an install error resets
            // to IDLE and skips that prepare.
            return performInitialUpdate();
          } else {
            // Any other state means nothing is ready, so the request only forces IDLE.
            return Completable.fromAction(() -> setState(State.IDLE));
          }
        })
        .subscribeOn(schedulerProvider.getIOScheduler());
  }

  private Completable performUpdate() {
    return Completable
        .fromAction(() -> setState(State.INSTALLING))
        .andThen(updateManager.performUpdate(currentProductPlatform));
  }

  private Completable performInitialUpdate() {
    return performUpdate()
        .doOnError(throwable -> setState(State.IDLE))
        .andThen(prepareUpdate());
  }

  private void setState(State state) {
    Log.d(this, "Update service state changed to: " + state);
    stateStream.onNext(state);
  }

  @Override
  public Observable<State> getStateStream() {
    return stateStream;
  }
}
