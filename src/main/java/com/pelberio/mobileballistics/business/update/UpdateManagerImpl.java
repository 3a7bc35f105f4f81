/*
 * Brings the stored ammunition and rifle scope catalogues up to date in two phases that share the
 * availableUpdate field. prepareUpdate asks the web client for packages newer than the stored
 * release dates, which downloads scope files into a prepare folder, and keeps the result as the
 * pending package. performUpdate then applies the pending package. When nothing is stored and
 * nothing is pending, it builds the package from bundled initial data instead, and when the stored
 * region differs from the current one it reloads scopes from the live folder. Each catalogue is
 * applied in its own database transaction, and scope files go from the prepare folder to the
 * update folder to the live folder around it. Both phases are synchronized on the instance, and a
 * successful performUpdate clears the pending package.
 */
package com.pelberio.mobileballistics.business.update;

import androidx.core.util.Pair;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.mobileballistics.models.TargetTypes;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.repositories.base.Transaction;
import com.pelberio.mobileballistics.repositories.interfaces.BallisticConfigurationRepository;
import com.pelberio.mobileballistics.repositories.interfaces.ProductPlatformRepository;
import com.pelberio.mobileballistics.repositories.interfaces.ReticleRepository;
import com.pelberio.mobileballistics.repositories.interfaces.TargetTypeRepository;
import com.pelberio.mobileballistics.web.WebClient;
import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.business.usersettings.DataRecordType;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.helper.FileHelper;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.models.AmmunitionUpdateData;
import com.pelberio.shared.models.Reticle;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.RifleScopeUpdateData;
import com.pelberio.shared.repositories.interfaces.AmmunitionManufacturerRepository;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;
import com.pelberio.shared.repositories.interfaces.RifleScopeRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UpdateManagerImpl implements UpdateManager {

    private final WebClient webClient;
    private final PersistenceModule persistenceModule;
    private final UserSettingsManager userSettingsManager;
    private final FileHelper fileHelper;
    /**
     * Pending package, either found by prepareForUpdate or built inside performUpdate; null means
     * nothing is pending. It is set back to null only on the last step of a successful
     * performUpdate, so if applying throws, the package stays pending for the next call.
     */
    private ProductPlatform availableUpdate;

    public UpdateManagerImpl(PersistenceModule persistenceModule, WebClient webClient,
                             UserSettingsManager userSettingsManager, FileHelper fileHelper) {
        this.webClient = webClient;
        this.persistenceModule = persistenceModule;
        this.userSettingsManager = userSettingsManager;
        this.fileHelper = fileHelper;
        this.availableUpdate = null;
    }

    @Override
    public Completable performUpdate(final ProductPlatform productPlatform) {
        // Deferred: nothing runs until the Completable is subscribed. The productPlatform argument
        // is not passed on; the private method works only from availableUpdate and the stored
        // record. Any exception thrown while applying becomes the Completable's error.
        return Completable.fromAction(() -> performUpdate());
    }

    @SuppressWarnings({"squid:S101", "unchecked"})
    private synchronized boolean performUpdate() throws Exception {
        ProductPlatformRepository productPlatformRepository = persistenceModule.getProductPlatformRepository();
        // Null here means no catalogue has been stored yet, which together with a null pending
        // package selects the first-start path below.
        ProductPlatform currentUpdateData = productPlatformRepository.read(true);
        BaseUserSettings currentUserSettings = userSettingsManager.load();

        // Downloads land in the prepare folder, are staged in the update folder while the database
        // changes, and end in the live folder that reticle image paths point to.
        final File prepareFolder = new File(fileHelper.getInternalFileDir() +
                File.separator + "data_update_prepare");
        final File updateFolder = new File(fileHelper.getInternalFileDir() +
                File.separator + "data_update");

        final File liveFolder = new File(fileHelper.getInternalFileDir() +
                File.separator + "data_live");
        final File liveFolderReticles = new File(liveFolder.getPath() + File.separator + "reticles");

        //check if initial update is needed
        if (availableUpdate == null && currentUpdateData == null) {
            // First start: the package is built from bundled data, and isInitialData later makes
            // the file step copy from assets rather than move downloaded files.
            Log.v(this, "initial update from assets");
            availableUpdate = new ProductPlatform();
            availableUpdate.setIsInitialData(true);
            // The region of the first scope set comes from the device data record type; SOA
            // selects the SOA scope set.
            if (currentUserSettings.getDeviceDataRecordType() == DataRecordType.SOA) {
                availableUpdate.setIsSOA(true);
            } else {
                availableUpdate.setIsSOA(false);
            }

            //at first start load always initial data from assets
            AmmunitionUpdateData ammunitionData = webClient.retrieveInitialAmmunitionData();
            // Either part may come back null; that catalogue's list then stays null and its apply
            // step below is skipped.
            if (ammunitionData != null) {
                availableUpdate.setAmmunitionDatabase(ammunitionData.getAmmunitionVendors());
                availableUpdate.setReleaseDateAmmunition(ammunitionData.getReleaseDate());
            }

            RifleScopeUpdateData rifleScopeUpdateData = webClient.retrieveInitialRifleScopeData(availableUpdate.getIsSOA());
            if (rifleScopeUpdateData != null) {
                availableUpdate.setReleaseDateRifleScopes(rifleScopeUpdateData.getReleaseDate());
                availableUpdate.setRifleScopeDatabase(rifleScopeUpdateData.getRifleScopes());
            }
        } else if (currentUpdateData != null &&
                (availableUpdate == null ||
                        availableUpdate.getRifleScopeDatabase() == null ||
                        availableUpdate.getRifleScopeDatabase().size() == 0)) {
            //check if region (DataRecordType) has changed
            if (currentUpdateData.getIsSOA() != currentUserSettings.getCurrentDatabaseDataRecordType().equals(DataRecordType.SOA)) {
                // Reached when data is stored, no pending package carries scopes, and the stored
                // isSOA flag disagrees with the current database record type. For example, a
                // stored isSOA of true while the current type is not SOA counts as a change.
                // Scopes are then reread from the files already in the live folder instead of
                // being downloaded.
                Log.v(this, String.format("no update available and region change. switching from Platform: %s to %s",
                        currentUpdateData.getIsSOA() ? "SOA" : "SONA",
                        currentUserSettings.getDeviceDataRecordType()));
                if (availableUpdate == null) {
                    availableUpdate = new ProductPlatform();
                }
                // The target region comes from the device record type, while the comparison above
                // used the current database record type.
                final boolean isSOA = currentUserSettings.getDeviceDataRecordType() == DataRecordType.SOA;
                final RifleScopeUpdateData rifleScopeUpdateData = webClient.retrieveExistingRifleScopeData(isSOA, liveFolder);
                // Without data the package gets no switch flag and no scope list from here.
                if (rifleScopeUpdateData != null) {
                    if (availableUpdate == null) {
                        availableUpdate = new ProductPlatform();
                    }
                    availableUpdate.setIsSOA(isSOA);
                    availableUpdate.setRifleScopeDatabase(rifleScopeUpdateData.getRifleScopes());
                    availableUpdate.setReleaseDateRifleScopes(rifleScopeUpdateData.getReleaseDate());
                    // This flag makes the scope step below apply even when the release date is not
                    // newer, and makes it leave the live folder files untouched.
                    availableUpdate.setIsPlatformSwitched(true);
                }
            }
        }

        // Target types are seeded only while the table is empty, so on a fresh database this runs
        // once; it would run again if every type were removed.
        if (persistenceModule.getTargetTypeRepository().readAll(true).size() == 0) {
            Log.v(this, "updating target types");
            try {
                // All thirteen types are saved inside a single runAsTransaction call. On an
                // exception it is logged and rethrown, so performUpdate stops before either
                // catalogue is touched.
                persistenceModule.runAsTransaction(new Transaction() {
                    @Override
                    protected Object onExecute() {
                        TargetTypeRepository targetTypeRepository = persistenceModule.getTargetTypeRepository();
                        final TargetType disc = new TargetType(TargetTypes.DISC.getValue(), 0,0);
                        targetTypeRepository.save(disc);
                        final TargetType fox = new TargetType(TargetTypes.FOX.getValue(), 10, 4);
                        targetTypeRepository.save(fox);
                        final TargetType coues_deer = new TargetType(TargetTypes.COUES_DEER.getValue(), 10,4);
                        targetTypeRepository.save(coues_deer);
                        final TargetType roe_deer = new TargetType(TargetTypes.ROE_DEER.getValue(), 15,6);
                        targetTypeRepository.save(roe_deer);
                        final TargetType white_deer = new TargetType(TargetTypes.WHITETAIL_DEER.getValue(), 15,6);
                        targetTypeRepository.save(white_deer);
                        final TargetType chamois = new TargetType(TargetTypes.CHAMOIS.getValue(), 20, 8);
                        targetTypeRepository.save(chamois);
                        final TargetType caribou = new TargetType(TargetTypes.CARIBOU.getValue(), 20, 8);
                        targetTypeRepository.save(caribou);
                        final TargetType fallow = new TargetType(TargetTypes.FALLOW_DEER.getValue(), 25,10);
                        targetTypeRepository.save(fallow);
                        final TargetType brownBear = new TargetType(TargetTypes.BROWN_BEAR.getValue(), 25, 10);
                        targetTypeRepository.save(brownBear);
                        final TargetType red_deer = new TargetType(TargetTypes.RED_DEER.getValue(), 30, 12);
                        targetTypeRepository.save(red_deer);
                        final TargetType moose = new TargetType(TargetTypes.MOOSE.getValue(), 35,14);
                        targetTypeRepository.save(moose);
                        final TargetType elk = new TargetType(TargetTypes.ELK.getValue(), 23,9);
                        targetTypeRepository.save(elk);
                        final TargetType mule_deer = new TargetType(TargetTypes.MULE_DEER.getValue(), 18,7);
                        targetTypeRepository.save(mule_deer);
                        return null;
                    }
                });
            } catch (Exception e) {
                Log.e(this, "error while updating target types Data. rollback performed", e);
                throw e;
            }
        }

        // Ammunition is skipped only when both the stored and the pending release dates exist and
        // the pending one is not strictly later. Equal dates skip; a pending date one day later
        // applies. If either date is null, the branch below runs whenever the package has an
        // ammunition list.
        if (currentUpdateData != null && currentUpdateData.getReleaseDateAmmunition() != null &&
                availableUpdate != null && availableUpdate.getReleaseDateAmmunition() != null &&
                !availableUpdate.getReleaseDateAmmunition().after(currentUpdateData.getReleaseDateAmmunition())) {
            Log.v(this, String.format("skipping ammunition update. current version: %s is newer than downloaded version: %s",
                    currentUpdateData.getReleaseDateAmmunition(), availableUpdate.getReleaseDateAmmunition()));
        } else if (availableUpdate != null && availableUpdate.getAmmunitionDatabase() != null) {
            //update ammunition data
            Log.v(this, String.format("updating ammunition to release date: %s", availableUpdate.getReleaseDateAmmunition()));
            try {
                // init puts the pending package into transactionData before runAsTransaction calls
                // onExecute. onExecute reads it back and does nothing when it is missing or not a
                // ProductPlatform.
                persistenceModule.runAsTransaction(new Transaction() {
                    @Override
                    protected Object onExecute() {
                        ProductPlatform productPlatformUpdate = this.transactionData != null &&
                                this.transactionData instanceof ProductPlatform ? ((ProductPlatform) this.transactionData) : null;
                        if (productPlatformUpdate != null) {
                            //update ammunition
                            BallisticConfigurationRepository configurationRepository =
                                    persistenceModule.getConfigurationRepository();
                            AmmunitionRepository ammunitionRepository =
                                    persistenceModule.getAmmunitionRepository();
                            AmmunitionManufacturerRepository manufacturerRepository =
                                    persistenceModule.getAmmunitionManufacturerRepository();

                            ArrayList<AmmunitionManufacturer> deprecatedManufacturers = new ArrayList<>();

                            //delete deprecated ammunitions and manufacturers
                            //goal here must be: [Ammunition]UpdateList !contains DatabaseAmmunition ==> Database.Delete()

                            //check if any BallisticConfigurations use deprecated ammunition
                            final List<BallisticConfiguration> ballisticConfigurations =
                                    configurationRepository.readAll(false);
                            // Runs before the ammunition rows are deleted. A configuration is
                            // removed when its selected ammunition is an Ammunition whose external
                            // id does not appear anywhere in the package.
                            for (BallisticConfiguration currentConfiguration : ballisticConfigurations) {
                                if (currentConfiguration.getSelectedAmmunition() != null &&
                                        currentConfiguration.getSelectedAmmunition() instanceof Ammunition &&
                                        !updateContainsAmmunition(productPlatformUpdate, (Ammunition) currentConfiguration.getSelectedAmmunition())) {
                                    Log.v(this, String.format("BallisticConfiguration with id: %s deleted. selected ammunition with id: %s not present in update data",
                                            currentConfiguration.getId(), ((Ammunition) currentConfiguration.getSelectedAmmunition()).getExternalId()));
                                    configurationRepository.delete(currentConfiguration);
                                }
                            }

                            final List<AmmunitionManufacturer> manufacturers =
                                    manufacturerRepository.readAll(true);
                            // Manufacturers are matched by name, ignoring case, and any stored
                            // manufacturer missing from the package is deleted.
                            for (AmmunitionManufacturer oldManufacturer : manufacturers) {
                                if (!updateContainsManufacturer(productPlatformUpdate, oldManufacturer.getName())) {
                                    Log.v(this, String.format("Manufacturer with name: %s deleted. manufacturer not present in update data", oldManufacturer.getName()));
                                    manufacturerRepository.delete(oldManufacturer);
                                }
                            }

                            //Check Ammunition
                            final List<Ammunition> ammunitionList =
                                    ammunitionRepository.readAll(true);
                            // Stored ammunition is matched by external id across all manufacturers
                            // in the package, and rows not found are deleted.
                            for (Ammunition currentAmmunition : ammunitionList) {
                                if (!updateContainsAmmunition(productPlatformUpdate, currentAmmunition)) {
                                    Log.v(this, String.format("Ammunition with id: %s, name: %s deleted. ammunition not present in update data", currentAmmunition.getExternalId(), currentAmmunition.getName()));
                                    ammunitionRepository.delete(currentAmmunition);
                                }
                            }

                            //Update release date - get newly inserted database and save new release date
                            ProductPlatform newUpdateData = persistenceModule.getProductPlatformRepository().read(true);
                            // The stored record is reused when there is one, so its scope fields
                            // survive. Only the ammunition list and release date are replaced
                            // before saving. The loops above only delete, so the package's
                            // ammunition data is written only through this save.
                            if (newUpdateData == null)
                                newUpdateData = new ProductPlatform();
                            newUpdateData.setAmmunitionDatabase(productPlatformUpdate.getAmmunitionDatabase());
                            newUpdateData.setReleaseDateAmmunition(productPlatformUpdate.getReleaseDateAmmunition());

                            persistenceModule.getProductPlatformRepository().save(newUpdateData);
                        }
                        return null;
                    }

                    // Returns this so the instance can be built, loaded and handed to
                    // runAsTransaction in one expression.
                    private Transaction init(ProductPlatform productPlatformUpdate) {
                        this.transactionData = productPlatformUpdate;
                        return this;
                    }
                }.init(availableUpdate));
            } catch (Exception e) {
                Log.e(this, "error while updating ammunition Data. rollback performed", e);
                throw e;
            }
        }

        // Same date rule as for ammunition, with one difference: a region switch is never skipped,
        // whatever the dates.
        if (currentUpdateData != null && currentUpdateData.getReleaseDateRifleScopes() != null &&
                availableUpdate != null &&
                !availableUpdate.getIsPlatformSwitched() &&
                availableUpdate.getReleaseDateRifleScopes() != null &&
                !availableUpdate.getReleaseDateRifleScopes().after(currentUpdateData.getReleaseDateRifleScopes())) {
            Log.v(this, String.format("skipping ammunition update. current version: %s is newer than downloaded version: %s",
                    currentUpdateData.getReleaseDateAmmunition(), availableUpdate.getReleaseDateAmmunition()));
        } else if (availableUpdate != null && availableUpdate.getRifleScopeDatabase() != null) {
            //update rifle scope data and reticles
            Log.v(this, String.format("updating rifle scopes to release date: %s", availableUpdate.getReleaseDateRifleScopes()));
            // Staging happens before the transaction starts, so the update folder is already in
            // place when the file step at the end of the transaction moves it to the live folder.
            try {
                // Only downloaded updates have files to stage. Initial data is copied from assets
                // later, and a region switch reuses the live folder. When prepareFolder holds files,
                // updateFolder is emptied first so leftovers do not mix with the new files.
                if (!availableUpdate.getIsInitialData() && !availableUpdate.getIsPlatformSwitched()) {
                    // list() gives null when the folder is missing, so that case is treated like
                    // an empty folder and nothing is staged.
                    final String[] preparedFiles = prepareFolder.list();
                    if (preparedFiles != null && preparedFiles.length > 0) {
                        //move from prepare to update folder before db update
                        fileHelper.delete(updateFolder);
                        fileHelper.recursiveMove(prepareFolder, prepareFolder, updateFolder);
                    }
                }
                // Scope transaction, fed through init the same way as the ammunition one; the
                // database changes and the file moves all happen inside it.
                persistenceModule.runAsTransaction(new Transaction() {
                    @Override
                    protected Object onExecute() {
                        ProductPlatform productPlatformUpdate = this.transactionData != null &&
                                this.transactionData instanceof ProductPlatform ? ((ProductPlatform) this.transactionData) : null;
                        if (productPlatformUpdate != null) {
                            //check rifle scope
                            BallisticConfigurationRepository configurationRepository =
                                    persistenceModule.getConfigurationRepository();

                            RifleScopeRepository riflescopeRepository =
                                    persistenceModule.getRifleScopeRepository();
                            ReticleRepository reticleRepository =
                                    persistenceModule.getReticleRepository();

                            final List<BallisticConfiguration> ballisticConfigurations =
                                    configurationRepository.readAll(false);
                            ArrayList<RifleScope> replacedRifleScopes = new ArrayList<>();
                            // A configuration is deleted when its selected scope's external id is
                            // not in the package; this runs before the scopes themselves are
                            // removed.
                            for (BallisticConfiguration currentConfiguration : ballisticConfigurations) {
                                if (currentConfiguration.getSelectedRifleScope() != null &&
                                        !updateContainsScope(productPlatformUpdate,
                                                currentConfiguration.getSelectedRifleScope())) {
                                    Log.v(this, String.format("BallisticConfiguration with id: %s deleted. selected rifle scope with id: %s not present in update data",
                                            currentConfiguration.getId(), currentConfiguration.getSelectedRifleScope().getExternalId()));
                                    configurationRepository.delete(currentConfiguration);
                                }
                            }

                            //delete deprecated rifle scopes
                            final List<RifleScope> rifleScopes = riflescopeRepository.readAll(true);
                            // Stored scopes are matched by external id against the package list,
                            // and those not found are deleted.
                            for (RifleScope currentRifleScope : rifleScopes) {
                                if (!updateContainsScope(productPlatformUpdate, currentRifleScope)) {
                                    Log.v(this, String.format("RifleScope with id: %s, name: %s deleted. RifleScope not present in update data", currentRifleScope.getExternalId(), currentRifleScope.getName()));
                                    riflescopeRepository.delete(currentRifleScope);
                                }
                            }
                            //point reticle image paths to the live reticles folder
                            for(RifleScope rifleScope : productPlatformUpdate.getRifleScopeDatabase()) {
                                // Paths are set on the package objects before they are saved. Each
                                // path is the live reticles folder, a separator, the id and
                                // ".png". For example, an image id of abc becomes the internal dir
                                // followed by data_live/reticles/abc.png. An id that is null or
                                // equal to Preferences.GUID_EMPTY leaves that path as it was.
                                if (rifleScope.getReticles() != null) {
                                    for (Reticle reticle : rifleScope.getReticles()) {
                                        // These paths point into the live folder even though the
                                        // files are only moved there in the file step further down
                                        // this transaction.
                                        if (reticle.getPreviewImageId() != null &&
                                                !reticle.getPreviewImageId().equals(Preferences.GUID_EMPTY)) {
                                            reticle.setPreviewImagePath(String
                                                    .valueOf(liveFolderReticles) + File.separator + reticle.getPreviewImageId() + ".png");
                                        }
                                        if (reticle.getImageId() != null &&
                                                !reticle.getImageId()
                                                        .equals(Preferences.GUID_EMPTY)) {
                                            reticle.setImagePath(String
                                                    .valueOf(liveFolderReticles) + File.separator + reticle.getImageId() + ".png");
                                        }
                                    }
                                }
                            }
                            // Every stored reticle is removed; the reticle data written afterwards
                            // in this step is the one carried by the package's scopes, saved with
                            // the platform record below.
                            reticleRepository.deleteAll();


                            //Update release date - get newly inserted database and save new release date
                            ProductPlatform newUpdateData = persistenceModule.getProductPlatformRepository().read(false);
                            // The stored record is reused so the ammunition fields written by the
                            // earlier step are kept, and only the scope list, release date and
                            // region are replaced.
                            if (newUpdateData == null)
                                newUpdateData = new ProductPlatform();
                            newUpdateData.setRifleScopeDatabase(productPlatformUpdate.getRifleScopeDatabase());
                            newUpdateData.setReleaseDateRifleScopes(productPlatformUpdate.getReleaseDateRifleScopes());
                            // The saved region flag is what later comparisons against the current
                            // database record type use to detect a region change.
                            newUpdateData.setIsSOA(productPlatformUpdate.getIsSOA());

                            persistenceModule.getProductPlatformRepository().save(newUpdateData);

                            // ----------------------- MOVE FILES ------------------------------
                            //copy from assets or move from update folder to live folder after db update
                            try {
                                // The file step runs after the save, so a file error aborts the
                                // same transaction. Initial data wipes the live folder and refills
                                // it from the assets data and data/reticles folders. A downloaded
                                // update replaces the live folder with the staged update folder. A
                                // region switch leaves the files alone, since its scopes were read
                                // from them.
                                if (productPlatformUpdate.getIsInitialData()) {
                                    fileHelper.delete(liveFolder);
                                    fileHelper.copyFromAssetsFolder("data", liveFolder);
                                    fileHelper.copyFromAssetsFolder("data" + File.separator + "reticles", liveFolderReticles);
                                } else if (!productPlatformUpdate.getIsPlatformSwitched()) {
                                    fileHelper.delete(liveFolder);
                                    fileHelper.recursiveMove(updateFolder, updateFolder, liveFolder);
                                }
                            } catch (Exception e) {
                                Log.e(this, "error while moving rifleScope update data to live folder", e);
                                // Wrapped unchecked because onExecute declares no checked
                                // exceptions; the outer catch logs it and rethrows.
                                throw new RuntimeException(e);
                            }
                        }
                        return null;
                    }

                    private Transaction init(ProductPlatform productPlatformUpdate) {
                        this.transactionData = productPlatformUpdate;
                        return this;
                    }
                }.init(availableUpdate));
            } catch (Exception e) {
                Log.e(this, "error while updating ammunition Data. rollback performed", e);
                throw e;
            }
        }


        Log.v(this, "update completed");
        // Cleared only after every step has succeeded, so the next prepareForUpdate compares
        // against stored dates alone.
        availableUpdate = null;
        return true;
    }

    @Override
    public Single<Pair<Boolean, ProductPlatform>> prepareUpdate() {
        // Deferred like performUpdate: the check and any downloads run only on subscription, and
        // exceptions become the Single's error.
        return Single.fromCallable(() -> prepareForUpdate());
    }

    /**
     * Returns whether performUpdate should run, paired with the stored platform. With nothing
     * stored it returns (true, null) without downloading. The prepare folder is cleared unless a
     * pending rifle scope update still needs its files.
     */
    @SuppressWarnings("squid:S3776")
    private synchronized Pair<Boolean, ProductPlatform> prepareForUpdate() throws IOException {
        // Becomes true when either check finds a package, but it is recomputed from
        // availableUpdate after the try block.
        boolean updateAvailable = false;

        ProductPlatformRepository productPlatformRepository = persistenceModule.getProductPlatformRepository();
        ProductPlatform currentUpdateData = productPlatformRepository.read(true);
        BaseUserSettings currentUserSettings = userSettingsManager.load();

        try {
            final File prepareFolder = new File(fileHelper.getInternalFileDir() +
                    File.separator + "data_update_prepare");
            // The prepare folder survives only while the pending package has a scope list, because
            // performUpdate still has to stage those downloaded files.
            if (prepareFolder.exists() &&
                    (availableUpdate == null || availableUpdate.getRifleScopeDatabase() == null)) {
                fileHelper.delete(prepareFolder);
            }
            // The folder clearing above has already happened by the time this early return is
            // taken.
            if (currentUpdateData == null) {
                //no data present yet
                return new Pair<>(true, null);
            }

            // The checks start from the stored dates, but each is raised to the pending package's
            // date when that is newer. For example, stored date D and pending date D plus one day
            // means the web client is asked only for data newer than D plus one day.
            Date currentReleaseDateAmmunition = currentUpdateData.getReleaseDateAmmunition();
            Date currentReleaseDateRifleScopes = currentUpdateData.getReleaseDateRifleScopes();
            //save changes in a ProductPlatform
            final ProductPlatform updatePlatform = new ProductPlatform();

            //use the already downloaded update if it is newer
            if (availableUpdate != null && availableUpdate.getReleaseDateAmmunition() != null &&
                    (currentReleaseDateAmmunition == null ||
                            availableUpdate.getReleaseDateAmmunition().after(currentReleaseDateAmmunition))) {
                Log.v(this, "taking already downloaded ammunition package for update check");
                currentReleaseDateAmmunition = availableUpdate.getReleaseDateAmmunition();
            }

            Log.v(this, String.format("Starting ammunition update check. current release date: %s", currentReleaseDateAmmunition));

            // A null result or a null vendor list means nothing newer is available for that date.
            final AmmunitionUpdateData ammunitionUpdate = this.webClient.retrieveAmmunitionDataUpdate(currentReleaseDateAmmunition);

            if (ammunitionUpdate != null && ammunitionUpdate.getAmmunitionVendors() != null) {
                updateAvailable = true;
                Log.v(this, String.format("ammunition update available. update release date: %s", ammunitionUpdate.getReleaseDate()));
                updatePlatform.setAmmunitionDatabase(ammunitionUpdate.getAmmunitionVendors());
                updatePlatform.setReleaseDateAmmunition(ammunitionUpdate.getReleaseDate());
            } else {
                Log.v(this, "no ammunition update available.");
            }


            //use the already downloaded update if it is newer
            if (availableUpdate != null && availableUpdate.getReleaseDateRifleScopes() != null &&
                    (currentReleaseDateRifleScopes == null ||
                            availableUpdate.getReleaseDateRifleScopes().after(currentReleaseDateRifleScopes))) {
                Log.v(this, "taking already downloaded rifle scope package for update check");
                currentReleaseDateRifleScopes = availableUpdate.getReleaseDateRifleScopes();
            }

            Log.v(this, String.format("Starting rifle scope update check. current release date: %s", currentReleaseDateRifleScopes));

            // Scope files for this request are downloaded into prepareFolder, which was emptied
            // above unless a pending rifle scope update still needs its files.
            final RifleScopeUpdateData riflescopeUpdate = this.webClient.retrieveRifleScopeDataUpdate(currentReleaseDateRifleScopes, currentUserSettings.getDeviceDataRecordType() == DataRecordType.SOA, prepareFolder);

            // Same rule for scopes: a null result or a null scope list means no newer scopes.
            if (riflescopeUpdate != null && riflescopeUpdate.getRifleScopes() != null) {
                updateAvailable = true;
                Log.v(this, String.format("rifle scope update available. update release date: %s", riflescopeUpdate.getReleaseDate()));
                updatePlatform.setRifleScopeDatabase(riflescopeUpdate.getRifleScopes());
                updatePlatform.setReleaseDateRifleScopes(riflescopeUpdate.getReleaseDate());
                // The package records the device region so performUpdate and later comparisons
                // know which scope set it holds.
                updatePlatform.setIsSOA(currentUserSettings.getDeviceDataRecordType() == DataRecordType.SOA);
            } else {
                Log.v(this, "no rifleScope update available.");
            }


            // When at least one catalogue was found, the new package replaces the pending one
            // whole; otherwise the earlier pending package stays.
            if (updateAvailable) {
                availableUpdate = updatePlatform;
            }

        } catch (Exception e) {
            Log.e(this, "error while preparing update", e);
            throw e;
        }

        // True whenever any package is pending, including one kept from an earlier call with
        // nothing new found now.
        updateAvailable = availableUpdate != null ? true : false;

        // A mismatch between the stored region flag and the current database record type reports
        // an update so that performUpdate can run the region switch.
        final boolean dataTypeSelectionChanged = currentUpdateData.getIsSOA() != currentUserSettings.getCurrentDatabaseDataRecordType().equals(DataRecordType.SOA) ? true : false;

        // The stored record, not the pending package, is returned as the second value.
        return new Pair<>(updateAvailable || dataTypeSelectionChanged, currentUpdateData);
    }

    /**
     * Linear search by external id through every manufacturer's ammunition. It returns false for a
     * null ammunition, a null package or a missing ammunition list. Each manufacturer is expected
     * to have a non-null ammunition list, and each entry a non-null external id.
     */
    private boolean updateContainsAmmunition(ProductPlatform productPlatformUpdate, final Ammunition ammunition) {
        if (ammunition != null
                && productPlatformUpdate != null
                && productPlatformUpdate.getAmmunitionDatabase() != null) {
            for (AmmunitionManufacturer manufacturer : productPlatformUpdate.getAmmunitionDatabase()) {
                for (Ammunition innerAmmunition : manufacturer.getAmmunition()) {
                    if (innerAmmunition.getExternalId().equals(ammunition.getExternalId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Linear search by external id through the package's scope list. It returns false for a null
     * scope, a null package or a missing list. Each package scope is expected to have a non-null
     * external id.
     */
    private boolean updateContainsScope(ProductPlatform productPlatformUpdate, final RifleScope rifleScope) {
        if (rifleScope != null &&
                productPlatformUpdate != null &&
                productPlatformUpdate.getRifleScopeDatabase() != null) {
            for (RifleScope scope : productPlatformUpdate.getRifleScopeDatabase()) {
                if (scope.getExternalId().equals(rifleScope.getExternalId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Manufacturer names are compared ignoring case, so a stored name that differs only in letter
     * case still counts as present. A null name never matches, because equalsIgnoreCase returns
     * false for null.
     */
    private boolean updateContainsManufacturer(ProductPlatform productPlatformUpdate, final String manufacturerName) {
        if (productPlatformUpdate != null &&
                productPlatformUpdate.getAmmunitionDatabase() != null) {
            for (AmmunitionManufacturer manufacturer : productPlatformUpdate.getAmmunitionDatabase()) {
                if (manufacturer.getName().equalsIgnoreCase(manufacturerName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
