package com.pelberio.shared.models;

import java.util.Date;
import java.util.List;

/**
 * The ammunition catalogue as the maker publishes it: a full snapshot with its release date.
 */
public class AmmunitionUpdateData {

    private Date releaseDate;
    private List<AmmunitionManufacturer> ammunitionVendors;

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public List<AmmunitionManufacturer> getAmmunitionVendors() {
        return ammunitionVendors;
    }

    public void setAmmunitionVendors(List<AmmunitionManufacturer> ammunitionVendors) {
        this.ammunitionVendors = ammunitionVendors;
    }
}
