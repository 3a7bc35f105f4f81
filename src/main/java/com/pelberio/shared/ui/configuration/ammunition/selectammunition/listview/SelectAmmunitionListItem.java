package com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview;

/**
 * A row of the ammunition picker: a manufacturer, a caliber or, with its values and external id,
 * an ammunition.
 */
public class SelectAmmunitionListItem {

    private final String name;
    private final String description;
    private final Integer ammunitionId;

    public SelectAmmunitionListItem(String name, String description, Integer ammunitionId) {
        this.name = name;
        this.description = description;
        this.ammunitionId = ammunitionId;
    }

    public String getName() {
        return name;
    }

    /**
     * Null when the row has only its name.
     */
    public String getDescription() {
        return description;
    }

    /**
     * The external id of the row's ammunition; null for a manufacturer or caliber row.
     */
    public Integer getAmmunitionId() {
        return ammunitionId;
    }
}
