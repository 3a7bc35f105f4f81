package at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle;

/**
 * How long a lifecycle subscription of a view model (or view model component) lives.
 */
public enum SubscriptionType {
    /**
     * Until the view is destroyed (onViewDestroyed); the default.
     */
    VIEW,
    /**
     * Until the fragment stops (onStop).
     */
    START,
    /**
     * Until the fragment pauses (onPause).
     */
    RESUME
}
