/*
 * Supplies ammunition and rifle scope data from three sources: JSON bundled in assets, JSON
 * already on disk, or updates downloaded from a web service. Ammunition updates come back as JSON
 * in the response object. Rifle scope updates come back as a zip that is saved to one shared
 * temporary file in the internal file directory. The zip is unpacked entry by entry into the scope
 * folder and, optionally, a reticle image subfolder, and then the JSON for the requested model
 * (SOA or SONA) is read back. Each retrieve method catches every exception, logs it and returns
 * null instead of throwing.
 */
package com.pelberio.shared.web;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.provider.dataobjects.Response;
import at.solvonex.mobile.csslib.provider.web.WebDataProvider;

import com.fasterxml.jackson.core.type.TypeReference;
import com.pelberio.shared.helper.FileHelper;
import com.pelberio.shared.helper.zip.EntryProcessedListener;
import com.pelberio.shared.helper.zip.ZipDataProvider;
import com.pelberio.shared.models.AmmunitionUpdateData;
import com.pelberio.shared.models.RifleScopeUpdateData;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.zip.ZipEntry;

public class WebDataClientImpl implements WebDataClient {
    /**
     * File name of the temporary archive, which the constructor places in
     * fileHelper.getInternalFileDir().
     */
    private static final String TEMP_ZIP_NAME = "temp_update.zip";
    /**
     * Built from the interface name, so log lines show WebDataClient rather than this class.
     */
    private static final String TAG = WebDataClient.class.getSimpleName();
    /**
     * Handed to the fileHelper JSON readers; their untyped result is cast back to the matching
     * update type.
     */
    private TypeReference<?> AmmunitionUpdateTypeReference = new TypeReference<AmmunitionUpdateData>() {};
    private TypeReference<?> RifleScopeUpdateTypeReference = new TypeReference<RifleScopeUpdateData>() {};

    /**
     * Asset folder for the initial JSON files; each path is this folder, File.separator, then a
     * file name.
     */
    private final String initialDataDirectory;

    private final String ammunitionJsonFilename;
    /**
     * Both scope file names are used three ways: isRifleModelSOA picks which one is read, zip
     * entries are matched against them ignoring case, and downloaded entries are written under
     * these exact names.
     */
    private final String rifleScopeSOAJsonFilename;
    private final String rifleScopeSONAJsonFilename;

    private final String webServiceEndpoint;
    private final String webServiceUsername;
    private final String webServicePassword;
    private FileHelper fileHelper;
    private WebDataProvider dataProvider;

    /**
     * Shared by every rifle scope download on this instance and deleted after each unpack attempt,
     * successful or not.
     */
    private File tempZipFile;

    public WebDataClientImpl(final WebDataProvider webDataProvider, final FileHelper fileHelper,
            final String initialDataDirectory, final String ammunitionJsonFilename,
            final String rifleScopeSOAJsonFilename, final String rifleScopeSONAJsonFilename,
            final String webServiceEndpoint, final String webServiceUsername,
            final String webServicePassword) {
        this.fileHelper = fileHelper;
        this.dataProvider = webDataProvider;

        // Resolved once here, so a later change to the internal file directory does not move the
        // archive.
        this.tempZipFile = new File(this.fileHelper.getInternalFileDir() + File.separator
                + TEMP_ZIP_NAME);
        this.initialDataDirectory = initialDataDirectory;

        this.ammunitionJsonFilename = ammunitionJsonFilename;
        this.rifleScopeSOAJsonFilename = rifleScopeSOAJsonFilename;
        this.rifleScopeSONAJsonFilename = rifleScopeSONAJsonFilename;

        this.webServiceEndpoint = webServiceEndpoint;
        this.webServiceUsername = webServiceUsername;
        this.webServicePassword = webServicePassword;
    }

    @Override
    public AmmunitionUpdateData retrieveInitialAmmunitionData() {
        AmmunitionUpdateData ammoUpdate = null;
        try {
            Log.v(this, "starting to read initial ammunition data from assets");
            ammoUpdate = (AmmunitionUpdateData) this.fileHelper.readObjectFromJsonAssetFile(
                    this.AmmunitionUpdateTypeReference, this.initialDataDirectory + File.separator
                            + this.ammunitionJsonFilename);
            if (ammoUpdate == null) {
                Log.w(this, "error occured while reading ammunition data from assets. ");
            }
        } catch (Exception e) {
            Log.e(this, "error while retrieving AmmunitionDatabase update from assets", e);
        }
        return ammoUpdate;
    }

