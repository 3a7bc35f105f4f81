package at.solvonex.mobile.csslib.mvvm.fragment.components;

/**
 * Hands a fragment component the view model component it works with, once the view model
 * exists.
 */
public interface ViewModelComponentProvider<T> {

    T getViewModelComponent();
}
