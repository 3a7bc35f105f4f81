/*
 * Runs the catalogue update end to end against a local web service started on a free port.
 * Preferences point the endpoint and the credentials at that service, and a freshly reset
 * ApplicationController supplies the persistence module and the update manager. One test drives
 * UpdateServiceImpl by intents and waits on its state stream through send, checking stored
 * catalogue contents and release dates after each step. The other calls the update manager
 * directly and shows that an authentication error or an unreachable server leaves the installed
 * initial catalogue unchanged. Teardown stops the server, closes the database and drops the
 * controller singleton, so the next test starts clean.
 */
package com.pelberio.mobileballistics.business.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.business.update.UpdateService.State;
import com.pelberio.shared.models.Reticle;
import com.pelberio.shared.models.RifleScope;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

import standin.webservice.WebServiceStandIn;

/**
 * The catalogue update as ApplicationController wires it, against the web service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerImplTest {

    /**
     * Release dates of the initial and the newer catalogue, compared with those stored in the
     * product platform.
     */
    private static final Date INITIAL_RELEASE = new Date(1768435200000L);
    private static final Date NEWER_RELEASE = new Date(1772409600000L);

    private PersistenceModule persistence;
    private UpdateManager updateManager;
    private WebServiceStandIn webService;

    @Before
    public void setUp() {
        // Port 0 lets the system choose a free port, and the real port is read back with getPort
        // to build the endpoint.
        webService = WebServiceStandIn.start(0, new File("stubs/webservice"), "user", "secret");
        Preferences.WEB_SERVICE_ENDPOINT = "http://127.0.0.1:" + webService.getPort() + "/mvc/Export/";
        Preferences.WEB_SERVICE_USERNAME = "user";
        Preferences.WEB_SERVICE_PASSWORD = "secret";

        // Preferences are static and must be set before the controller is built; resetInstance
        // drops any controller a previous test created, so getInstance builds a new one with these
        // values.
        BaseApplicationController.resetInstance();
        ApplicationController controller = ApplicationController.getInstance(RuntimeEnvironment.getApplication());
        persistence = controller.getPersistenceModule();
        updateManager = controller.getUpdateManager();
    }

    @After
    public void tearDown() {
        webService.stop();
        persistence.teardown();
        // Without this, the next getInstance could return the controller whose database was just
        // torn down.
        BaseApplicationController.resetInstance();
    }

    @Test
    public void serviceImportsTheInitialCatalogueThenInstallsTheNewerRelease() {
        // Robolectric creates the service and calls onCreate; send then delivers each action
        // through onStartCommand.
        UpdateServiceImpl service = Robolectric.buildService(UpdateServiceImpl.class).create().get();

        // First start: nothing stored, so the initial catalogue from the assets is installed and
        // the check that follows finds the web service's newer release.
        send(service, "ACTION_PREPARE_UPDATE", State.READY_TO_INSTALL_INITIAL);
        // Ends in READY_TO_INSTALL, the state in which the newer release can be installed.
        send(service, "ACTION_INSTALL_UPDATE", State.READY_TO_INSTALL);
        assertEquals(3, persistence.getAmmunitionManufacturerRepository().readAll(false).size());
        assertNotNull(persistence.getAmmunitionRepository().read(2002, false));
        assertEquals(7, persistence.getRifleScopeRepository().readAll(true).size());
        // Scope 204 is absent here; it is what the newer release adds.
        assertNull(persistence.getRifleScopeRepository().read(204, false));
        assertEquals(13, persistence.getTargetTypeRepository().readAll(true).size());
        // Reticle images of the initial catalogue must exist as files on disk.
        assertReticleImagesExist(persistence.getRifleScopeRepository().read(101, false));
        assertEquals(INITIAL_RELEASE, persistence.getProductPlatformRepository().read(false).getReleaseDateRifleScopes());

        BallisticConfiguration configuration = new BallisticConfiguration();
        configuration.selectDatabaseAmmunition(persistence.getAmmunitionRepository().read(2002, false));
        // A stored configuration that uses ammunition 2002, which the newer release no longer
        // contains.
        long configurationId = persistence.getConfigurationRepository().create(configuration).getId();

        send(service, "ACTION_INSTALL_UPDATE", State.IDLE);
        RifleScope added = persistence.getRifleScopeRepository().read(204, false);
        assertEquals("Falkner 2-12x42 BT", added.getName());
        assertReticleImagesExist(added);
        // The newer release drops ammunition 2002, and the configuration that used it is deleted
        // along with it.
        assertNull(persistence.getAmmunitionRepository().read(2002, false));
        assertNull(persistence.getConfigurationRepository().read(configurationId));
        ProductPlatform platform = persistence.getProductPlatformRepository().read(false);
        assertEquals(NEWER_RELEASE, platform.getReleaseDateAmmunition());
        assertEquals(NEWER_RELEASE, platform.getReleaseDateRifleScopes());

        // The stored release is the newest: a second check finds nothing.
        send(service, "ACTION_PREPARE_UPDATE", State.IDLE);
    }

    @Test
    public void anErrorStatusOrNoServerLeavesTheDataAsItWas() {
        // With nothing stored, the first check reports an update and performUpdate installs the
        // initial catalogue; the asserts at the end show the data still at INITIAL_RELEASE.
        assertTrue(updateManager.prepareUpdate().blockingGet().first);
        updateManager.performUpdate(null).blockingAwait();

        // 401: the credentials are wrong.
        Preferences.WEB_SERVICE_PASSWORD = "wrong";
        assertFalse(updateManager.prepareUpdate().blockingGet().first);
        updateManager.performUpdate(null).blockingAwait();
        // With the server stopped, the check cannot connect and again reports no update.
        webService.stop();
        assertFalse(updateManager.prepareUpdate().blockingGet().first);
        updateManager.performUpdate(null).blockingAwait();

        assertNotNull(persistence.getAmmunitionRepository().read(2002, false));
        assertNull(persistence.getRifleScopeRepository().read(204, false));
        ProductPlatform platform = persistence.getProductPlatformRepository().read(false);
        assertEquals(INITIAL_RELEASE, platform.getReleaseDateAmmunition());
        assertEquals(INITIAL_RELEASE, platform.getReleaseDateRifleScopes());
    }

    /**
     * Sends the action and waits until the service has left the state it was in and reached the
     * expected one.
     */
    private static void send(UpdateServiceImpl service, String action, State expected) {
        // skip(1) drops the first emission, so a stream that hands a new subscriber its current
        // state cannot end the wait at once; the timeout keeps a state that is never reached from
        // hanging the test.
        Single<State> reached = service.getStateStream().skip(1).filter(state -> state == expected)
                .firstOrError().timeout(60, TimeUnit.SECONDS).cache();
        // Subscribing before onStartCommand catches states emitted while the action runs; cache
        // lets blockingGet see that same result without a second subscription, and the empty
        // callback handles an error that blockingGet then rethrows.
        reached.subscribe((state, error) -> { });
        service.onStartCommand(new Intent(action), 0, 1);
        reached.blockingGet();
    }

    private static void assertReticleImagesExist(RifleScope rifleScope) {
        for (Reticle reticle : rifleScope.getReticles()) {
            // The path is the failure message, naming the missing file.
            assertTrue(reticle.getImagePath(), new File(reticle.getImagePath()).isFile());
            assertTrue(reticle.getPreviewImagePath(), new File(reticle.getPreviewImagePath()).isFile());
        }
    }
}