    @Override
    public RifleScopeUpdateData retrieveInitialRifleScopeData(final boolean isRifleModelSOA) {
        RifleScopeUpdateData rifleScopeUpdate = null;
        try {
            Log.v(TAG, "starting to read initial rifleScope data from assets");
            // The isRifleModelSOA flag chooses between the SOA and SONA asset file; everything
            // else matches the ammunition loader.
            rifleScopeUpdate = (RifleScopeUpdateData) this.fileHelper.readObjectFromJsonAssetFile(
                    this.RifleScopeUpdateTypeReference,
                    this.initialDataDirectory
                            + File.separator
                            + (isRifleModelSOA ? this.rifleScopeSOAJsonFilename
                                    : this.rifleScopeSONAJsonFilename));
            if (rifleScopeUpdate == null) {
                Log.w(TAG, "error occured while reading riflescope data from assets. ");
            }
        } catch (Exception e) {
            Log.e(TAG, "error while retrieving RifelScope update from assets", e);
        }
        return rifleScopeUpdate;
    }

    @Override
    public AmmunitionUpdateData retrieveAmmunitionDataUpdate(final Date lastReleaseDate) {
        AmmunitionUpdateData ammoUpdate = null;

        try {
            Log.v(TAG, "starting ammunition data download");
            // A ClassCastException from the casts below, like any other failure, is caught by the
            // outer handler and results in null.
            Response response = this.dataProvider
                    .performRequest(new AmmunitionDatabaseRequest(this.webServiceEndpoint,
                            this.webServiceUsername, this.webServicePassword, lastReleaseDate));
            if (response != null) {
                AmmunitionDatabaseResponse ammunitionResponse = (AmmunitionDatabaseResponse) response
                        .getResponseData();
                // A response whose data object is null also yields null, and no error is logged in
                // that case.
                if (ammunitionResponse != null) {
                    ammoUpdate = ammunitionResponse.getData();
                }
            } else {
                Log.e(TAG, "error occured while downloading ammunition data.");
            }
        } catch (Exception e) {
            Log.e(TAG, "error while retrieving AmmunitionDatabase update", e);
        }
        return ammoUpdate;
    }

    @Override
    public RifleScopeUpdateData retrieveRifleScopeDataUpdateExcludingReticleImages(
            final Date lastReleaseDate, final boolean isRifleModelSOA,
            final File dataFolderRifleScopePath) {
        return this.retrieveRifleScopeDataUpdate(lastReleaseDate, isRifleModelSOA,
                dataFolderRifleScopePath, null);
    }

    @Override
    public RifleScopeUpdateData retrieveRifleScopeDataUpdateIncludingReticleImages(
            final Date lastReleaseDate, final boolean isRifleModelSOA,
            final File dataFolderRifleScopePath, final File dataFolderReticle) {
        return this.retrieveRifleScopeDataUpdate(lastReleaseDate, isRifleModelSOA,
                dataFolderRifleScopePath, dataFolderReticle);
    }

