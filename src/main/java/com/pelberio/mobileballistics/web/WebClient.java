package com.pelberio.mobileballistics.web;

import com.pelberio.shared.models.AmmunitionUpdateData;
import com.pelberio.shared.models.RifleScopeUpdateData;

import java.io.File;
import java.util.Date;

/**
 * WebClient for retrieving ammunition and rifle scope updates.
 *
 */
public interface WebClient {

    /**
     * Try to retrieve ammunition data from web api with given release date.
     *
     * @param expectedReleaseDate Release date to identify the data endpoint for the request.
     */
    AmmunitionUpdateData retrieveAmmunitionDataUpdate(Date expectedReleaseDate);

    /**
     * Try to retrieve a rifle scope zip file from web api with given release date and store its content to the updateTargetFolder.
     *
     * @param expectedReleaseDate Release date to identify the data endpoint for the request.
     * @param updateTargetFolder The file system location to extract the content of the zip file to.
     */
    RifleScopeUpdateData retrieveRifleScopeDataUpdate(Date expectedReleaseDate, boolean isRifleScopesSOA, File updateTargetFolder);

    /**
     * Retrieves the initial ammunition database from assets
     */
    AmmunitionUpdateData retrieveInitialAmmunitionData();

    /**
     * Retrieves the initial rifle scope database from assets
     */
    RifleScopeUpdateData retrieveInitialRifleScopeData(boolean isRifleScopesSOA);

    /**
     * Read the saved Rifle Scope data from targetFolder
     */
    RifleScopeUpdateData retrieveExistingRifleScopeData(boolean isRifleScopesSOA, File targetFolder);
}
