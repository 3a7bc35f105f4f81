/*
 * Holds one rifle scope's product data along with its links to a product platform and to a list of
 * reticles, and persists itself through the ProductEntity base. The reticle list is loaded lazily
 * from the database when it is first requested. After each insert or save, the in-memory list is
 * written back: every listed reticle is linked to this scope and saved, and then stored reticles
 * of this scope that are no longer listed are deleted. The platform link is kept only as a key
 * reference and is loaded on demand.
 */
package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.pelberio.mobileballistics.entities.base.ProductEntity;

import java.util.List;

public class RifleScopeEntity extends ProductEntity {

    private String name;
    /**
     * The availability flags are boxed Booleans, so each can be null when unset, and the
     * is-getters return that null.
     */
    private Boolean btAvailable;
    /**
     * Numeric-looking values such as this are kept as strings; nothing in this class parses them.
     */
    private String correctionFactorPerClick;

    private String horizontalCorrectionFactorPerClick;

    private Boolean reticleOnFirstLayer;
    private String defaultZoomForReticle;
    private int moaPrecision;
    private int numberOfClicks;
    private int numberOfClicksEngraved;
    private String pbcProductNumberPrefix;
    private int pxcClickCountPerTurn;
    private String pxcCorrectionFactorPerClick;
    private String pxcMoaPerCompleteTurn;
    private int turretType;
    private int pxcTableType;
    private String zoomRangeFrom;
    private String zoomRangeFromDisplay;
    private String zoomRangeTo;
    private String zoomRangeToDisplay;
    private String pxcProductNumberPrefix;
    private Boolean pbcAvailable;
    private Boolean pxcAvailable;
    private String maxHorizontalClicks;
    private Integer nodeOrder;

    /**
     * A key-only reference set by associateProductPlatform; it stays null until that method is
     * called.
     */
    ForeignKeyContainer<ProductPlatformEntity> productPlatformContainer = null;
    /**
     * Cached reticles: null until they are set or first loaded by getReticles. This is also the
     * list that updateReticleList writes back.
     */
    List<ReticleEntity> reticles;

    public RifleScopeEntity() {

    }

    /**
     * Sets only the identity and order; every other field keeps its Java default, which is null
     * for objects and 0 for ints.
     */
    public RifleScopeEntity(Integer externalId, Integer nodeOrder) {
        this.nodeOrder = nodeOrder;
        this.externalId = externalId;
    }

    public Boolean isBtAvailable() {
        return btAvailable;
    }

    @SuppressWarnings("unused")
    public void setBtAvailable(Boolean btAvailable) {
        this.btAvailable = btAvailable;
    }

    public String getCorrectionFactorPerClick() {
        return correctionFactorPerClick;
    }

    @SuppressWarnings("unused")
    public void setCorrectionFactorPerClick(String correctionFactorPerClick) {
        this.correctionFactorPerClick = correctionFactorPerClick;
    }

    public String getHorizontalCorrectionFactorPerClick() {
        return horizontalCorrectionFactorPerClick;
    }

    public void setHorizontalCorrectionFactorPerClick(String horizontalCorrectionFactorPerClick) {
        this.horizontalCorrectionFactorPerClick = horizontalCorrectionFactorPerClick;
    }

    public Boolean isReticleOnFirstLayer() {
        return reticleOnFirstLayer;
    }

    @SuppressWarnings("unused")
    public void setReticleOnFirstLayer(Boolean reticleOnFirstLayer) {
        this.reticleOnFirstLayer = reticleOnFirstLayer;
    }

    public String getDefaultZoomForReticle() {
        return defaultZoomForReticle;
    }

    @SuppressWarnings("unused")
    public void setDefaultZoomForReticle(String defaultZoomForReticle) {
        this.defaultZoomForReticle = defaultZoomForReticle;
    }

    public int getMoaPrecision() {
        return moaPrecision;
    }

