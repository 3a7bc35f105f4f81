/*
 * Loads ammunition and rifle scope data from the web service, from bundled JSON assets, or from
 * JSON saved earlier in a folder. Ammunition updates come back from the data provider as an
 * already parsed object. Rifle scope updates come as a zip that is saved to one fixed temporary
 * file, unpacked into the target folder, and then read back as the SOA or SONA JSON variant. Each
 * public method catches exceptions, logs them and returns null instead of a result.
 */
package com.pelberio.mobileballistics.web;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.provider.dataobjects.Response;
import at.solvonex.mobile.csslib.provider.web.WebDataProvider;

import com.fasterxml.jackson.core.type.TypeReference;
import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.helper.zip.EntryProcessedListener;
import com.pelberio.mobileballistics.helper.zip.ZipDataProvider;
import com.pelberio.shared.helper.FileHelper;
import com.pelberio.shared.models.AmmunitionUpdateData;
import com.pelberio.shared.models.RifleScopeUpdateData;
import com.pelberio.shared.web.AmmunitionDatabaseRequest;
import com.pelberio.shared.web.AmmunitionDatabaseResponse;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.zip.ZipEntry;

/**
 * Implementation of {@link WebClient}.
 *
 */
public class WebClientImpl implements WebClient {

    /**
     * Because the name is fixed, every rifle scope download reuses and overwrites the same file.
     */
    private static final String TEMP_ZIP_NAME = "temp_update.zip";
    private static final String TAG = WebClientImpl.class.getSimpleName();

    /**
     * Built once in the constructor under the internal file directory. RifleScopeDatabaseRequest
     * streams the download here, and the file is deleted after unpacking.
     */
    private final File tempZipFile;
    private final FileHelper fileHelper;

    /**
     * These Jackson type tokens are passed to the FileHelper JSON readers to select the class to
     * deserialize into.
     */
    private TypeReference<?> AmmunitionUpdateTypeReference = new TypeReference<AmmunitionUpdateData>() {
    };
    private TypeReference<?> RifleScopeUpdateTypeReference = new TypeReference<RifleScopeUpdateData>() {
    };
    private final WebDataProvider dataProvider;
    private final PersistenceModule persistenceModule;

    public WebClientImpl(WebDataProvider dataProvider, FileHelper fileHelper, PersistenceModule persistenceModule) {
        this.fileHelper = fileHelper;
        this.dataProvider = dataProvider;
        this.persistenceModule = persistenceModule;
        this.tempZipFile = new File(fileHelper.getInternalFileDir() + File.separator + TEMP_ZIP_NAME);
    }

    @Override
    public AmmunitionUpdateData retrieveAmmunitionDataUpdate(Date expectedReleaseDate) {
        AmmunitionUpdateData updateData = null;
        try {
            Log.v(TAG, "starting ammunition data download");
            AmmunitionDatabaseRequest request =  new AmmunitionDatabaseRequest(
                    Preferences.WEB_SERVICE_ENDPOINT,
                    Preferences.WEB_SERVICE_USERNAME,
                    Preferences.WEB_SERVICE_PASSWORD,
                    expectedReleaseDate);

            // performRequest may return null. That case and a null response payload both leave
            // updateData null.
            Response response = dataProvider.performRequest(request);

            if(response != null) {
                // Any exception here, including a failed cast, is caught below, so the method
                // returns null.
                AmmunitionDatabaseResponse responseData = (AmmunitionDatabaseResponse) response.getResponseData();
                if(responseData != null) {
                    updateData = responseData.getData();
                }
            }else {
                Log.e(TAG, "error occured while downloading ammunition data.");
            }
        } catch (Exception e) {
            Log.e(TAG, "error while retrieving AmmunitionDatabase update", e);
        }
        return updateData;
    }


    @Override
    public AmmunitionUpdateData retrieveInitialAmmunitionData() {
        AmmunitionUpdateData updateData = null;
        try {
            Log.v(TAG, "starting to read initial ammunition data from assets");
            // Reads the bundled copy at data/ammunition.json. A null result is only logged and is
            // passed on to the caller.
            updateData = fileHelper.readObjectFromJsonAssetFile(AmmunitionUpdateTypeReference, "data" + File.separator + "ammunition.json");
            if(updateData == null) {
                Log.w(TAG, "error occured while reading ammunition data from assets. ");
            }
        } catch (Exception e) {
            Log.e(TAG, "error while retrieving AmmunitionDatabase update from assets", e);
        }
        return updateData;
    }

