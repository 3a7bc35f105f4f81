/*
 * Builds the reticle tab's grid items from the ballistic result provider and the persisted
 * configuration, and writes each user edit straight back to the provider. Once registered in
 * onCreate, the presenter receives result notifications and rebuilds the whole grid for the
 * reticle-related actions and for LOADED. A build produces the reticle spinner, zoom, target type
 * spinner and terrain angle items. It adds zero range and automatic mode items when the selected
 * reticle has zero-range settings, and sets the grid to two or three columns to match.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import at.solvonex.mobile.csslib.log.java.Log;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserver;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserverRegistry;
import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.mobileballistics.repositories.interfaces.BallisticConfigurationRepository;
import com.pelberio.mobileballistics.repositories.interfaces.TargetTypeRepository;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.reticle.ReticleListAdapter;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.reticle.ReticleListItem;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.targettype.TargetTypeListAdapter;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.targettype.TargetTypeListItem;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.viewmodel.GridItemReticle;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.viewmodel.GridItemTargetType;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.viewmodel.GridItemZeroRange;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.viewmodel.GridItemZoom;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.zoomFactor.ZoomFactorViewItem;
import com.pelberio.shared.models.Reticle;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.GridItemCheckbox;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.GridItemKeyValue;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ResultReticleTabGridPresenter implements
        ResultReticleTabGridContract.Presenter,
        BallisticResultObserver {

    private ResultReticleTabGridContract.View view;
    private ResourceProvider resourceProvider;
    private BallisticConfigurationRepository ballisticConfigurationRepository;
    private BallisticResultObserverRegistry ballisticResultObserverRegistry;
    private GridItemReticle reticleGridItem;
    private TargetTypeListAdapter targetTypeListAdapter;
    private TargetTypeRepository targetTypeRepository;
    private BallisticResultProvider ballisticResultProvider;


    /**
     * Only stores dependencies; observer registration is left to onCreate so that it follows the
     * fragment lifecycle.
     */
    public ResultReticleTabGridPresenter(ResultReticleTabGridContract.View view, ResourceProvider resourceProvider, PersistenceModule persistenceModule, BallisticResultObserverRegistry ballisticResultObserverRegistry, BallisticResultProvider ballisticResultProvider) {
        this.view = view;
        this.resourceProvider = resourceProvider;
        this.ballisticConfigurationRepository = persistenceModule.getConfigurationRepository();
        this.targetTypeRepository = persistenceModule.getTargetTypeRepository();
        this.ballisticResultObserverRegistry = ballisticResultObserverRegistry;
        this.ballisticResultProvider = ballisticResultProvider;
    }


    /**
     * Wraps each reticle, in repository order, as an unselected list item carrying its name, its
     * preview image path and the reticle itself.
     */
    private ArrayList<ReticleListItem> createReticleItemList(List<Reticle> reticles) {
        ArrayList<ReticleListItem> retVal = new ArrayList<>();
        for (Reticle reticle : reticles) {
            retVal.add(new ReticleListItem(reticle.getName(), false, reticle.getPreviewImagePath(), reticle));
        }
        return retVal;
    }

    @Override
    public void onCreate() {
        ballisticResultObserverRegistry.register(this);
    }

    @Override
    public void onDestroy() {
        ballisticResultObserverRegistry.unregister(this);
    }

    /**
     * Switches columns only when zero-range support differs between the two reticles. Going from
     * unsupported to supported gives 3, going from supported to unsupported gives 2, and equal
     * support leaves the count alone. The grid items themselves are not rebuilt here.
     */
    private void onReticleItemSelected(ReticleListItem oldValue, ReticleListItem newValue) {
        if (!oldValue.getReticle().getIsZeroRangeSettingsAvailable() &&  newValue.getReticle().getIsZeroRangeSettingsAvailable()){
            this.view.changeGridColumnCount(3);
        }
        if(oldValue.getReticle().getIsZeroRangeSettingsAvailable() && !newValue.getReticle().getIsZeroRangeSettingsAvailable() ){
            this.view.changeGridColumnCount(2);
        }

        this.ballisticResultProvider.setSelectedReticleId(newValue.getReticle().getExternalId());
    }

    @Override
    public void createGridItems() {
        ArrayList<BaseGridItem> gridItems = new ArrayList<>();
        ReticleListAdapter reticleListAdapter = view.getReticleListAdapter();
        // Reticles come from the selected rifle scope of the configuration whose id the provider
        // holds.
        reticleListAdapter.setItems(createReticleItemList(ballisticConfigurationRepository.read(ballisticResultProvider.getBallisticConfigurationId()).getSelectedRifleScope().getReticles()));
        // Preselects the provider's current reticle, or position 0 when none is selected or it is
        // not in the list.
        reticleListAdapter.setSelectedPosition(getReticlePositionForId(ballisticResultProvider.getSelectedReticle(), reticleListAdapter));
        reticleGridItem = new GridItemReticle(resourceProvider.getString(R.string.RESULT_RETICLE_RETICLE_TITLE),true, "", reticleListAdapter);
        // The listener passes the new item first, so the arguments are swapped into old, new
        // order.
        reticleGridItem.setSpinnerSelectedListener((item, oldItem) -> this.onReticleItemSelected(oldItem, item));

        // Without a selected reticle, the current column count is kept.
        if(ballisticResultProvider.getSelectedReticle() != null) {
            view.changeGridColumnCount(ballisticResultProvider.getSelectedReticle().getIsZeroRangeSettingsAvailable() ? 3 : 2);
        }

        gridItems.add(reticleGridItem);
        gridItems.add(createZoomFactorGridItem());

        targetTypeListAdapter = view.getTargetTypeListAdapter();
        targetTypeListAdapter.setItems(createTargetTypeItemList(targetTypeRepository.readAll(false)));
        targetTypeListAdapter.setSelectedPosition(getTargetTypePositionForId(ballisticResultProvider.getSelectedTargetType(), targetTypeListAdapter));
        // Target type, terrain angle and automatic mode items are enabled only while MOA is off.
        GridItemTargetType targetType = new GridItemTargetType(resourceProvider.getString(R.string.RESULT_RETICLE_TARGET_TYPE_TITLE),!ballisticResultProvider.getMoaEnabled(), targetTypeListAdapter);
        // Only the newly selected type's external id is passed on; the previous item is ignored.
        targetType.setSpinnerSelectedListener((item, oldItem) -> ballisticResultProvider.setSelectedTargetTypeId(item.getTargetType().getExternalId()));
        gridItems.add(targetType);

        // Shows the terrain angle's string value and unit and writes edits back to the provider.
        // The input method manager is fetched through a lambda, only when the item needs it.
        gridItems.add(new GridItemKeyValue(resourceProvider.getString(R.string.RESULT_RETICLE_TERRAIN_ANGEL_TITLE), !ballisticResultProvider.getMoaEnabled(),
                ballisticResultProvider.getReticleResultTerrainAngle().getTerrainAngleValue().getStringValue(),
                ballisticResultProvider.getReticleResultTerrainAngle().getTerrainAngleValue().getUnit(),
                ballisticResultProvider.getReticleResultTerrainAngle().getTerrainAngleValue(), resourceProvider, (value) -> ballisticResultProvider.setReticleResultTerrainAngle(value), () -> view.getInputMethodManager()));

        // Adds two items only for zero-range reticles, matching the column count: four items in
        // two columns and six items in three columns both fill two rows.
        if(ballisticResultProvider.getSelectedReticle() != null && ballisticResultProvider.getSelectedReticle().getIsZeroRangeSettingsAvailable()) {
            gridItems.add(createZeroRangeSettingGridItem());
            gridItems.add(createAutomaticModeGridItem());
        }

        // The view wraps the list in a new adapter, replacing the previous grid.
        view.setGridItems(gridItems);
    }

    @NonNull
    private GridItemZoom createZoomFactorGridItem() {
        RifleScope selectedRifleScope = this.ballisticResultProvider.getSelectedRifleScope();
        // Zoom is editable only when isReticleOnFirstLayer is false for the selected scope and MOA
        // is off.
        boolean enabled = !selectedRifleScope.isReticleOnFirstLayer() && !ballisticResultProvider.getMoaEnabled();
        final GridItemZoom gridItemZoom;
        // Starts at the provider's zoom factor, bounded by the scope's zoom range and its display
        // values. Each change is logged and stored on the provider.
        ZoomFactorViewItem zoomFactor = new ZoomFactorViewItem(ballisticResultProvider.getZoomFactor()
                , selectedRifleScope.getZoomRangeFrom()
                , selectedRifleScope.getZoomRangeFromDisplay()
                , selectedRifleScope.getZoomRangeTo()
                , selectedRifleScope.getZoomRangeToDisplay()
                , new ZoomFactorViewItem.Listener() {
            @Override
            public void onZoomFactorChanged(BigDecimal zoomFactor) {
                Log.d(this, "Zoom changed: " + zoomFactor);
                ballisticResultProvider
                        .setZoomFactor(zoomFactor);
            }
        });
        gridItemZoom = new GridItemZoom(resourceProvider.getString(R.string.RESULT_RETICLE_ZOOMFACTOR_TITLE), enabled, zoomFactor);

        Log.d(this, "Creating zoom grid item: "+gridItemZoom);
        return gridItemZoom;
    }

    private GridItemCheckbox createAutomaticModeGridItem() {
        // The checkbox starts from the provider's automatic-mode flag and writes every toggle back
        // to it.
        return new GridItemCheckbox(resourceProvider.getString(R.string.RESULT_RETICLE_AUTOMATIC_MODE_TITLE), !ballisticResultProvider.getMoaEnabled(), ballisticResultProvider.getZeroRangeAutomaticModeEnabled(), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ballisticResultProvider
                        .setZeroRangeAutomaticModeEnabled(isChecked);
            }
        });
    }

    private GridItemZeroRange createZeroRangeSettingGridItem() {
        // Always disabled, so it only displays the provider's zero range distance value and unit.
        return new GridItemZeroRange(resourceProvider.getString(R.string.RESULT_CONFIGURATION_TITLE_DISTANCE), false, ballisticResultProvider.getZeroRangeSettings().getDistance().getStringValue(), ballisticResultProvider.getZeroRangeSettings().getDistance().getUnit());
    }


    /**
     * Linear search by external id. It returns 0 for a null reticle or for no match, which selects
     * the first entry. Each listed reticle needs a non-null external id, since equals is called on
     * it.
     */
    private int getReticlePositionForId(Reticle reticle, ReticleListAdapter reticleListAdapter) {
        if (reticle != null) {
            for (int i = 0; i < reticleListAdapter.getCount(); i++) {
                if (reticleListAdapter.getItem(i).getPayload().getReticle().getExternalId().equals(reticle.getExternalId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Same search as for reticles, matching target types by external id and falling back to 0.
     */
    private int getTargetTypePositionForId(TargetType targetType, TargetTypeListAdapter targetTypeListAdapter) {
        if (targetType != null) {
            for (int i = 0; i < targetTypeListAdapter.getCount(); i++) {
                if (targetTypeListAdapter.getItem(i).getPayload().getTargetType().getExternalId().equals(targetType.getExternalId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * The third argument is false for the first type and true for every later one; for example,
     * three types give false, true, true.
     */
    private ArrayList<TargetTypeListItem> createTargetTypeItemList(List<TargetType> targetTypes) {
        ArrayList<TargetTypeListItem> retVal = new ArrayList<>();
        int counter = 0;
        for (TargetType targetType : targetTypes) {
            retVal.add(new TargetTypeListItem(false, targetType, counter > 0));
            counter++;
        }
        return retVal;
    }

    @Override
    public void onReticleResultChanged(String action) {
        // Only these four actions trigger a rebuild; any other action returns without doing any
        // work.
        switch (action) {
            case "RETICLE_CHANGED":
            case "RETICLE_ZERO_RANGE_CHANGED":
            case "RETICLE_MOA_CHANGED":
            case "LOADED":
                break;
            default:
                return;
        }

        createGridItems();
    }

    @Override
    public void onTableResultChanged(String action) {

    }
}
