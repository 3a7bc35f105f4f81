package com.pelberio.shared.business.update;

import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.models.RifleScope;

import java.util.Date;
import java.util.List;

/**
 * The installed catalogue (ammunition and rifle scopes with their release dates and region), or an
 * update of it that waits to be installed. isInitialData and isPlatformSwitched describe a pending
 * update only and are not stored.
 */
public class ProductPlatform {

    private long id;
    private List<AmmunitionManufacturer> ammunitionDatabase;
    private List<RifleScope> rifleScopeDatabase;
    private Date releaseDateAmmunition;
    private Date releaseDateRifleScopes;
    /**
     * Like the stored platform, a new one counts as SOA until it is set otherwise.
     */
    private Boolean isSOA = true;
    private boolean isInitialData;
    private boolean isPlatformSwitched;

    public ProductPlatform() {
    }

    public ProductPlatform(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public List<AmmunitionManufacturer> getAmmunitionDatabase() {
        return ammunitionDatabase;
    }

    public void setAmmunitionDatabase(List<AmmunitionManufacturer> ammunitionDatabase) {
        this.ammunitionDatabase = ammunitionDatabase;
    }

    public List<RifleScope> getRifleScopeDatabase() {
        return rifleScopeDatabase;
    }

    public void setRifleScopeDatabase(List<RifleScope> rifleScopeDatabase) {
        this.rifleScopeDatabase = rifleScopeDatabase;
    }

    public Date getReleaseDateAmmunition() {
        return releaseDateAmmunition;
    }

    public void setReleaseDateAmmunition(Date releaseDateAmmunition) {
        this.releaseDateAmmunition = releaseDateAmmunition;
    }

    public Date getReleaseDateRifleScopes() {
        return releaseDateRifleScopes;
    }

    public void setReleaseDateRifleScopes(Date releaseDateRifleScopes) {
        this.releaseDateRifleScopes = releaseDateRifleScopes;
    }

    public Boolean getIsSOA() {
        return isSOA;
    }

    public void setIsSOA(Boolean isSOA) {
        this.isSOA = isSOA;
    }

    public boolean getIsInitialData() {
        return isInitialData;
    }

    public void setIsInitialData(boolean isInitialData) {
        this.isInitialData = isInitialData;
    }

    public boolean getIsPlatformSwitched() {
        return isPlatformSwitched;
    }

    public void setIsPlatformSwitched(boolean isPlatformSwitched) {
        this.isPlatformSwitched = isPlatformSwitched;
    }
}
