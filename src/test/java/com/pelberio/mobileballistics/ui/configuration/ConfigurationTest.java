/*
 * Drives the configuration screens under Robolectric, starting from the welcome screen. Each test
 * starts the app through AppLauncher on the metric catalogue and taps New configuration. A
 * preparation then changes the stored current configuration, and the overview activity is built by
 * hand from the intent that tap started. Detail screens are built the same way from the intent a
 * row tap starts. Every built screen goes into screens, so tearDown can finish and destroy them
 * newest first and then shut the app down. Assertions read both the shown texts and what the
 * configuration repository holds.
 */
package com.pelberio.mobileballistics.ui.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import at.solvonex.mobile.csslib.utils.SafeConsumer;

import com.pelberio.mobileballistics.AppLauncher;
import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.configuration.navigation.detail.ConfigScreenDetailActivity;
import com.pelberio.mobileballistics.ui.configuration.navigation.overview.ConfigScreenOverviewActivity;
import com.pelberio.mobileballistics.ui.home.MainActivity;
import com.pelberio.mobileballistics.ui.result.ResultScreenActivity;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The configuration screens from the app's start: the overview with its navigation list, the
 * detail screens of the rifle scope, sight height, conditions and zero range, and the save.
 */
@RunWith(RobolectricTestRunner.class)
// A phone tall enough for the whole navigation list.
@Config(qualifiers = "w400dp-h1000dp")
public class ConfigurationTest {

    private static final String RIFLE_SCOPE = "Rifle scope";
    private static final String SIGHT_HEIGHT = "Sight height";
    private static final String AMMUNITION = "Ammunition";
    private static final String CONDITIONS = "Conditions";
    private static final String ZERO_RANGE = "Zero range";

