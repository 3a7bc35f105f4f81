/*
 * Holds one set of recorded environmental conditions (humidity, altitude, temperature and air
 * pressure, the last three each in two units) and a link to the ballistic configuration they
 * belong to. Getters and setters carry the values, and associateConfiguration fills the foreign
 * key container that the adapter writes out as the configuration's id.
 */
package com.pelberio.mobileballistics.entities.configuration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.pelberio.mobileballistics.entities.base.BallisticEntity;

public class ExternalConditionsEntity extends BallisticEntity {

    /**
     * The only numeric field; every other measurement is kept as text, and the paired unit fields
     * are independent, so setting one does not update the other.
     */
    private Integer humidityPercentage;
    private String seaLevelMeters;
    private String seaLevelFeet;
    private String temperatureCelsius;
    private String temperatureFahrenheit;
    private String airPressureMBar;
    private String airPressureInch;

    /**
     * Package-private so the adapter in the same package can read and replace it directly; null
     * means no configuration is linked.
     */
    ForeignKeyContainer<BallisticConfigurationEntity> ballisticConfigurationEntityForeignKeyContainer;

    /**
     * Sets only the id, leaving every measurement null, e.g. to build a model that stands for an
     * existing row by its key.
     */
    public ExternalConditionsEntity(long id) {
        this.setId(id);
    }

    /**
     * Used by the adapter's newInstance before a row is loaded into the object.
     */
    public ExternalConditionsEntity() {
    }

    public Integer getHumidityPercentage() {
        return humidityPercentage;
    }

    public void setHumidityPercentage(Integer humidityPercentage) {
        this.humidityPercentage = humidityPercentage;
    }

    public String getSeaLevelMeters() {
        return seaLevelMeters;
    }

    public void setSeaLevelMeters(String seaLevelMeters) {
        this.seaLevelMeters = seaLevelMeters;
    }

    public String getSeaLevelFeet() {
        return seaLevelFeet;
    }

    public void setSeaLevelFeet(String seaLevelFeet) {
        this.seaLevelFeet = seaLevelFeet;
    }

    public String getTemperatureCelsius() {
        return temperatureCelsius;
    }

    public void setTemperatureCelsius(String temperatureCelsius) {
        this.temperatureCelsius = temperatureCelsius;
    }

    public String getTemperatureFahrenheit() {
        return temperatureFahrenheit;
    }

    public void setTemperatureFahrenheit(String temperatureFahrenheit) {
        this.temperatureFahrenheit = temperatureFahrenheit;
    }

    public String getAirPressureMBar() {
        return airPressureMBar;
    }

    public void setAirPressureMBar(String airPressureMBar) {
        this.airPressureMBar = airPressureMBar;
    }

    public String getAirPressureInch() {
        return airPressureInch;
    }

    public void setAirPressureInch(String airPressureInch) {
        this.airPressureInch = airPressureInch;
    }

    /**
     * Copies the configuration's key into a container, so only the id it has at this moment is
     * stored; call it after the configuration has its id.
     */
    public void associateConfiguration(BallisticConfigurationEntity configurationEntity) {
        this.ballisticConfigurationEntityForeignKeyContainer = FlowManager.getContainerAdapter(BallisticConfigurationEntity.class).toForeignKeyContainer(
                configurationEntity);
    }

}
