/*
 * Starts the whole app through the launcher against a local web service and checks what home shows
 * after the update step at start. The first start imports the initial catalogue under a progress
 * dialog. A later start with the right password installs the service's newer release. Settings
 * changes show up in home's list and survive a restart. The setup only points the app's
 * preferences at the service with a wrong password; each test calls startApp itself and may shut
 * the app down and call it again to start anew, and host and activity hold the latest launch,
 * which tearDown shuts down.
 */
package com.pelberio.mobileballistics.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelberio.mobileballistics.AppLauncher;
import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.shared.business.usersettings.DataRecordType;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigDecimal;

import standin.webservice.WebServiceStandIn;

/**
 * The app's start through the launcher: the update service, home's welcome screen and list, and
 * the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private WebServiceStandIn webService;
    /**
     * Replaced by each startApp, so tearDown closes only the last launch; the tests shut down
     * earlier launches themselves.
     */
    private AppLauncher host;
    private ActivityController<MainActivity> activity;

    @Before
    public void setUp() {
        // Port 0 is given, and the port in use is read back for the endpoint.
        webService = WebServiceStandIn.start(0, new File("stubs/webservice"), "user", "secret");
        Preferences.WEB_SERVICE_ENDPOINT = "http://127.0.0.1:" + webService.getPort() + "/mvc/Export/";
        Preferences.WEB_SERVICE_USERNAME = "user";
        // Refused until a test gives the right password: no newer release.
        Preferences.WEB_SERVICE_PASSWORD = "wrong";
    }

    @After
    public void tearDown() {
        // Every test calls startApp, so host and activity are set by now.
        host.shutDown(activity);
        webService.stop();
    }

    @Test
    public void firstStartImportsTheInitialCatalogueUnderTheProgressDialogThenWelcomes() {
        startApp();

        assertNotNull(activity.get().findViewById(R.id.btWelcomeScreenNewConfiguration));
        // The latest dialog is the import's dialog; it is checked afterwards, since startApp
        // returns only once home is shown.
        final Dialog progressDialog = ShadowDialog.getLatestDialog();
        assertEquals("Updating the catalogue",
                ((TextView) progressDialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // By the time home is shown the import is done and the dialog dismissed.
        assertFalse(progressDialog.isShowing());
        // The first import, with the update refused, leaves seven rifle scopes.
        assertEquals(7, persistence().getRifleScopeRepository().readAll(true).size());
    }

    @Test
    public void laterStartWithTheWebServiceInstallsItsNewerRelease() {
        startApp();
        // With the wrong password the update was refused, so rifle scope 204 is not in the
        // catalogue.
        assertNull(persistence().getRifleScopeRepository().read(204, false));
        // The first launch is closed before the second, so only one app instance runs at a time.
        host.shutDown(activity);

        // With the right password the next start's request is accepted and the newer release is
        // installed.
        Preferences.WEB_SERVICE_PASSWORD = "secret";
        startApp();

        assertEquals("Falkner 2-12x42 BT", persistence().getRifleScopeRepository().read(204, false).getName());
        // The release adds scope 204 but brings no ammunition 2002.
        assertNull(persistence().getAmmunitionRepository().read(2002, false));
    }

    @Test
    public void savedConfigurationIsListedInTheUnitSystemChosenInTheSettings() {
        startApp();
        // Saved straight into the repository after home is shown, so the list picks it up only
        // when home returns to the front in chooseUnitSystem.
        final BallisticConfiguration configuration = new BallisticConfiguration();
        configuration.setCompleted(true);
        configuration.setSelectedRifleScope(persistence().getRifleScopeRepository().read(101, false));
        configuration.selectDatabaseAmmunition(persistence().getAmmunitionRepository().read(2001, false));
        configuration.getZeroRangeSettings().updateDistanceMeters(new BigDecimal(100));
        persistence().getConfigurationRepository().create(configuration);

        // The device is in the United States: imperial until the user chooses otherwise.
        chooseUnitSystem(R.id.btToggleFirst, MeasurementSystem.METRIC);
        final String metricCaption = caption();
        // The caption's lead part depends on the scope and ammunition, so only its end is checked.
        assertTrue(metricCaption, metricCaption.endsWith(", zeroed at 100 m"));

        chooseUnitSystem(R.id.btToggleSecond, MeasurementSystem.IMPERIAL);
        // Only the distance changes: 100 m is 109.36 yd, shown as 109 yd.
        assertEquals(metricCaption.replace("100 m", "109 yd"), caption());
    }

    @Test
    public void countryChosenInTheSettingsIsShownOnTheNextStart() {
        startApp();
        // The device is in the United States; Germany lies in the rest-of-world region.
        final Spinner country = activity.get().findViewById(R.id.spSettingsCountry);
        assertEquals("United States", country.getSelectedItem());
        // Searches every entry for Germany; if it appeared more than once, the last match would be
        // selected.
        for (int position = 0; position < country.getCount(); position++) {
            if ("Germany".equals(country.getItemAtPosition(position))) {
                country.setSelection(position);
            }
        }
        // The condition never holds, so settle runs the full 500 ms and lets the selection be
        // handled and saved before shutdown.
        host.settle(() -> false, 500);
        host.shutDown(activity);

        // A fresh launch reads the country back from the saved settings.
        startApp();

        assertEquals("Germany", ((Spinner) activity.get().findViewById(R.id.spSettingsCountry)).getSelectedItem());
        // Choosing Germany also set the device's data record type to SOA.
        assertEquals(DataRecordType.SOA,
                ApplicationController.getInstance(activity.get()).getUserSettingsManager().load().getDeviceDataRecordType());
    }

    /**
     * Taps the toggle button in the settings; the list shows the change once home comes back to
     * the front.
     */
    private void chooseUnitSystem(int toggleButtonId, MeasurementSystem measurementSystem) {
        // The click saves the unit system at once; the assert checks the saved settings, not the
        // screen.
        activity.get().findViewById(toggleButtonId).performClick();
        assertEquals(measurementSystem,
                ApplicationController.getInstance(activity.get()).getUserSettingsManager().load().getMeasurementSystem());
        // Remembers the fragment shown now, so its replacement can be detected.
        final Fragment shownBefore = homeContent();
        // Takes home through being covered and brought back to the front, when the list shows the
        // change.
        activity.pause().stop().restart().start().resume();
        // Waits up to 20 seconds for a new fragment instance that has its list caption.
        assertTrue(host.settle(() -> homeContent() != shownBefore
                && activity.get().findViewById(R.id.tvListItemWelcomeConfigurationText) != null, 20_000));
    }

    /**
     * Home's content sits two levels deep: the fragment in flMainActivity holds the one in
     * flMainContainer in its own child manager; without the outer fragment this throws a
     * NullPointerException.
     */
    private Fragment homeContent() {
        return activity.get().getSupportFragmentManager().findFragmentById(R.id.flMainActivity)
                .getChildFragmentManager().findFragmentById(R.id.flMainContainer);
    }

    private void startApp() {
        // A new launcher for each start, so a restart does not reuse the previous one.
        host = new AppLauncher();
        activity = host.start();
        // Waits up to 20 seconds for home, a wait that covers the update step at start.
        assertTrue(host.settle(() -> AppLauncher.isHomeShown(activity.get()), 20_000));
    }

    private String caption() {
        return ((TextView) activity.get().findViewById(R.id.tvListItemWelcomeConfigurationText)).getText().toString();
    }

    private PersistenceModule persistence() {
        // Reached through the application object, so it needs no reference to the current
        // activity.
        return ApplicationController.getInstance(RuntimeEnvironment.getApplication()).getPersistenceModule();
    }
}
