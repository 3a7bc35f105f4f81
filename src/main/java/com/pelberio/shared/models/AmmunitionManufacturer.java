/*
 * Mutable holder of a manufacturer's name and its ammunition. Jackson's creator takes only the
 * name, and the list stays null until setAmmunition is called, so callers must check it before
 * iterating.
 */
package com.pelberio.shared.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A maker of catalogue ammunition, identified by its name.
 */
public class AmmunitionManufacturer {

    private String name;
    private List<Ammunition> ammunition;

    @JsonCreator
    public AmmunitionManufacturer(@JsonProperty("name") String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Ammunition> getAmmunition() {
        return ammunition;
    }

    public void setAmmunition(List<Ammunition> ammunition) {
        this.ammunition = ammunition;
    }
}
