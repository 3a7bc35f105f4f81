/*
 * Base model that adds a long row id, readable by anyone but settable only from this package or
 * subclasses.
 */
package com.pelberio.mobileballistics.entities.base;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class BallisticEntity extends BaseModel {

    public long id;

    public long getId() {
        return id;
    }

    protected void setId(long id) {
        this.id = id;
    }

}