    @SuppressWarnings("unused")
    public void setMoaPrecision(int moaPrecision) {
        this.moaPrecision = moaPrecision;
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unused")
    public void setName(String name) {
        this.name = name;
    }

    public int getNumberOfClicks() {
        return numberOfClicks;
    }

    @SuppressWarnings("unused")
    public void setNumberOfClicks(int numberOfClicks) {
        this.numberOfClicks = numberOfClicks;
    }

    public int getNumberOfClicksEngraved() {
        return numberOfClicksEngraved;
    }

    @SuppressWarnings("unused")
    public void setNumberOfClicksEngraved(int numberOfClicksEngraved) {
        this.numberOfClicksEngraved = numberOfClicksEngraved;
    }

    public String getPbcProductNumberPrefix() {
        return pbcProductNumberPrefix;
    }

    @SuppressWarnings("unused")
    public void setPbcProductNumberPrefix(String pbcProductNumberPrefix) {
        this.pbcProductNumberPrefix = pbcProductNumberPrefix;
    }

    public int getPxcClickCountPerTurn() {
        return pxcClickCountPerTurn;
    }

    @SuppressWarnings("unused")
    public void setPxcClickCountPerTurn(int pxcClickCountPerTurn) {
        this.pxcClickCountPerTurn = pxcClickCountPerTurn;
    }

    public String getPxcCorrectionFactorPerClick() {
        return pxcCorrectionFactorPerClick;
    }

    @SuppressWarnings("unused")
    public void setPxcCorrectionFactorPerClick(String pxcCorrectionFactorPerClick) {
        this.pxcCorrectionFactorPerClick = pxcCorrectionFactorPerClick;
    }

    public String getPxcMoaPerCompleteTurn() {
        return pxcMoaPerCompleteTurn;
    }

    @SuppressWarnings("unused")
    public void setPxcMoaPerCompleteTurn(String pxcMoaPerCompleteTurn) {
        this.pxcMoaPerCompleteTurn = pxcMoaPerCompleteTurn;
    }

    public int getTurretType() {
        return turretType;
    }

    @SuppressWarnings("unused")
    public void setTurretType(int turretType) {
        this.turretType = turretType;
    }

    public int getPxcTableType() {
        return pxcTableType;
    }

    @SuppressWarnings("unused")
    public void setPxcTableType(int pxcTableType) {
        this.pxcTableType = pxcTableType;
    }

    public String getZoomRangeFrom() {
        return zoomRangeFrom;
    }

    @SuppressWarnings("unused")
    public void setZoomRangeFrom(String zoomRangeFrom) {
        this.zoomRangeFrom = zoomRangeFrom;
    }

    public String getZoomRangeFromDisplay() {
        return zoomRangeFromDisplay;
    }

    @SuppressWarnings("unused")
    public void setZoomRangeFromDisplay(String zoomRangeFromDisplay) {
        this.zoomRangeFromDisplay = zoomRangeFromDisplay;
    }

    public String getZoomRangeTo() {
        return zoomRangeTo;
    }

    @SuppressWarnings("unused")
    public void setZoomRangeTo(String zoomRangeTo) {
        this.zoomRangeTo = zoomRangeTo;
    }

    public String getZoomRangeToDisplay() {
        return zoomRangeToDisplay;
    }

    @SuppressWarnings("unused")
    public void setZoomRangeToDisplay(String zoomRangeToDisplay) {
        this.zoomRangeToDisplay = zoomRangeToDisplay;
    }

    public Boolean isPbcAvailable() {
        return pbcAvailable;
    }

    @SuppressWarnings("unused")
    public void setPbcAvailable(Boolean pbcAvailable) {
        this.pbcAvailable = pbcAvailable;
    }

    public Boolean isPxcAvailable() {
        return pxcAvailable;
    }

    @SuppressWarnings("unused")
    public void setPxcAvailable(Boolean pxcAvailable) {
        this.pxcAvailable = pxcAvailable;
    }

    public String getPxcProductNumberPrefix() {
        return pxcProductNumberPrefix;
    }

    @SuppressWarnings("unused")
    public void setPxcProductNumberPrefix(String pxcProductNumberPrefix) {
        this.pxcProductNumberPrefix = pxcProductNumberPrefix;
    }

    public String getMaxHorizontalClicks() {
        return maxHorizontalClicks;
    }

    @SuppressWarnings("unused")
    public void setMaxHorizontalClicks(String maxHorizontalClicks) {
        this.maxHorizontalClicks = maxHorizontalClicks;
    }

    public Integer getNodeOrder() {
        return nodeOrder;
    }

    public void setNodeOrder(Integer nodeOrder) {
        this.nodeOrder = nodeOrder;
    }

    public void associateProductPlatform(ProductPlatformEntity productPlatform) {
        // Stores only a key reference built by the platform's container adapter, not the platform
        // object, so getProductPlatform has to go to the database.
        this.productPlatformContainer = FlowManager.getContainerAdapter(ProductPlatformEntity.class).toForeignKeyContainer(productPlatform);
    }

    public ProductPlatformEntity getProductPlatform(){
        // Resolves the stored reference through load(). associateProductPlatform must have been
        // called first, because the container starts out null.
        return productPlatformContainer.load();
    }

    public List<ReticleEntity> getReticles() {
        // An empty list counts as not loaded, so a scope with no reticles queries the database on
        // every call. A non-empty list is returned as is, whether it was loaded or set. The query
        // selects every reticle whose stored scope reference equals this scope's externalId.
        if (reticles == null || reticles.isEmpty())
            this.reticles = SQLite.select()
                    .from(ReticleEntity.class)
                    .where(ReticleEntity_Table.rifleScopeEntityForeignKeyContainer_externalId.eq(externalId))
                    .queryList();

        return reticles;
    }

    /**
     * Replaces the cached list; the change reaches the database only on the next insert or save.
     */
    public void setReticles(List<ReticleEntity> reticles) {
        this.reticles = reticles;
    }

    @Override
    public void insert(){
        // The scope row is written before its reticles are linked to it and saved.
        super.insert();

        updateReticleList();
    }

    @Override
    public void save(){
        // Same order as insert: the scope itself is saved first, then its reticle list is synced.
        super.save();

        updateReticleList();
    }

    private void updateReticleList() {
        // Skipped for a null or empty list, so setting an empty list and saving never deletes
        // stored reticles.
        if (reticles != null && reticles.size() > 0) {
            // Ids are collected during the saves so that the delete below keeps exactly these
            // reticles.
            Integer[] reticleExtIds = new Integer[reticles.size()];
            for (int i = 0; i < reticles.size(); i++) {
                ReticleEntity r = reticles.get(i);
                reticleExtIds[i] = r.getExternalId();
                // Each reticle is linked to this scope before it is saved, so the stored row
                // carries this scope as its parent.
                r.associateRifleScope(this);
                r.save();
            }

            // Deletes reticles stored under this scope whose externalId is not in the list. For
            // example, with stored ids 1, 2 and 3 and a list holding 1 and 3, only 2 is deleted.
            // The first id appears both as the separate argument and inside the array, which does
            // not change which rows match.
            SQLite.delete()
                    .from(ReticleEntity.class)
                    .where(ReticleEntity_Table.rifleScopeEntityForeignKeyContainer_externalId.eq(this.externalId))
                    .and(ReticleEntity_Table.externalId.notIn(reticleExtIds[0], reticleExtIds))
                    .execute();
        }
    }
}
