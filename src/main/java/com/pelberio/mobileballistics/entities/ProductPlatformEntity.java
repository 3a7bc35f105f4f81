/*
 * Represents a product platform row that owns lists of ammunition manufacturers and rifle scopes,
 * loaded lazily from the database and written back on save. Each getter queries the child table by
 * this platform's id when its cached list is null or empty. save stores this row first. It then
 * saves every child in a cached list with a link to this platform and deletes that platform's
 * stored children missing from the list, matched by name for manufacturers and by external id for
 * scopes. A list left null or empty is neither saved nor pruned.
 */
package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.mobileballistics.entities.base.BallisticEntity;

import java.util.Date;
import java.util.List;

public class ProductPlatformEntity extends BallisticEntity {
    /**
     * These lists are package-visible, so code in the same package can set them without going
     * through the setters.
     */
    List<AmmunitionManufacturerEntity> ammunitionDatabase = null;
    List<RifleScopeEntity> rifleScopeDatabase = null;
    private Date releaseDateAmmunition;
    private Date releaseDateRifleScopes;
    /**
     * isSOA starts as true on every new instance until setSOA changes it.
     */
    private Boolean isSOA = true;

    public ProductPlatformEntity() {
    }

    public ProductPlatformEntity(long id) {
        this.id = id;
    }

    /**
     * Retrieves the list of related AmmunitionManufacturer entries.
     *
     * @return list of AmmunitionManufacturer entries
     */
    public List<AmmunitionManufacturerEntity> getAmmunitionDatabase() {
        // An empty list is treated like an unloaded one, so a platform with no manufacturers runs
        // the query again on each call.
        if ((ammunitionDatabase == null) || ammunitionDatabase.isEmpty()) {
            ammunitionDatabase = SQLite.select()
                    .from(AmmunitionManufacturerEntity.class)
                    .where(AmmunitionManufacturerEntity_Table.productPlatformContainer_id.eq(getId()))
                    .queryList();
        }
        return ammunitionDatabase;
    }

    /**
     * Setter for ammunitionDatabase. Consider, that the entries of this list are saved when <i>this</i> ProductPlatform is saved in the database.
     *
     * @param ammunitionDatabase new list of related AmmunitionManufacturer entries
     */
    public void setAmmunitionDatabase(List<AmmunitionManufacturerEntity> ammunitionDatabase) {
        this.ammunitionDatabase = ammunitionDatabase;
    }

    public List<RifleScopeEntity> getRifleScopeDatabase() {
        // Same lazy rule as the manufacturer list, filtered by the scope table's platform link.
        if ((rifleScopeDatabase == null) || rifleScopeDatabase.isEmpty()) {
            rifleScopeDatabase = SQLite.select()
                    .from(RifleScopeEntity.class)
                    .where(RifleScopeEntity_Table.productPlatformContainer_id.eq(getId()))
                    .queryList();
        }
        return rifleScopeDatabase;
    }

    /**
     * Setter for rifleScopeDatabase. Consider, that the entries of this list are saved when <i>this</i> ProductPlatform is saved in the database.
     *
     * @param rifleScopeDatabase new list of related RifleScope entries
     */
    public void setRifleScopeDatabase(List<RifleScopeEntity> rifleScopeDatabase) {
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

    public Boolean isSOA() {
        return isSOA;
    }

    public void setSOA(Boolean SOA) {
        isSOA = SOA;
    }

    @Override
    public void save() {
        // The platform row is saved first, then each child list. The child steps read getId both
        // for the links and for the delete filters.
        super.save();
        updateAmmunitionManufacturerList();
        updateRifleScopeList();
    }

    private void updateAmmunitionManufacturerList() {
        // A null or empty list skips this step, so emptying the list in memory never deletes
        // stored manufacturers.
        if ((ammunitionDatabase != null) && (ammunitionDatabase.size() > 0)) {
            String[] manufacturerNames = new String[ammunitionDatabase.size()];
            for (int i = 0; i < ammunitionDatabase.size(); i++) {
                AmmunitionManufacturerEntity ammunitionManufacturer = ammunitionDatabase.get(i);
                manufacturerNames[i] = ammunitionManufacturer.getName();
                // Each manufacturer is linked to this platform before its own save, so its stored
                // row points at this platform.
                ammunitionManufacturer.associateProductPlatform(this);
                ammunitionManufacturer.save();
            }
            // Deletes this platform's manufacturers whose name is not in the list. notIn gets the
            // first name on its own and then the whole array, so the first name appears twice,
            // which leaves the result the same. For example, a list holding names A and B removes
            // a stored C of this platform and keeps A and B.
            SQLite.delete()
                    .from(AmmunitionManufacturerEntity.class)
                    .where(AmmunitionManufacturerEntity_Table.productPlatformContainer_id.eq(getId()))
                    .and(AmmunitionManufacturerEntity_Table.name.notIn(manufacturerNames[0], manufacturerNames))
                    .execute();
        }
    }

    private void updateRifleScopeList() {
        // Like the manufacturer step, a null or empty scope list leaves stored scopes untouched.
        if ((rifleScopeDatabase != null) && (rifleScopeDatabase.size() > 0)) {
            Integer[] rifleScopeIds = new Integer[rifleScopeDatabase.size()];
            for (int i = 0; i < rifleScopeDatabase.size(); i++) {
                RifleScopeEntity rifleScope = rifleScopeDatabase.get(i);
                // Scopes are kept or dropped by external id, not by row id.
                rifleScopeIds[i] = rifleScope.getExternalId();
                rifleScope.associateProductPlatform(this);
                rifleScope.save();
            }
            // For example, a list with external ids 5 and 9 saves both scopes, then deletes this
            // platform's scopes with any other external id.
            SQLite.delete()
                    .from(RifleScopeEntity.class)
                    .where(RifleScopeEntity_Table.productPlatformContainer_id.eq(getId()))
                    .and(RifleScopeEntity_Table.externalId.notIn(rifleScopeIds[0], rifleScopeIds))
                    .execute();
        }
    }

}
