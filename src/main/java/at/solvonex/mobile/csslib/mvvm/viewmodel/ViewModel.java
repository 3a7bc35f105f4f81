package at.solvonex.mobile.csslib.mvvm.viewmodel;

/**
 * The view model of a {@link at.solvonex.mobile.csslib.mvvm.fragment.ViewModelFragment}, which
 * calls these hooks as it goes through its lifecycle. onCreate and onDestroy come once per view
 * model; the others once per view, start or resume of the fragment.
 */
public interface ViewModel {

    void onCreate();

    void onViewCreated();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onViewDestroyed();

    void onDestroy();
}
