/*
 * Runs a view model's lifecycle for itself and its components: every hook walks the components in
 * the order they were added. Each teardown hook first clears this view model's own subscriptions
 * of the matching type and only then tells the components. onPause clears RESUME, onStop clears
 * START, onViewDestroyed clears VIEW and onDestroy clears every type.
 */
package at.solvonex.mobile.csslib.mvvm.viewmodel;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent;
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.LifecycleSubscriptions;
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.SubscriptionType;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * A view model that keeps its subscriptions for as long as their {@link SubscriptionType} says
 * and passes every lifecycle hook on to its components. Subclasses that override a hook call
 * super.
 */
public abstract class BaseViewModel implements ViewModel {

    /**
     * Kept in adding order, which is the order every hook reaches them. Nothing stops a component
     * from being added twice, and it would then get each hook twice.
     */
    private final List<BaseViewModelComponent> viewModelComponents = new ArrayList<>();
    /**
     * Holds only this view model's own subscriptions; each component keeps and clears its own set
     * in its own hooks.
     */
    private final LifecycleSubscriptions subscriptions = new LifecycleSubscriptions();

    /**
     * Adds a component that takes part in this view model's lifecycle, and returns it.
     */
    protected <C extends BaseViewModelComponent> C addViewModelComponent(C component) {
        viewModelComponents.add(component);
        return component;
    }

    /**
     * Keeps the subscription until the view is destroyed.
     */
    protected void addLifecycleSubscription(Disposable subscription) {
        addLifecycleSubscription(subscription, SubscriptionType.VIEW);
    }

    protected void addLifecycleSubscription(Disposable subscription, SubscriptionType type) {
        subscriptions.add(subscription, type);
    }

    @Override
    public void onCreate() {
        for (BaseViewModelComponent component : viewModelComponents) {
            component.onCreate();
        }
    }

    @Override
    public void onViewCreated() {
        for (BaseViewModelComponent component : viewModelComponents) {
            component.onViewCreated();
        }
    }

    @Override
    public void onStart() {
        for (BaseViewModelComponent component : viewModelComponents) {
            component.onStart();
        }
    }

    @Override
    public void onResume() {
        for (BaseViewModelComponent component : viewModelComponents) {
            component.onResume();
        }
    }

    @Override
    public void onPause() {
        subscriptions.dispose(SubscriptionType.RESUME);
        for (BaseViewModelComponent component : viewModelComponents) {
            component.onPause();
        }
    }

    @Override
    public void onStop() {
        subscriptions.dispose(SubscriptionType.START);
        for (BaseViewModelComponent component : viewModelComponents) {
            component.onStop();
        }
    }

    @Override
    public void onViewDestroyed() {
        subscriptions.dispose(SubscriptionType.VIEW);
        for (BaseViewModelComponent component : viewModelComponents) {
            component.onViewDestroyed();
        }
    }

    @Override
    public void onDestroy() {
        // Clears every type, so a subscription that no earlier hook reached is still disposed
        // here, for example a RESUME one added after the last onPause.
        subscriptions.disposeAll();
        for (BaseViewModelComponent component : viewModelComponents) {
            component.onDestroy();
        }
    }
}
