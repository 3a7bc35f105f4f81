package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

import java.util.List;

/**
 * Ammunition manufacturer, keyed by name, with a lazily loaded list of its ammunition. On save it
 * writes that list and prunes its stored ammunition that is no longer in it.
 */
public class AmmunitionManufacturerEntity extends BaseModel {

    private String name;

    ForeignKeyContainer<ProductPlatformEntity> productPlatformContainer = null;

    List<AmmunitionEntity> ammunition = null;

    public AmmunitionManufacturerEntity() {
    }

    public AmmunitionManufacturerEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void associateProductPlatform(ProductPlatformEntity productPlatform) {
        this.productPlatformContainer = FlowManager.getContainerAdapter(ProductPlatformEntity.class).toForeignKeyContainer(productPlatform);
    }

    /**
     * As in ProductPlatformEntity, an empty list is treated like an unloaded one and queried
     * again by this manufacturer's name.
     */
    public List<AmmunitionEntity> getAmmunition() {
        if (ammunition == null || ammunition.isEmpty()) {
            ammunition = SQLite.select()
                    .from(AmmunitionEntity.class)
                    .where(AmmunitionEntity_Table.manufacturerEntityForeignKeyContainer_name.eq(name))
                    .queryList();
        }
        return ammunition;
    }

    public void setAmmunition(List<AmmunitionEntity> ammunition) {
        this.ammunition = ammunition;
    }

    /**
     * The manufacturer is written first, then its ammunition.
     */
    @Override
    public void insert() {
        super.insert();
        updateAmmunitionList();
    }

    @Override
    public void save() {
        super.save();
        updateAmmunitionList();
    }

    private void updateAmmunitionList() {
        // An empty or unset list leaves the stored ammunition untouched.
        if (ammunition != null && ammunition.size() > 0) {
            Integer[] ammunitionIds = new Integer[ammunition.size()];
            for (int i = 0; i < ammunition.size(); i++) {
                AmmunitionEntity ammunitionEntity = ammunition.get(i);
                ammunitionIds[i] = ammunitionEntity.getExternalId();
                ammunitionEntity.associateManufacturer(this);
                ammunitionEntity.save();
            }
            // Deletes this manufacturer's ammunition whose externalId is not among those just
            // saved.
            SQLite.delete()
                    .from(AmmunitionEntity.class)
                    .where(AmmunitionEntity_Table.manufacturerEntityForeignKeyContainer_name.eq(name))
                    .and(AmmunitionEntity_Table.externalId.notIn(ammunitionIds[0], ammunitionIds))
                    .execute();
        }
    }
}
