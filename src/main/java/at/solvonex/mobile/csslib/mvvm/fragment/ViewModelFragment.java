package at.solvonex.mobile.csslib.mvvm.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import at.solvonex.mobile.csslib.mvvm.fragment.components.BaseFragmentComponent;
import at.solvonex.mobile.csslib.mvvm.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A fragment with a view model and fragment components. The view model is created in onCreate
 * (after onAttach) by {@link #onCreateViewModel()}, or later while the activity is still being
 * created; the fragment passes its lifecycle on to the view model and the components. A retained
 * view model (see {@link #shouldRetainViewModel()}) outlives configuration changes: it gets
 * onCreate when it is made and onDestroy when the fragment is gone for good.
 */
public abstract class ViewModelFragment<T extends ViewModel> extends Fragment {

    private final List<BaseFragmentComponent> fragmentComponents = new ArrayList<>();
    private final CompositeDisposable viewSubscriptions = new CompositeDisposable();
    private T viewModel;
    private boolean viewModelRetained;

    protected abstract T onCreateViewModel();

    /**
     * The view model; null before onCreate. A fragment whose activity is still being created makes
     * it on first use.
     */
    public T getViewModel() {
        if (viewModel == null && isAdded()) {
            createViewModel();
        }
        return viewModel;
    }

    /**
     * Whether the view model outlives configuration changes; false by default.
     */
    protected boolean shouldRetainViewModel() {
        return false;
    }

    /**
     * Adds a component that takes part in this fragment's lifecycle, and returns it.
     */
    protected <C extends BaseFragmentComponent> C addFragmentComponent(C component) {
        fragmentComponents.add(component);
        return component;
    }

    /**
     * Keeps the subscription until the view is destroyed.
     */
    protected void addLifecycleSubscription(Disposable subscription) {
        viewSubscriptions.add(subscription);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        for (BaseFragmentComponent component : fragmentComponents) {
            component.onAttach(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A view model may use what the activity's onCreate sets up, such as its action bar. A
        // fragment restored within that onCreate makes it once the activity is created, or on
        // first use, whichever comes first.
        final Lifecycle activityLifecycle = requireActivity().getLifecycle();
        if (activityLifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            createViewModel();
        } else {
            activityLifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        source.getLifecycle().removeObserver(this);
                        getViewModel();
                    }
                }
            });
        }
        for (BaseFragmentComponent component : fragmentComponents) {
            component.onCreate(savedInstanceState);
        }
    }

    @SuppressWarnings("unchecked")
    private void createViewModel() {
        viewModelRetained = shouldRetainViewModel();
        if (viewModelRetained) {
            RetainedViewModel holder = new ViewModelProvider(this).get(RetainedViewModel.class);
            if (holder.viewModel == null) {
                holder.viewModel = onCreateViewModel();
                holder.viewModel.onCreate();
            }
            viewModel = (T) holder.viewModel;
        } else {
            viewModel = onCreateViewModel();
            viewModel.onCreate();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().onViewCreated();
        for (BaseFragmentComponent component : fragmentComponents) {
            component.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
        for (BaseFragmentComponent component : fragmentComponents) {
            component.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
        for (BaseFragmentComponent component : fragmentComponents) {
            component.onResume();
        }
    }

    @Override
    public void onPause() {
        for (BaseFragmentComponent component : fragmentComponents) {
            component.onPause();
        }
        viewModel.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        for (BaseFragmentComponent component : fragmentComponents) {
            component.onStop();
        }
        viewModel.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        viewSubscriptions.clear();
        for (BaseFragmentComponent component : fragmentComponents) {
            component.onDestroyView();
        }
        viewModel.onViewDestroyed();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        for (BaseFragmentComponent component : fragmentComponents) {
            component.onDestroy();
        }
        if (!viewModelRetained) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Keeps a retained view model in the fragment's view model store, which survives
     * configuration changes and is cleared when the fragment is gone for good.
     */
    public static class RetainedViewModel extends androidx.lifecycle.ViewModel {

        ViewModel viewModel;

        @Override
        protected void onCleared() {
            if (viewModel != null) {
                viewModel.onDestroy();
            }
        }
    }
}
