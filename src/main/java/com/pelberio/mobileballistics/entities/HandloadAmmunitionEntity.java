/*
 * Describes one handload ammunition record: a long id, the shared ammunition fields inherited from
 * BaseAmmunitionEntity, and a manufacturer name as plain text. It can be linked to a ballistic
 * configuration by storing only that configuration's foreign key reference.
 */
package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.pelberio.mobileballistics.entities.configuration.BallisticConfigurationEntity;

public class HandloadAmmunitionEntity extends BaseAmmunitionEntity {
    public long id;

    public HandloadAmmunitionEntity(long id) {
        this.id = id;
    }

    /**
     * Package-private, so other code in this package can reach the link directly.
     */
    ForeignKeyContainer<BallisticConfigurationEntity> ballisticConfigurationEntityForeignKeyContainer;

    private String manufacturer = null;

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public HandloadAmmunitionEntity() {
    }

    public long getId() {
        return id;
    }

    protected void setId(long id) {
        this.id = id;
    }

    /**
     * Stores a key-only reference built by the configuration's container adapter, not the
     * configuration object itself.
     */
    public void associateConfiguration(BallisticConfigurationEntity configuration) {
        this.ballisticConfigurationEntityForeignKeyContainer =
                FlowManager.getContainerAdapter(BallisticConfigurationEntity.class).toForeignKeyContainer(configuration);
    }
}
