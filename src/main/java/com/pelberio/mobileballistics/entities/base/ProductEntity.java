/*
 * Base model that carries a nullable Integer externalId with plain accessors. Unlike
 * BallisticEntity, it declares no long row id.
 */
package com.pelberio.mobileballistics.entities.base;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ProductEntity extends BaseModel {

    public Integer externalId;

    public Integer getExternalId() {
        return externalId;
    }

    public void setExternalId(Integer externalId) {
        this.externalId = externalId;
    }
}
