package com.pelberio.shared.models.base;

/**
 * A catalogue product, identified by the id the maker's catalogue gives it.
 */
public abstract class ProductModel {

    protected Integer externalId;

    public Integer getExternalId() {
        return externalId;
    }
}