    /**
     * Created anew for each test in setUp; settle and shutDown go through it.
     */
    private AppLauncher host;
    private ActivityController<MainActivity> main;
    /**
     * Every activity this test builds, oldest first; tearDown walks it backwards so later screens
     * end before the ones that opened them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        host = new AppLauncher();
        // Each test begins on the main activity with the metric system, which is why values read
        // back as cm, m and °C.
        main = host.startOnInitialCatalogue(MeasurementSystem.METRIC);
    }

    @After
    public void tearDown() {
        // Newest first: a detail screen is finished and destroyed before the overview under it.
        for (int i = screens.size() - 1; i >= 0; i--) {
            // Finishing first makes close pass its isFinishing check, so close destroys every
            // screen left, even ones the test never finished.
            screens.get(i).get().finish();
            close(screens.get(i));
        }
        host.shutDown(main);
    }

    @Test
    public void newConfigurationShowsEachPartWithItsValueAndWarnsOfTheMissingOnes() {
        // An empty preparation leaves the new configuration as the welcome screen created it.
        final Activity overview = newConfiguration(configuration -> { }).get();

        final List<String> titles = new ArrayList<>();
        // Only rows the RecyclerView has laid out are read, which is why the class config asks for
        // a tall screen.
        for (View row : rows(overview)) {
            titles.add(text(row, R.id.tvTitle));
        }
        // newConfiguration waits for six rows; only the first five are the parts checked here.
        assertEquals(Arrays.asList(RIFLE_SCOPE, SIGHT_HEIGHT, AMMUNITION, CONDITIONS, ZERO_RANGE), titles.subList(0, 5));
        assertEquals("5 cm", text(row(overview, SIGHT_HEIGHT), R.id.etValue));
        assertEquals("0 m, 1013.25 mbar, 78 %, 15 °C", text(row(overview, CONDITIONS), R.id.etValue));
        assertEquals("100 m", text(row(overview, ZERO_RANGE), R.id.etValue));
        // A new configuration has no rifle scope and no ammunition, so only these two rows show
        // the warning icon.
        assertTrue(warns(overview, RIFLE_SCOPE));
        assertTrue(warns(overview, AMMUNITION));
        assertFalse(warns(overview, SIGHT_HEIGHT) || warns(overview, CONDITIONS) || warns(overview, ZERO_RANGE));
        // Incomplete: the warning is shown and the save button is not.
        assertTrue(overview.findViewById(R.id.tvConfigNavigationWarning).isShown());
        assertFalse(overview.findViewById(R.id.button).isShown());
    }

    @Test
    public void rifleScopeChosenFromTheCatalogueIsShownAndStored() {
        final Activity overview = newConfiguration(configuration -> { }).get();
        final ActivityController<ConfigScreenDetailActivity> detail = openDetail(overview, RIFLE_SCOPE);
        // Turning the device builds the list again.
        detail.recreate();
        final RecyclerView list = detail.get().findViewById(R.id.rvRifleScopes);
        // Waits up to 20 s for the rebuilt list to hold seven rifle scopes; the count is what the
        // catalogue lists.
        assertTrue(host.settle(() -> list.getChildCount() == 7, 20_000));

        // Clicks every laid-out row whose title matches, so the list must show the wanted scope
        // among its seven rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Alpin 2-12x50".equals(text(list.getChildAt(i), R.id.tvTitle))) {
                list.getChildAt(i).performClick();
            }
        }
        // The condition never holds, so this call only waits; its result is dropped.
        host.settle(() -> false, 200);

        assertTrue(detail.get().isFinishing());
        assertEquals("Alpin 2-12x50", text(row(overview, RIFLE_SCOPE), R.id.etValue));
        assertFalse(warns(overview, RIFLE_SCOPE));
        // The stored scope's external id must be 101, the id that completeWithScopeAndAmmunition
        // also reads from the catalogue.
        assertEquals(101, (int) current().getSelectedRifleScope().getExternalId());
    }

    @Test
    public void sightHeightIsSavedOnConfirmOnlyWhileInItsRange() {
        final Activity overview = newConfiguration(configuration -> { }).get();
        final ActivityController<ConfigScreenDetailActivity> detail = openDetail(overview, SIGHT_HEIGHT);
        final View sightHeight = detail.get().findViewById(R.id.sightHeight);
        // The field starts at 5, the same value the overview row shows as 5 cm.
        assertEquals("5", text(sightHeight, R.id.etValue));

        enter(sightHeight, "25");
        // 25 lies above the range 1 to 20, so the error text appears and the toolbar's confirm
        // item is disabled.
        assertEquals("Enter a value from 1 to 20.", text(sightHeight, R.id.valueValidationError));
        assertTrue(sightHeight.findViewById(R.id.valueValidationError).isShown());
        assertFalse(confirmItemEnabled(detail.get()));
        // Tapping the disabled item does nothing: the screen stays open.
        confirm(detail);
        assertFalse(detail.get().isFinishing());
        // Nothing was stored: the 5 shown so far is not a stored sight height, and the rejected 25
        // was never written.
        assertNull(current().getRifleScopeMount().getSightHeightCentimeters());

        // 4.5 lies in 1 to 20, so the error hides and confirm turns on again.
        enter(sightHeight, "4.5");
        assertFalse(sightHeight.findViewById(R.id.valueValidationError).isShown());
        assertTrue(confirmItemEnabled(detail.get()));
        confirm(detail);

        assertTrue(detail.get().isFinishing());
        assertEquals("4.5 cm", text(row(overview, SIGHT_HEIGHT), R.id.etValue));
        // compareTo checks the number alone, so 4.5 and 4.50 both pass where equals would compare
        // the scale too.
        assertEquals(0, new BigDecimal("4.5").compareTo(current().getRifleScopeMount().getSightHeightCentimeters()));
    }

    @Test
    public void conditionsAreSavedOnConfirm() {
        final Activity overview = newConfiguration(configuration -> { }).get();
        final ActivityController<ConfigScreenDetailActivity> detail = openDetail(overview, CONDITIONS);

        // Each condition field is its own input view holding an etValue; enter writes into that
        // view.
        enter(detail.get().findViewById(R.id.seaLevel), "800");
        enter(detail.get().findViewById(R.id.airPressure), "920");
        enter(detail.get().findViewById(R.id.humidity), "40");
        enter(detail.get().findViewById(R.id.temperature), "-5");
        confirm(detail);

        assertEquals("800 m, 920 mbar, 40 %, -5 °C", text(row(overview, CONDITIONS), R.id.etValue));
        assertEquals(40, (int) current().getExternalConditions().getHumidityPercentage());
        // The temperature is stored in Fahrenheit: -5 °C × 9/5 + 32 = 23 °F.
        assertEquals(0, new BigDecimal("23").compareTo(current().getExternalConditions().getTemperatureFahrenheit()));
    }

    @Test
    public void zeroRangeIsEnteredOrCalculatedAsTheMostRecommendedDistance() {
        // Scope 101 and ammunition 2001 complete the configuration, so a most recommended distance
        // can be calculated.
        final Activity overview = newConfiguration(this::completeWithScopeAndAmmunition).get();
        ActivityController<ConfigScreenDetailActivity> detail = openDetail(overview, ZERO_RANGE);
        enter(detail.get().findViewById(R.id.zeroRangeDistance), "150");
        confirm(detail);
        assertEquals("150 m", text(row(overview, ZERO_RANGE), R.id.etValue));

        // A fresh detail screen is opened, since confirm closed the last one.
        detail = openDetail(overview, ZERO_RANGE);
        final View distance = detail.get().findViewById(R.id.zeroRangeDistance);
        ((CompoundButton) detail.get().findViewById(R.id.swMostRecommendedDistance)).setChecked(true);
        // With the switch on, the distance field is disabled; it is filled with the calculated
        // distance instead.
        assertFalse(distance.findViewById(R.id.etValue).isEnabled());
        // Waits up to 20 s for the calculation to replace the 150 the field held before.
        assertTrue(host.settle(() -> !"150".equals(text(distance, R.id.etValue)), 20_000));
        final String mostRecommendedDistance = text(distance, R.id.etValue);
        confirm(detail);

        assertEquals(mostRecommendedDistance + " m, most recommended distance", text(row(overview, ZERO_RANGE), R.id.etValue));
        assertTrue(current().getZeroRangeSettings().getIdentifyMRD());
        // The entered 150 stays as the zero range setting; the calculated distance is stored apart
        // from it.
        assertEquals(0, new BigDecimal("150").compareTo(current().getZeroRangeSettings().getDistanceMeters()));
        // The overwritten range is rounded half up to whole meters to match the shown text, e.g.
        // 212.5 becomes "213".
        assertEquals(mostRecommendedDistance, current().getOverwrittenZeroRangeMeters().setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    @Test
    public void mostRecommendedDistanceIsCalculatedOnceTheConfigurationIsComplete() {
        final Activity overview = newConfiguration(configuration -> {
            completeWithScopeAndAmmunition(configuration);
            // The preparation first completes the configuration and then removes the scope, so
            // only the scope is missing.
            configuration.setSelectedRifleScope(null);
        }).get();
        final ActivityController<ConfigScreenDetailActivity> detail = openDetail(overview, ZERO_RANGE);
        ((CompoundButton) detail.get().findViewById(R.id.swMostRecommendedDistance)).setChecked(true);
        confirm(detail);
        // Without a rifle scope there is nothing to calculate yet.
        assertEquals("100 m, most recommended distance", text(row(overview, ZERO_RANGE), R.id.etValue));

        final ActivityController<ConfigScreenDetailActivity> rifleScopes = openDetail(overview, RIFLE_SCOPE);
        final RecyclerView list = rifleScopes.get().findViewById(R.id.rvRifleScopes);
        // Waits for the catalogue rows to load, then picks whatever scope is listed first.
        assertTrue(host.settle(() -> list.getChildCount() > 0, 20_000));
        list.getChildAt(0).performClick();

        // Choosing a scope completes the configuration, and the stored calculated distance
        // appears.
        assertTrue(host.settle(() -> current().getOverwrittenZeroRangeMeters() != null, 20_000));
        // The overview row then shows a distance other than the 100 m default.
        assertTrue(host.settle(() -> !text(row(overview, ZERO_RANGE), R.id.etValue).startsWith("100 m"), 5_000));
    }

    @Test
    public void saveStoresTheCompletedConfigurationAndOpensTheResultScreen() {
        // Scope 101 and ammunition 2001 make the configuration complete, so the warning hides and
        // the save button can be tapped.
        final ActivityController<ConfigScreenOverviewActivity> overview = newConfiguration(this::completeWithScopeAndAmmunition);
        assertFalse(overview.get().findViewById(R.id.tvConfigNavigationWarning).isShown());

        overview.get().findViewById(R.id.button).performClick();
        // Gives the save up to 200 ms before the store and the started intent are checked.
        host.settle(() -> false, 200);

        assertTrue(current().getCompleted());
        final Intent started = shadowOf(overview.get()).getNextStartedActivity();
        // The save starts the result screen; only the intent is checked, and the screen itself is
        // never built.
        assertEquals(ResultScreenActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    public void onTabletsTheDetailIsBesideTheListAndSavesAtOnce() {
        // The class config is overridden with a wide 800 dp screen, where the overview lays out
        // its detail container.
        final Activity overview = newConfiguration(configuration -> { }).get();
        row(overview, SIGHT_HEIGHT).performClick();
        host.settle(() -> false, 200);

        // No activity was started: the detail is shown in flDetailScreenContainer inside the
        // overview.
        assertNull(shadowOf(overview).getNextStartedActivity());
        final ViewGroup detailContainer = overview.findViewById(R.id.flDetailScreenContainer);
        // The input is looked up inside the container, since the detail's views belong to the
        // overview here.
        enter(detailContainer.findViewById(R.id.sightHeight), "6");

        // The row and the store change right after entering a value, with no confirm step.
        assertEquals("6 cm", text(row(overview, SIGHT_HEIGHT), R.id.etValue));
        assertEquals(0, new BigDecimal("6").compareTo(current().getRifleScopeMount().getSightHeightCentimeters()));
    }

    /**
     * Welcome screen, "New configuration": the overview of the new configuration, which the
     * preparation may change before the overview opens.
     */
    private ActivityController<ConfigScreenOverviewActivity> newConfiguration(SafeConsumer<BallisticConfiguration> preparation) {
        // Taps the welcome button and keeps the intent it started; Robolectric does not open the
        // next activity by itself.
        main.get().findViewById(R.id.btWelcomeScreenNewConfiguration).performClick();
        final Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ConfigScreenOverviewActivity.class.getName(), intent.getComponent().getClassName());
        // The tap has already made a current configuration in the repository; it is changed and
        // saved before the overview reads it.
        final BallisticConfiguration configuration = current();
        preparation.accept(configuration);
        persistence().getConfigurationRepository().save(configuration);

