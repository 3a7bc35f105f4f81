/*
 * Holds settings read and written as a Boolean flag plus a distance in meters and in yards, both
 * kept as strings, together with a reference to a BallisticConfigurationEntity.
 * associateConfiguration stores only a ForeignKeyContainer built by the configuration's container
 * adapter, not the entity itself.
 */
package com.pelberio.mobileballistics.entities.configuration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.pelberio.mobileballistics.entities.base.BallisticEntity;

public class ZeroRangeSettingsEntity extends BallisticEntity {

    /**
     * Starts as false rather than null, though the setter accepts null.
     */
    private Boolean IdentifyMRD = false;

    private String distanceMeters;

    private String distanceYards;

    /**
     * Package-private, so classes in this package can read and set the reference directly.
     */
    ForeignKeyContainer<BallisticConfigurationEntity> ballisticConfigurationEntityForeignKeyContainer;

    public ZeroRangeSettingsEntity() {}

    public ZeroRangeSettingsEntity(long id){
        // The id is kept by BallisticEntity and set through its setter.
        this.setId(id);
    }

    public Boolean isIdentifyMRD() {
        return IdentifyMRD;
    }

    public void setIdentifyMRD(Boolean identifyMRD) {
        IdentifyMRD = identifyMRD;
    }

    public String getDistanceMeters() {
        return distanceMeters;
    }

    public void setDistanceMeters(String distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public String getDistanceYards() {
        return distanceYards;
    }

    public void setDistanceYards(String distanceYards) {
        this.distanceYards = distanceYards;
    }

    public void associateConfiguration(BallisticConfigurationEntity entity) {
        // Replaces any earlier association with a reference built from the entity's key through
        // DBFlow's container adapter.
        ballisticConfigurationEntityForeignKeyContainer = FlowManager.getContainerAdapter(BallisticConfigurationEntity.class).toForeignKeyContainer(entity);
    }
}
