/*
 * Result screen fragment that shows turret click rows backed by BallisticTurretClicksViewModel.
 * The turret type passed to newInstance selects the layout: BTF inflates a layout with a fourth
 * click row, and any other type inflates one with three. The view model gets the host activity's
 * ballistic result provider in onCreate and loses it in onDestroy. Each view subscribes in
 * onViewCreated to the view model's view items and redraws every row, the zero-range row and the
 * progress dialog on each emission.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.clicks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import at.solvonex.mobile.csslib.rx.RxDataBinding;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.databinding.FragmentResultBallisticTurretClicksBinding;
import com.pelberio.mobileballistics.databinding.FragmentResultBallisticTurretFlexibleClicksBinding;
import com.pelberio.mobileballistics.models.RifleScopeTurretType;
import com.pelberio.mobileballistics.ui.base.BaseFragment;
import com.pelberio.mobileballistics.ui.result.BallisticResultProviderActivity;
import com.pelberio.shared.ui.dialog.LoadingDialogFragment;

import java.util.List;

public class BallisticTurretClicksFragment extends BaseFragment<BallisticTurretClicksViewModel> {

    /**
     * Holds the turret type's int value, turned back into a RifleScopeTurretType in onCreateView.
     */
    private static final String ARG_TURRET_TYPE = "ARG_TURRET_TYPE";

    private BallisticTurretClickItemLayout clickZeroRange;
    private BallisticTurretClickItemLayout extraClickItem;
    private BallisticTurretClickItemLayout clickOne;
    private BallisticTurretClickItemLayout clickTwo;
    private BallisticTurretClickItemLayout clickThree;
    /**
     * Set only by the BTF layout; otherwise it stays null and render skips it.
     */
    @Nullable
    private BallisticTurretClickItemLayout clickFour;

    private BallisticResultProviderActivity ballisticResultProviderActivity;

    public static BallisticTurretClicksFragment newInstance(RifleScopeTurretType turretType) {
        BallisticTurretClicksFragment ballisticTurretLegacyFragment = new BallisticTurretClicksFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TURRET_TYPE, turretType.getValue());
        ballisticTurretLegacyFragment.setArguments(args);
        return ballisticTurretLegacyFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike BaseBallisticTurretFragment, a host of another type fails here with the plain
        // ClassCastException.
        ballisticResultProviderActivity = (BallisticResultProviderActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has run by now, so the activity reference is set.
        getViewModel().onAttachLegacyBallisticResultProvider(ballisticResultProviderActivity.getBallisticResultProvider());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to BT when no arguments were set, for example when the fragment was built
        // without newInstance.
        RifleScopeTurretType turretType = RifleScopeTurretType.BT;
        Bundle args = getArguments();
        if (args != null) {
            turretType = RifleScopeTurretType.getEnum(args.getInt(ARG_TURRET_TYPE));
        }
        if (turretType == RifleScopeTurretType.BTF) {
            FragmentResultBallisticTurretFlexibleClicksBinding dataBinding = DataBindingUtil.inflate(
                    inflater, R.layout.fragment_result_ballistic_turret_flexible_clicks, container, false);
            clickFour = dataBinding.clickFour;
            clickThree = dataBinding.clickThree;
            clickTwo = dataBinding.clickTwo;
            clickOne = dataBinding.clickOne;
            clickZeroRange = dataBinding.clickZeroRange;
            extraClickItem = dataBinding.extraClickItem;
            return dataBinding.getRoot();
        } else {
            FragmentResultBallisticTurretClicksBinding dataBinding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_result_ballistic_turret_clicks, container, false);
            clickThree = dataBinding.clickThree;
            clickTwo = dataBinding.clickTwo;
            clickOne = dataBinding.clickOne;
            clickZeroRange = dataBinding.clickZeroRange;
            extraClickItem = dataBinding.extraClickItem;
            return dataBinding.getRoot();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every emitted view item redraws the screen through render, and the subscription is
        // handed to addLifecycleSubscription.
        addLifecycleSubscription(RxDataBinding.fromReplayLatest(getViewModel().viewItem).subscribe(this::render));
    }

    @Override
    public void onDestroy() {
        // The provider is detached when the fragment goes, matching the attach done in onCreate;
        // a view created again in between still reads it.
        getViewModel().onDetachLegacyBallisticResultProvider();
        super.onDestroy();
    }

    private void render(BallisticTurretClicksViewItem viewItem) {
        // Rows are filled by position, and a shorter list leaves the remaining rows untouched; two
        // items, for example, update only clickOne and clickTwo.
        renderClickItem(0, clickOne, viewItem.clicks);
        renderClickItem(1, clickTwo, viewItem.clicks);
        renderClickItem(2, clickThree, viewItem.clicks);

        // Index 3 is rendered only when the fourth row was inflated; a fourth item sent to the
        // three-row layout is ignored.
        if(this.clickFour != null) {
            renderClickItem(3, this.clickFour, viewItem.clicks);
        }

        extraClickItem.render(viewItem.extraClick);
        // The zero-range row gets only its unit and distance, not a full render, so its click text
        // and error state are not changed here.
        clickZeroRange.setUnit(viewItem.zeroRangeUnit);
        clickZeroRange.setDistance(viewItem.zeroRange);
        // Called on every emission: shows the loading dialog, with empty title and message, while
        // progress is flagged and dismisses it otherwise.
        showProgressDialog(viewItem.isProgressShown);
    }

    private void renderClickItem(int index, BallisticTurretClickItemLayout layout, List<BallisticTurretClickViewItem> items) {
        if (items.size() > index) {
            layout.render(items.get(index));
        }
    }

    private void showProgressDialog(boolean isProgress) {
        if (isProgress) {
            LoadingDialogFragment.showFragment(getChildFragmentManager(), "", "");
        } else {
            LoadingDialogFragment.dismissFragment(getChildFragmentManager());
        }
    }

    @Override
    protected BallisticTurretClicksViewModel onCreateViewModel() {
        ApplicationController applicationController = ApplicationController.getInstance(getContext());
        return new BallisticTurretClicksViewModel(
                applicationController.getBallisticResultObserverRegistry(),
                applicationController.getTaskFactory(),
                applicationController.getAsyncTaskManager(),
                applicationController.getMeasurementSystemProxyFactory(),
                applicationController.getPersistenceModule().getConfigurationRepository(),
                applicationController.getResourceProvider()
        );
    }

}
