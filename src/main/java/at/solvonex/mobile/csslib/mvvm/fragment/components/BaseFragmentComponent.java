package at.solvonex.mobile.csslib.mvvm.fragment.components;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A part of a fragment's view logic, added with ViewModelFragment.addFragmentComponent; the
 * fragment passes its lifecycle on. Subclasses that override a hook call super.
 */
public abstract class BaseFragmentComponent {

    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private Fragment fragment;

    /**
     * Keeps the subscription until the fragment's view is destroyed.
     */
    protected void addLifecycleSubscription(Disposable subscription) {
        subscriptions.add(subscription);
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * The context of the fragment, null while it is not attached.
     */
    public Context getContext() {
        return fragment == null ? null : fragment.getContext();
    }

    public void onAttach(Fragment fragment) {
        this.fragment = fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
        subscriptions.clear();
    }

    public void onDestroy() {
    }
}
