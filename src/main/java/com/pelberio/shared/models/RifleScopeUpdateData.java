package com.pelberio.shared.models;

import java.util.Date;
import java.util.List;

/**
 * The rifle scope catalogue of one region as the maker publishes it, with its release date.
 */
public class RifleScopeUpdateData {

    private Date releaseDate;
    private List<RifleScope> rifleScopes;

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public List<RifleScope> getRifleScopes() {
        return rifleScopes;
    }

    public void setRifleScopes(List<RifleScope> rifleScopes) {
        this.rifleScopes = rifleScopes;
    }
}
