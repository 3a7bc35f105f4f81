package com.pelberio.shared.web;

import com.pelberio.shared.models.AmmunitionUpdateData;

/**
 * Body of the ammunition database response: {@code {"data": ...}}, data null when nothing newer
 * exists.
 */
public class AmmunitionDatabaseResponse {

    private AmmunitionUpdateData data;

    public AmmunitionUpdateData getData() {
        return data;
    }

    public void setData(AmmunitionUpdateData data) {
        this.data = data;
    }
}
