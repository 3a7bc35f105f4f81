package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

/**
 * Catalogue ammunition, keyed by the catalogue's externalId and linked to its manufacturer by
 * name.
 */
public class AmmunitionEntity extends BaseAmmunitionEntity {

    /**
     * Boxed Integer, so an unset external id stays distinct from 0.
     */
    public Integer externalId;

    /**
     * Holds only the manufacturer's name. It stays null until associateManufacturer is called or a
     * row with a manufacturer is loaded.
     */
    ForeignKeyContainer<AmmunitionManufacturerEntity> manufacturerEntityForeignKeyContainer = null;

    public AmmunitionEntity() {
    }

    public AmmunitionEntity(Integer externalId) {
        this.externalId = externalId;
    }

    public Integer getExternalId() {
        return externalId;
    }

    public void associateManufacturer(AmmunitionManufacturerEntity manufacturer) {
        this.manufacturerEntityForeignKeyContainer =
                FlowManager.getContainerAdapter(AmmunitionManufacturerEntity.class).toForeignKeyContainer(manufacturer);
    }

    /**
     * Loads the manufacturer row on every call. Null when no manufacturer is linked or its row is
     * gone.
     */
    public AmmunitionManufacturerEntity getManufacturer() {
        return manufacturerEntityForeignKeyContainer == null ? null : manufacturerEntityForeignKeyContainer.load();
    }
}