    @Override
    public RifleScopeUpdateData retrieveRifleScopeDataUpdate(Date expectedReleaseDate, boolean isRifleScopesSOA, File updateTargetFolder) {
        RifleScopeUpdateData resultData = null;
        try {
            Log.v(TAG, "starting rifleScope data download");

            // The request saves the download into tempZipFile, so the response data is that File
            // and not the bytes.
            RifleScopeDatabaseRequest request = new RifleScopeDatabaseRequest(expectedReleaseDate, tempZipFile);

            ZipDataResponse response = dataProvider.performRequest(request);
            // File.length() is 0 for a missing file, and ZipDataResponse deletes the file when
            // saving fails. So a failed save, an empty body and a null response all end here with
            // a null result.
            if(response == null || response.getResponseData() == null || response.getResponseData().length() <= 0) {
                Log.i(TAG, "no rifle scope data available.");
            }else {
                try {
                    // read zip file from disk
                    new ZipDataProvider().processStream(response.getResponseData(), new EntryProcessedListener() {
                        @Override
                        public void onEntryProcessed(ZipEntry entry, byte[] data) throws Exception {
                            Log.i(TAG, "Received file: " + entry.getName() + " of size: " + data.length);

                            // The suffix test is case-sensitive. "a.png" and "b.jpeg" go to the
                            // reticles subfolder under their entry name, while "c.jpg" or "D.PNG"
                            // fall through to the ignore branch.
                            if (entry.getName().endsWith(".png") || entry.getName().endsWith(".jpeg")) {
                                // create reticle file
                                File reticleFolder = new File(updateTargetFolder + File.separator + "reticles");
                                File reticleFile = new File(updateTargetFolder + File.separator + "reticles" + File.separator + entry.getName());
                                // Entry names may contain path parts, so the resolved path is
                                // checked first. For example, "../x.png" resolves to
                                // updateTargetFolder/x.png, which is outside reticles, so it is
                                // logged and skipped.
                                if (isInsideFolder(reticleFolder, reticleFile)) {
                                    WebClientImpl.this.fileHelper.writeToFile(reticleFile, data);
                                } else {
                                    Log.w(TAG, "ignoring file with name: " + entry.getName());
                                }
                            } else if (entry.getName().equalsIgnoreCase("rifleScopesSOA.json")) {
                                // create soa json file
                                File scopeFile = new File(updateTargetFolder + File.separator + "rifleScopesSOA.json");
                                WebClientImpl.this.fileHelper.writeToFile(scopeFile, data);
                            } else if (entry.getName().equalsIgnoreCase("rifleScopesSONA.json")) {
                                // create sona json file
                                File scopeFile = new File(updateTargetFolder + File.separator + "rifleScopesSONA.json");
                                WebClientImpl.this.fileHelper.writeToFile(scopeFile, data);
                            } else {
                                // unknown file -> log it and ignore it
                                Log.w(TAG, "ignoring file with name: " + entry.getName());
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failure partway through is logged and no update is returned. Entries
                    // written before it stay on disk.
                    Log.e(TAG, "Error while processing update response data.", e);
                    // The finally block below runs before this return, so the temporary zip is
                    // removed on failure too.
                    return resultData;
                } finally {
                    // Deletes the temporary zip whether unpacking succeeded or failed. The JSON
                    // and reticle files already written are kept.
                    if(this.tempZipFile != null && this.tempZipFile.exists()) {
                        this.tempZipFile.delete();
                    }
                }

                // parse json file
                File rifleScopeFile;
                // Only the variant chosen by isRifleScopesSOA is parsed and returned. If that file
                // does not exist, resultData stays null.
                if(isRifleScopesSOA) {
                    rifleScopeFile = new File(updateTargetFolder + File.separator + "rifleScopesSOA.json");
                }else {
                    rifleScopeFile = new File(updateTargetFolder + File.separator + "rifleScopesSONA.json");
                }

                if(rifleScopeFile.exists()) {
                    resultData = fileHelper.readObjectFromJson(RifleScopeUpdateTypeReference, rifleScopeFile);
                }

            }



        } catch (Exception e) {
            Log.e(TAG, "error while retrieving RifleScopeDatabase update", e);
        }
        return resultData;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The trailing separator
     * makes sibling folders such as "reticles2" fail the prefix test. getCanonicalPath can throw
     * IOException, which aborts unpacking like any other entry error.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(folderPath);
    }

    @Override
    public RifleScopeUpdateData retrieveInitialRifleScopeData(boolean isRifleScopesSOA) {
        RifleScopeUpdateData updateData = null;
        try {
            Log.v(TAG, "starting to read initial rifleScope data from assets");
            // Chooses between the bundled data/rifleScopesSOA.json and data/rifleScopesSONA.json.
            updateData = fileHelper.readObjectFromJsonAssetFile(RifleScopeUpdateTypeReference, "data" + File.separator + (isRifleScopesSOA ? "rifleScopesSOA.json" : "rifleScopesSONA.json"));
            if(updateData == null) {
                Log.w(TAG, "error occured while reading riflescope data from assets. ");
            }
        } catch (Exception e) {
            Log.e(TAG, "error while retrieving RifelScope update from assets", e);
        }

        return updateData;
    }

    @Override
    public RifleScopeUpdateData retrieveExistingRifleScopeData(boolean isRifleScopesSOA, File targetFolder) {
        RifleScopeUpdateData updateData = null;
        // Uses the same fixed file names that retrieveRifleScopeDataUpdate writes, so this reads
        // back the last unpacked copy of the chosen variant.
        final File targetFile = isRifleScopesSOA
                ? new File(targetFolder, "rifleScopesSOA.json")
                : new File(targetFolder, "rifleScopesSONA.json");

        // A missing file is logged as a warning and gives null without any attempt to parse.
        if(targetFile.exists()) {
            try {
                Log.v(TAG, "starting to read rifleScope data from " + targetFile);
                updateData = fileHelper.readObjectFromJson(RifleScopeUpdateTypeReference, targetFile);
                if(updateData == null) {
                    Log.w(TAG, "error occured while reading riflescope data from" + targetFile);
                }
            } catch (Exception e) {
                Log.e(TAG, "error while retrieving RifelScope update from " + targetFile, e);
            }
        }else {
            Log.w(TAG, "unable to read RifleScope update data from: " + targetFile);
        }
        return updateData;
    }
}
