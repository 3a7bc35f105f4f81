package com.pelberio.mobileballistics.business.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import at.solvonex.mobile.csslib.helper.DefaultObjectMapper;
import at.solvonex.mobile.csslib.provider.web.DefaultWebDataProvider;

import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.business.usersettings.SharedPrefsUserSettingsManager;
import com.pelberio.mobileballistics.database.DatabaseClient;
import com.pelberio.mobileballistics.database.DatabaseConfig;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.web.WebClientImpl;
import com.pelberio.shared.business.update.BaseUpdateService;
import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.business.update.UpdateService.State;
import com.pelberio.shared.helper.FileHelperImpl;
import com.pelberio.shared.models.Reticle;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.scheduling.SchedulerProvider;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Date;

import standin.webservice.WebServiceStandIn;

/**
 * The catalogue update as ApplicationController wires it, against the web service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerImplTest {

    private static final Date INITIAL_RELEASE = new Date(1768435200000L);
    private static final Date NEWER_RELEASE = new Date(1772409600000L);

    private static DatabaseClient persistence;
    private static UpdateManager updateManager;
    private WebServiceStandIn webService;

    /**
     * UpdateServiceImpl as it will be once ApplicationController is in the build: the same update
     * manager, with the work run on the calling thread.
     */
    public static class TestUpdateService extends BaseUpdateService {
        @Override
        protected UpdateManager getUpdateManager() {
            return updateManager;
        }

        @Override
        protected SchedulerProvider getSchedulerProvider() {
            return new SchedulerProvider() {
                @Override
                public Scheduler getIOScheduler() {
                    return Schedulers.trampoline();
                }

                @Override
                public Scheduler getMainThreadScheduler() {
                    return Schedulers.trampoline();
                }
            };
        }
    }

    @Before
    public void setUp() {
        webService = WebServiceStandIn.start(0, new File("stubs/webservice"), "user", "secret");
        Preferences.WEB_SERVICE_ENDPOINT = "http://127.0.0.1:" + webService.getPort() + "/mvc/Export/";
        Preferences.WEB_SERVICE_USERNAME = "user";
        Preferences.WEB_SERVICE_PASSWORD = "secret";

        Context context = RuntimeEnvironment.getApplication();
        FileHelperImpl fileHelper = new FileHelperImpl(context, DefaultObjectMapper.getInstance());
        persistence = new DatabaseClient(new DatabaseConfig("Ballistics", 8), context);
        persistence.init();
        updateManager = new UpdateManagerImpl(persistence, new WebClientImpl(new DefaultWebDataProvider(), fileHelper, persistence),
                new SharedPrefsUserSettingsManager(context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE)), fileHelper);
    }

    @After
    public void tearDown() {
        webService.stop();
        persistence.teardown();
    }

    @Test
    public void serviceImportsTheInitialCatalogueThenInstallsTheNewerRelease() {
        BaseUpdateService service = Robolectric.buildService(TestUpdateService.class).create().get();

        // First start: nothing stored, so the initial catalogue from the assets is installed and
        // the check that follows finds the web service's newer release.
        assertEquals(State.READY_TO_INSTALL_INITIAL, send(service, "ACTION_PREPARE_UPDATE"));
        assertEquals(State.READY_TO_INSTALL, send(service, "ACTION_INSTALL_UPDATE"));
        assertEquals(3, persistence.getAmmunitionManufacturerRepository().readAll(false).size());
        assertNotNull(persistence.getAmmunitionRepository().read(2002, false));
        assertEquals(7, persistence.getRifleScopeRepository().readAll(true).size());
        assertNull(persistence.getRifleScopeRepository().read(204, false));
        assertEquals(13, persistence.getTargetTypeRepository().readAll(true).size());
        assertReticleImagesExist(persistence.getRifleScopeRepository().read(101, false));
        assertEquals(INITIAL_RELEASE, persistence.getProductPlatformRepository().read(false).getReleaseDateRifleScopes());

        BallisticConfiguration configuration = new BallisticConfiguration();
        configuration.selectDatabaseAmmunition(persistence.getAmmunitionRepository().read(2002, false));
        long configurationId = persistence.getConfigurationRepository().create(configuration).getId();

        assertEquals(State.IDLE, send(service, "ACTION_INSTALL_UPDATE"));
        RifleScope added = persistence.getRifleScopeRepository().read(204, false);
        assertEquals("Falkner 2-12x42 BT", added.getName());
        assertReticleImagesExist(added);
        assertNull(persistence.getAmmunitionRepository().read(2002, false));
        assertNull(persistence.getConfigurationRepository().read(configurationId));
        ProductPlatform platform = persistence.getProductPlatformRepository().read(false);
        assertEquals(NEWER_RELEASE, platform.getReleaseDateAmmunition());
        assertEquals(NEWER_RELEASE, platform.getReleaseDateRifleScopes());

        // The stored release is the newest: a second check finds nothing.
        assertEquals(State.IDLE, send(service, "ACTION_PREPARE_UPDATE"));
    }

    @Test
    public void anErrorStatusOrNoServerLeavesTheDataAsItWas() {
        assertTrue(updateManager.prepareUpdate().blockingGet().first);
        updateManager.performUpdate(null).blockingAwait();

        // 401: the credentials are wrong.
        Preferences.WEB_SERVICE_PASSWORD = "wrong";
        assertFalse(updateManager.prepareUpdate().blockingGet().first);
        updateManager.performUpdate(null).blockingAwait();
        webService.stop();
        assertFalse(updateManager.prepareUpdate().blockingGet().first);
        updateManager.performUpdate(null).blockingAwait();

        assertNotNull(persistence.getAmmunitionRepository().read(2002, false));
        assertNull(persistence.getRifleScopeRepository().read(204, false));
        ProductPlatform platform = persistence.getProductPlatformRepository().read(false);
        assertEquals(INITIAL_RELEASE, platform.getReleaseDateAmmunition());
        assertEquals(INITIAL_RELEASE, platform.getReleaseDateRifleScopes());
    }

    private static State send(BaseUpdateService service, String action) {
        service.onStartCommand(new Intent(action), 0, 1);
        return service.getStateStream().blockingFirst();
    }

    private static void assertReticleImagesExist(RifleScope rifleScope) {
        for (Reticle reticle : rifleScope.getReticles()) {
            assertTrue(reticle.getImagePath(), new File(reticle.getImagePath()).isFile());
            assertTrue(reticle.getPreviewImagePath(), new File(reticle.getPreviewImagePath()).isFile());
        }
    }
}