        final ActivityController<ConfigScreenOverviewActivity> overview = Robolectric.buildActivity(ConfigScreenOverviewActivity.class, intent).setup();
        screens.add(overview);
        // Waits up to 20 s until all six navigation rows are laid out, so row lookups cannot miss
        // one.
        assertTrue(host.settle(() -> rows(overview.get()).size() == 6, 20_000));
        return overview;
    }

    private void completeWithScopeAndAmmunition(BallisticConfiguration configuration) {
        // Both reads look up the catalogue by external id; the rifle scope is 101 and the
        // ammunition 2001.
        configuration.setSelectedRifleScope(persistence().getRifleScopeRepository().read(101, false));
        configuration.selectDatabaseAmmunition(persistence().getAmmunitionRepository().read(2001, false));
    }

    /**
     * Taps the row: its detail screen opens.
     */
    private ActivityController<ConfigScreenDetailActivity> openDetail(Activity overview, String title) {
        row(overview, title).performClick();
        // Fails here if the tap started no activity, as it does on a wide screen where the detail
        // opens in place.
        final Intent intent = shadowOf(overview).getNextStartedActivity();
        assertNotNull(intent);
        final ActivityController<ConfigScreenDetailActivity> detail = Robolectric.buildActivity(ConfigScreenDetailActivity.class, intent).setup();
        screens.add(detail);
        // Lets the new detail screen load its values before the test reads them.
        host.settle(() -> false, 200);
        return detail;
    }

    /**
     * Ends a finished screen as the system would. The detail fragments are shared instances, shown
     * again only once the screen that showed them is gone.
     */
    private void close(ActivityController<?> screen) {
        // Screens still running and screens already destroyed are left alone; only finished ones
        // that are still alive are ended.
        if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
            screen.pause().stop().destroy();
        }
    }

    private void enter(View input, String value) {
        ((EditText) input.findViewById(R.id.etValue)).setText(value);
        // Gives text watchers and validation up to 100 ms to update the screen.
        host.settle(() -> false, 100);
    }

    private void confirm(ActivityController<ConfigScreenDetailActivity> detail) {
        // Clicks the confirm item even when it is disabled, so a test can check that nothing
        // happens.
        shadowOf(detail.get()).clickMenuItem(R.id.menuConfirmWhite);
        host.settle(() -> false, 200);
        // A detail that finished on confirm is destroyed at once, so the next openDetail can show
        // the shared fragments again.
        close(detail);
    }

    private boolean confirmItemEnabled(Activity detail) {
        // Reads the item from the screen's Toolbar menu, where the confirm item lives.
        return ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuConfirmWhite).isEnabled();
    }

    private static List<View> rows(Activity overview) {
        final RecyclerView list = overview.findViewById(R.id.rvConfigNavigation);
        final List<View> rows = new ArrayList<>();
        // Only rows currently laid out as children are returned, not every item of the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static View row(Activity overview, String title) {
        for (View row : rows(overview)) {
            if (title.equals(text(row, R.id.tvTitle))) {
                return row;
            }
        }
        // A missing row fails the test at once instead of returning null.
        throw new AssertionError("No row " + title);
    }

    private static boolean warns(Activity overview, String title) {
        return row(overview, title).findViewById(R.id.ivWarningIcon).getVisibility() == View.VISIBLE;
    }

    private static String text(View view, int id) {
        final TextView textView = view.findViewById(id);
        // Gives null when the view has no child with this id.
        return textView == null ? null : textView.getText().toString();
    }

    private BallisticConfiguration current() {
        // Asks the repository on each call rather than keeping an object, so each assertion reads
        // the configuration as it is at that moment.
        return persistence().getConfigurationRepository().getCurrentConfiguration();
    }

    private static PersistenceModule persistence() {
        return controller().getPersistenceModule();
    }

    private static ApplicationController controller() {
        // The application controller for Robolectric's application; persistence comes from it.
        return ApplicationController.getInstance(RuntimeEnvironment.getApplication());
    }
}
