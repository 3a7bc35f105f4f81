/*
 * Holds a rifle scope mount's sight height as text, in both inches and centimeters, and can link
 * the mount to a ballistic configuration through a DBFlow foreign key reference.
 */
package com.pelberio.mobileballistics.entities.configuration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.pelberio.mobileballistics.entities.base.BallisticEntity;

public class RifleScopeMountEntity extends BallisticEntity {

    private String sightHeightInch;

    private String sightHeightCentimeters;

    /**
     * Package-private so code in this package can read and set the link directly; it is null until
     * assigned, for example by associateConfiguration.
     */
    ForeignKeyContainer<BallisticConfigurationEntity> ballisticConfigurationEntityForeignKeyContainer;

    public RifleScopeMountEntity() {

    }

    public RifleScopeMountEntity(long id) {
        this.setId(id);
    }

    public String getSightHeightInch() {
        return sightHeightInch;
    }

    public void setSightHeightInch(String sightHeightInch) {
        this.sightHeightInch = sightHeightInch;
    }

    public String getSightHeightCentimeters() {
        return sightHeightCentimeters;
    }

    public void setSightHeightCentimeters(String sightHeightCentimeters) {
        this.sightHeightCentimeters = sightHeightCentimeters;
    }

    /**
     * Replaces any earlier link with a reference that the container adapter FlowManager holds for
     * BallisticConfigurationEntity builds from the given configuration.
     */
    public void associateConfiguration(BallisticConfigurationEntity ballisticConfigurationEntity) {
        ballisticConfigurationEntityForeignKeyContainer = FlowManager.getContainerAdapter(BallisticConfigurationEntity.class).toForeignKeyContainer(ballisticConfigurationEntity);
    }
}
