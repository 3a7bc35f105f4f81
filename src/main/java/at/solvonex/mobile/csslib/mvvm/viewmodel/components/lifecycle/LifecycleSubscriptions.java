package at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle;

import java.util.EnumMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The subscriptions of a view model or view model component, grouped by how long they live.
 */
public final class LifecycleSubscriptions {

    private final Map<SubscriptionType, CompositeDisposable> subscriptions = new EnumMap<>(SubscriptionType.class);

    public LifecycleSubscriptions() {
        for (SubscriptionType type : SubscriptionType.values()) {
            subscriptions.put(type, new CompositeDisposable());
        }
    }

    public void add(Disposable subscription, SubscriptionType type) {
        subscriptions.get(type).add(subscription);
    }

    /**
     * Disposes the subscriptions of this type; later ones of the type are kept again.
     */
    public void dispose(SubscriptionType type) {
        subscriptions.get(type).clear();
    }

    public void disposeAll() {
        for (CompositeDisposable composite : subscriptions.values()) {
            composite.clear();
        }
    }
}
