/*
 * Hosts a child clicks fragment and swaps it for the BT or BTF variant when the presenter asks.
 * onCreate builds the presenter with the provider, observer registry and analytics manager.
 * onViewCreated then tells the host activity it is initialized. On a loaded reticle result, the
 * presenter calls one of the two show methods, which replace the child in its container. onDestroy
 * hands teardown to the presenter before the fragment itself is destroyed.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.wrapper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.models.RifleScopeTurretType;
import com.pelberio.mobileballistics.ui.result.ballisticturret.base.BaseBallisticTurretFragment;
import com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClicksFragment;

/**
 * Wrapper for {@link BallisticTurretClicksFragment} to initialize correct one for ballistic turret or ballistic turret F.
 */
public class BallisticTurretWrapperFragment extends BaseBallisticTurretFragment implements BallisticTurretWrapperContract.View {

    private BallisticTurretWrapperContract.Presenter presenter;

    public static BallisticTurretWrapperFragment newInstance() {
        BallisticTurretWrapperFragment fragment = new BallisticTurretWrapperFragment();
        // The arguments bundle is set but empty, so getArguments returns a bundle with no entries.
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApplicationController controller = ApplicationController.getInstance(getContext());
        presenter = new BallisticTurretWrapperPresenter(this, ballisticResultProviderActivity.getBallisticResultProvider(), controller.getBallisticResultObserverRegistry(), controller.getAnalyticsManager());
        presenter.onCreate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_ballistic_turret_wrapper, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after the layout, which holds the container the show methods replace into, has
        // been inflated.
        ballisticResultProviderActivity.onInitialized();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroyView();
        super.onDestroy();
    }

    @Override
    public void showBallisticTurretF() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.ballisticTurretClicksFragment, BallisticTurretClicksFragment.newInstance(RifleScopeTurretType.BTF));
        // replace drops whatever child is in the container, so repeated calls leave one;
        // commitAllowingStateLoss still commits after the state is saved, at the cost that the
        // change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showBallisticTurret() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.ballisticTurretClicksFragment, BallisticTurretClicksFragment.newInstance(RifleScopeTurretType.BT));
        transaction.commitAllowingStateLoss();
    }
}
