package at.solvonex.mobile.csslib.mvvm.viewmodel.components;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.LifecycleSubscriptions;
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.SubscriptionType;

import io.reactivex.disposables.Disposable;

/**
 * A part of a view model with a lifecycle of its own hooks; the view model that added it (see
 * BaseViewModel.addViewModelComponent) passes its lifecycle on. Subclasses that override a hook
 * call super.
 */
public abstract class BaseViewModelComponent {

    private final LifecycleSubscriptions subscriptions = new LifecycleSubscriptions();

    /**
     * Keeps the subscription until the view is destroyed.
     */
    protected void addLifecycleSubscription(Disposable subscription) {
        addLifecycleSubscription(subscription, SubscriptionType.VIEW);
    }

    protected void addLifecycleSubscription(Disposable subscription, SubscriptionType type) {
        subscriptions.add(subscription, type);
    }

    public void onCreate() {
    }

    public void onViewCreated() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
        subscriptions.dispose(SubscriptionType.RESUME);
    }

    public void onStop() {
        subscriptions.dispose(SubscriptionType.START);
    }

    public void onViewDestroyed() {
        subscriptions.dispose(SubscriptionType.VIEW);
    }

    public void onDestroy() {
        subscriptions.disposeAll();
    }
}