    @Override
    public RifleScopeUpdateData retrieveExistingRifleScopeData(final boolean isRifleModelSOA,
            final File dataFolderRifleScopePath) {
        RifleScopeUpdateData rifleScopeUpdate = null;
        File rifleScopeFile;
        if (isRifleModelSOA) {
            rifleScopeFile = new File(dataFolderRifleScopePath, this.rifleScopeSOAJsonFilename);
        } else {
            rifleScopeFile = new File(dataFolderRifleScopePath, this.rifleScopeSONAJsonFilename);
        }

        if (rifleScopeFile.exists()) {
            try {
                Log.v(TAG, "starting to read rifleScope data from " + rifleScopeFile);
                rifleScopeUpdate = (RifleScopeUpdateData) this.fileHelper.readObjectFromJson(
                        this.RifleScopeUpdateTypeReference, rifleScopeFile);
                if (rifleScopeUpdate == null) {
                    Log.w(TAG, "error occured while reading riflescope data from"
                            + rifleScopeFile);
                }
            } catch (Exception e) {
                Log.e(TAG, "error while retrieving RifelScope update from " + rifleScopeFile, e);
            }
        } else {
            Log.d(TAG, "path does not exist: " + rifleScopeFile);
        }
        return rifleScopeUpdate;
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before the prefix test. A separator is
     * appended so that "/d/ret" does not accept "/d/retx/a.png", and the directory itself is
     * rejected. For example, entry "../x.png" under "/d/ret" becomes "/d/x.png", which does not
     * start with "/d/ret/", so the result is false.
     */
    private static boolean isInsideDirectory(final File directory, final File file)
            throws IOException {
        String directoryPath = directory.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(directoryPath.endsWith(File.separator) ? directoryPath
                : directoryPath + File.separator);
    }

    /**
     * Downloads the archive into tempZipFile, unpacks the entries it recognizes, deletes the
     * archive and then reads the requested model's JSON from dataFolderRifleScopePath. A null
     * dataFolderReticle means reticle images are skipped.
     */
    private RifleScopeUpdateData retrieveRifleScopeDataUpdate(final Date lastReleaseDate,
            final boolean isRifleModelSOA, final File dataFolderRifleScopePath,
            final File dataFolderReticle) {
        RifleScopeUpdateData rifleScopeUpdate = null;
        try {
            Log.v(TAG, "starting rifleScope data download");
            RifleScopeDatabaseRequest request = new RifleScopeDatabaseRequest(
                    this.webServiceEndpoint, this.webServiceUsername, this.webServicePassword,
                    lastReleaseDate, this.tempZipFile);
            final ZipDataResponse response = this.dataProvider.performRequest(request);
            // File.length() is 0 for a missing file, so an empty body, or a copy that failed and
            // deleted the file, skips unpacking. Execution then goes to the "no data" branch.
            if (null != response && null != response.getResponseData()
                    && response.getResponseData().length() > 0) {
                try {
                    ZipDataProvider zipProvider = new ZipDataProvider();
                    // The listener runs once per archive entry with that entry's full contents as
                    // a byte array.
                    zipProvider.processStream(response.getResponseData(),
                            new EntryProcessedListener() {
                                @Override
                                public void onEntryProcessed(final ZipEntry entry, final byte[] data)
                                        throws Exception {
                                    Log.i(TAG, "Received file: " + entry.getName() + " of size: "
                                            + data.length);

                                    // Suffixes are matched with case-sensitive endsWith, so only
                                    // names ending exactly in ".png" or ".jpeg" count as images.
                                    if (dataFolderReticle != null && (entry.getName().endsWith(".png")
                                            || entry.getName().endsWith(".jpeg"))) {
                                        // reticle image
                                        File reticleDirectory = new File(
                                                String.valueOf(dataFolderRifleScopePath)
                                                        + File.separator + dataFolderReticle);
                                        File outputImageFile = new File(
                                                String.valueOf(dataFolderRifleScopePath)
                                                        + File.separator + dataFolderReticle
                                                        + File.separator + entry.getName());
                                        // The listener returns normally here, so only this entry
                                        // is dropped. Entry names that canonicalize outside the
                                        // reticle folder are never written.
                                        if (!isInsideDirectory(reticleDirectory, outputImageFile)) {
                                            Log.w(TAG, "ignoring file with name: " + entry.getName());
                                            return;
                                        }
                                        WebDataClientImpl.this.fileHelper.writeToFile(
                                                outputImageFile, data);
                                    } else if (entry.getName().equalsIgnoreCase(
                                            WebDataClientImpl.this.rifleScopeSOAJsonFilename)) {
                                        File outputJsonFile = new File(dataFolderRifleScopePath
                                                + File.separator
                                                + WebDataClientImpl.this.rifleScopeSOAJsonFilename);
                                        if (outputJsonFile.exists()) {
                                            outputJsonFile.delete();
                                        }
                                        Log.v(this, "Writing rifle scope SOA file to: "
                                                + outputJsonFile);
                                        WebDataClientImpl.this.fileHelper.writeToFile(
                                                outputJsonFile, data);
                                    } else if (entry.getName().equalsIgnoreCase(
                                            WebDataClientImpl.this.rifleScopeSONAJsonFilename)) {
                                        File outputJsonFile = new File(dataFolderRifleScopePath
                                                + File.separator
                                                + WebDataClientImpl.this.rifleScopeSONAJsonFilename);
                                        if (outputJsonFile.exists()) {
                                            outputJsonFile.delete();
                                        }
                                        Log.v(this, "Writing rifle scope SONA file to: "
                                                + outputJsonFile);
                                        WebDataClientImpl.this.fileHelper.writeToFile(
                                                outputJsonFile, data);
                                    } else {
                                        // unexpected file found in zip archive
                                        Log.w(TAG, "ignoring file with name: " + entry.getName());
                                    }
                                }
                            });
                } catch (Exception e) {
                    // A failure while unpacking is logged and null is returned, so no scope file
                    // on disk is reported as the update.
                    Log.e(TAG, "Error while processing update response data.", e);
                    return null;
                } finally {
                    // The finally block runs on both success and the early return, so the
                    // temporary archive is always deleted after an unpack attempt.
                    if (this.tempZipFile != null && this.tempZipFile.exists()) {
                        this.tempZipFile.delete();
                    }
                }
                File rifleScopeFile;
                // Only the requested model's file is read back, even when the archive also
                // contained the other model's JSON.
                if (isRifleModelSOA) {
                    rifleScopeFile = new File(dataFolderRifleScopePath + File.separator
                            + this.rifleScopeSOAJsonFilename);
                } else {
                    rifleScopeFile = new File(dataFolderRifleScopePath + File.separator
                            + this.rifleScopeSONAJsonFilename);
                }
                // If the archive had no matching JSON, a file left on disk by an earlier update is
                // read and returned.
                if (rifleScopeFile.exists()) {
                    rifleScopeUpdate = (RifleScopeUpdateData) this.fileHelper.readObjectFromJson(
                            this.RifleScopeUpdateTypeReference, rifleScopeFile);
                }
            } else {
                // This branch is reached when there is no response, when the response has no file
                // attached, or when the saved archive is empty.
                Log.i(TAG, "no rifle scope data available.");
            }
        } catch (Exception e) {
            // Covers request failures and errors while reading the unpacked JSON; in each of these
            // cases null is returned.
            Log.e(TAG, "error while retrieving RifleScopeDatabase update", e);
        }
        return rifleScopeUpdate;
    }
}
