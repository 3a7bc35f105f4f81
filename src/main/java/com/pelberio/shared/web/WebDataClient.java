package com.pelberio.shared.web;

import com.pelberio.shared.models.AmmunitionUpdateData;
import com.pelberio.shared.models.RifleScopeUpdateData;

import java.io.File;
import java.util.Date;

/**
 * Client for the ammunition and rifle scope data: initial data from the assets, updates from the
 * web service, and data already on disk. Every method gives null when there is no data.
 */
public interface WebDataClient {

    AmmunitionUpdateData retrieveInitialAmmunitionData();

    RifleScopeUpdateData retrieveInitialRifleScopeData(boolean isRifleModelSOA);

    /**
     * Ammunition data released after the given date, or all of it for a null date.
     */
    AmmunitionUpdateData retrieveAmmunitionDataUpdate(Date lastReleaseDate);

    /**
     * Rifle scope data released after the given date; the json files go into the data folder and
     * the reticle images of the archive are left out.
     */
    RifleScopeUpdateData retrieveRifleScopeDataUpdateExcludingReticleImages(Date lastReleaseDate,
            boolean isRifleModelSOA, File dataFolderRifleScopePath);

    /**
     * As above; the reticle images go into the reticle folder below the data folder.
     */
    RifleScopeUpdateData retrieveRifleScopeDataUpdateIncludingReticleImages(Date lastReleaseDate,
            boolean isRifleModelSOA, File dataFolderRifleScopePath, File dataFolderReticle);

    /**
     * The rifle scope data of the region stored in the data folder.
     */
    RifleScopeUpdateData retrieveExistingRifleScopeData(boolean isRifleModelSOA, File dataFolderRifleScopePath);
}
