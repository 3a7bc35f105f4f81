/*
 * Row model for the home configuration list, with the text to show, the id of its configuration
 * and whether the row draws a divider; it has no setters.
 */
package com.pelberio.mobileballistics.ui.home.config.adapter;

public class SimpleConfigurationItem {

    private String description;
    private Long configId;
    private boolean showDivider;

    public SimpleConfigurationItem(String description, Long id, boolean showDivider){
        this.description = description;
        this.configId = id;
        this.showDivider = showDivider;
    }

    public String getDescription() {
        return description;
    }

    public Long getConfigId() {
        return configId;
    }

    public boolean isShowDivider() {
        return showDivider;
    }
}
