/*
 * Opens the result screen on a configuration saved straight into the repository and checks its
 * tabs. It covers which turret tab shows for a scope, the table tab's rows under changed inputs,
 * units and notation, the table's terrain angle kept apart from the reticle's, the turret rings'
 * clicks, the flexible turret's video, and state kept across recreation. Home is started once per
 * test on the initial catalogue in metric units; openResultScreen then saves a current, completed
 * configuration for the given scope and builds the result screen, which the tests close before
 * opening another. Checks read the result grid cell by cell through column and header, and each
 * tab switch, refresh and spinner choice waits in settle for new views, so reads never see the old
 * grid.
 */
package com.pelberio.mobileballistics.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelberio.mobileballistics.AppLauncher;
import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.FullScreenVideoActivity;
import com.pelberio.mobileballistics.ui.home.MainActivity;
import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.mobileballistics.ui.result.table.spinner.SpinnerItem;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The result screen as the configuration overview's save opens it: a complete configuration of
 * the initial catalogue (ammunition 2001, zero 100 m, metric) is the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    /**
     * Rifle scope ids of the initial catalogue: one without a turret, one with a BT turret and one
     * with a BTF turret, as the tabs test shows.
     */
    private static final int SCOPE_WITHOUT_TURRET = 101;
    private static final int SCOPE_BT = 201;
    private static final int SCOPE_BTF = 301;

    // The inputs of the table tab, in the grid's order.
    private static final int TERRAIN_ANGLE = 1;
    private static final int MAX_DISTANCE = 2;
    private static final int WIND_SPEED = 3;
    private static final int INTERVAL = 5;

    private AppLauncher host;
    private ActivityController<MainActivity> home;
    /**
     * Null while no result screen is open, which closeResultScreen relies on.
     */
    private ActivityController<ResultScreenActivity> result;

    @Before
    public void setUp() {
        host = new AppLauncher();
        // Metric units here are what give the table its meters and centimeters.
        home = host.startOnInitialCatalogue(MeasurementSystem.METRIC);
    }

    @After
    public void tearDown() {
        // The result screen is closed first, since it was opened over home.
        closeResultScreen();
        host.shutDown(home);
    }

    @Test
    public void tabsFollowTheTurretTypeOfTheScope() {
        openResultScreen(SCOPE_BT);
        assertTrue(isShown(R.id.ivTabAbsehen));
        assertTrue(isShown(R.id.ivTabBT));
        // The turret tab's title names the scope's turret type.
        assertEquals("BT", tabTitle(R.id.ivTabBT));
        closeResultScreen();

        openResultScreen(SCOPE_BTF);
        assertEquals("BTF", tabTitle(R.id.ivTabBT));
        closeResultScreen();

        openResultScreen(SCOPE_WITHOUT_TURRET);
        assertTrue(isShown(R.id.ivTabAbsehen));
        // Without a turret the tab is removed from the layout, not just hidden.
        assertEquals(View.GONE, result.get().findViewById(R.id.ivTabBT).getVisibility());
    }

    @Test
    public void tableTabComputesTheRowsOfTheInputsInTheChosenUnitAndNotation() {
        openResultScreen(SCOPE_BT);
        showTab(R.id.ivTabTable);
        // Defaults: every 25 m up to 300 m, wind 4 m/s from the side; distance, elevation (cm,
        // clicks), windage (cm).
        assertEquals(4, table().getColumnCount());
        // Steps of 25 m up to 300 m give 300 / 25 = 12 rows, so index 11 is 300 m.
        assertEquals(12, column(0).size());
        assertEquals("300", column(0).get(11));
        // Kept to compare with the value without wind after the inputs change.
        final String windageAt300 = column(3).get(11);

        // The three inputs are committed first, and the rows are rebuilt once by refreshTable.
        enter(INTERVAL, "50");
        enter(MAX_DISTANCE, "400");
        enter(WIND_SPEED, "0");
        refreshTable();
        // Steps of 50 m up to 400 m give eight rows, so index 5 is 300 m.
        assertEquals(Arrays.asList("50", "100", "150", "200", "250", "300", "350", "400"), column(0));
        // With no wind the windage at 300 m is 0, while the default wind gave a value other than
        // 0.
        assertEquals("0", column(3).get(5));
        assertNotEquals("0", windageAt300);

        final String elevationAt300Centimeters = column(1).get(5);
        // choose waits until the grid is rebuilt for the new unit.
        choose(R.id.spinnerUnits, Unit.MOA);
        // The header row's second cell names the elevation unit.
        assertEquals("MOA", header(1));
        final String elevationAt300Moa = column(1).get(5);
        assertNotEquals(elevationAt300Centimeters, elevationAt300Moa);
        choose(R.id.spinnerNotation, Notation.FRACTIONAL);
        // Fractional notation shows a whole number with an optional quarter, half or three-quarter
        // sign, such as 3 ½.
        assertTrue(column(1).get(5), column(1).get(5).matches("\\d+ ?[¼½¾]?"));
    }

    @Test
    public void tableTerrainAngleItemShowsAndEditsTheTablesAngleNotTheReticles() {
        openResultScreen(SCOPE_BT);
        // The provider holds separate terrain angles for the reticle and for the table.
        final BallisticResultProvider provider = result.get().getBallisticResultProvider();
        // The reticle's angle is set to 10 before the table tab opens, so the table input can be
        // shown to ignore it.
        provider.setReticleResultTerrainAngle(new BigDecimal(10));
        showTab(R.id.ivTabTable);
        // Elevation at 300 m on level ground, with the default 25 m steps.
        final String elevationLevel = column(1).get(11);

        assertEquals("0", inputField(TERRAIN_ANGLE).getText().toString());
        enter(TERRAIN_ANGLE, "30");
        // Committing the field sets only the table's angle; the reticle's stays at 10.
        assertEquals(30, provider.getTableResultTerrainAngle().getValue().intValue());
        assertEquals(10, provider.getReticleResultTerrainAngle().getTerrainAngleValue().getValue().intValue());
        // The rows are rebuilt with the angle of 30.
        refreshTable();
        // Shooting at an angle the bullet falls less below the line of sight.
        assertTrue(Double.parseDouble(column(1).get(11)) > Double.parseDouble(elevationLevel));
    }

    @Test
    public void turretTabShowsTheClicksOfItsRingsAndRecalculatesAnEditedDistance() {
        openResultScreen(SCOPE_BT);
        showTurretTab();
        // The zero ring shows the configuration's zero range of 100 m.
        assertEquals("100", distance(R.id.clickZeroRange));
        assertEquals(Arrays.asList("150", "200", "250"), Arrays.asList(distance(R.id.clickOne), distance(R.id.clickTwo), distance(R.id.clickThree)));
        // The table's clicks: 3 at 150 m, 6 at 200 m, 10 at 250 m, 15 at 300 m; each ring counts
        // from the one before.
        assertEquals(Arrays.asList("3 clicks", "3 clicks", "4 clicks"), Arrays.asList(clicks(R.id.clickOne), clicks(R.id.clickTwo), clicks(R.id.clickThree)));

        // Writes the distance into the ring's field directly; the screen recalculates that ring's
        // clicks from the new text.
        setDistance(R.id.clickTwo, "300");
        // Moving ring two to 300 m needs 15 - 3 = 12 clicks beyond ring one at 150 m.
        assertTrue(host.settle(() -> clicks(R.id.clickTwo).equals("12 clicks"), 20_000));
        // A ring never lies before the one above it: the next one moves 50 m beyond.
        assertEquals("350", distance(R.id.clickThree));
    }

    @Test
    public void flexibleTurretHasFourRingsAndItsExplanationPlaysItsVideoFullScreen() {
        openResultScreen(SCOPE_BTF);
        showTurretTab();
        // The flexible turret adds a fourth ring, here at 300 m.
        assertEquals("300", distance(R.id.clickFour));

        result.get().findViewById(R.id.videoViewWrapper).performClick();
        // The tap only requests the video screen; its intent is taken from Robolectric's record of
        // started activities.
        final Intent intent = shadowOf(result.get()).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), intent.getComponent().getClassName());
        // The video is the raw resource btf_web, addressed by package and resource id.
        final String videoPath = "android.resource://com.pelberio.mobileballistics/" + R.raw.btf_web;
        assertEquals(videoPath, intent.getStringExtra(FullScreenVideoActivity.EXTRA_VIDEO_PATH));
        // The video screen is built from that same intent to check that it plays the path it was
        // given.
        final ActivityController<FullScreenVideoActivity> video = Robolectric.buildActivity(FullScreenVideoActivity.class, intent).setup();
        assertEquals(videoPath, shadowOf((VideoView) video.get().findViewById(R.id.videoView)).getVideoPath());
        // Closed here, since tearDown closes only the result screen and home.
        video.pause().stop().destroy();
    }

    @Test
    public void resultAndTabOutliveTheRecreationOfTheScreen() {
        openResultScreen(SCOPE_BT);
        showTab(R.id.ivTabTable);
        // The wind change is committed but not refreshed, so the rows after recreation show
        // whether the input was kept and used.
        enter(WIND_SPEED, "0");

        // recreate destroys and rebuilds the activity, so the test then waits for a filled grid.
        result.recreate();
        assertTrue(host.settle(() -> table() != null && table().getChildCount() > 0, 20_000));
        assertEquals("0", inputField(WIND_SPEED).getText().toString());
        // Row 11 is 300 m under the default steps; its windage is 0 because the wind input
        // survived.
        assertEquals("0", column(3).get(11));
    }

    private void openResultScreen(int rifleScopeId) {
        final BallisticConfiguration configuration = new BallisticConfiguration();
        // Marked current so that the result screen, built without extras, shows this
        // configuration.
        configuration.setCurrent(true);
        configuration.setCompleted(true);
        configuration.setSelectedRifleScope(persistence().getRifleScopeRepository().read(rifleScopeId, false));
        configuration.selectDatabaseAmmunition(persistence().getAmmunitionRepository().read(2001, false));
        configuration.getZeroRangeSettings().updateDistanceMeters(new BigDecimal(100));
        // Saved before the activity is built, so it exists when the screen is set up.
        persistence().getConfigurationRepository().create(configuration);
        result = Robolectric.buildActivity(ResultScreenActivity.class).setup();
        // The condition never holds, so settle runs the full 300 ms and lets the screen's first
        // work run.
        host.settle(() -> false, 300);
    }

    private void showTab(int tabId) {
        result.get().findViewById(tabId).performClick();
        // A tab counts as shown once the result grid has cells; the turret tab has no grid, which
        // is why showTurretTab exists.
        assertTrue(host.settle(() -> table() != null && table().getChildCount() > 0, 20_000));
    }

    private void showTurretTab() {
        result.get().findViewById(R.id.ivTabBT).performClick();
        // The rings beyond the zero range need clicks: shown once they are calculated.
        assertTrue(host.settle(() -> result.get().findViewById(R.id.clickOne) != null && !clicks(R.id.clickOne).equals("0 clicks"), 20_000));
    }

    private String distance(int rowId) {
        // Each ring is a row view with its own distance field and click-count field.
        return ((TextView) result.get().findViewById(rowId).findViewById(R.id.ballisticTurretDistance)).getText().toString();
    }

    private String clicks(int rowId) {
        return ((TextView) result.get().findViewById(rowId).findViewById(R.id.ballisticTurretClickAmount)).getText().toString();
    }

    /**
     * Sets the text without an editor action; the turret test relies on the screen reacting to the
     * text change itself.
     */
    private void setDistance(int rowId, String distance) {
        ((TextView) result.get().findViewById(rowId).findViewById(R.id.ballisticTurretDistance)).setText(distance);
    }

    private GridLayout table() {
        return result.get().findViewById(R.id.cglTableResult);
    }

    /**
     * The inputs of the table in the order the grid shows them.
     */
    private EditText inputField(int position) {
        // The grid holds one row view per input, each with its own etValue field.
        final ViewGroup grid = result.get().findViewById(R.id.llResultBallisticTableGrid);
        return grid.getChildAt(position).findViewById(R.id.etValue);
    }

    private void enter(int position, String value) {
        final EditText field = inputField(position);
        field.setText(value);
        // Commits the value the way the keyboard's done key would.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private void refreshTable() {
        // Refreshing rebuilds the grid with new views, so a first cell that differs from the old
        // one shows that the rebuild is done.
        final View firstCell = table().getChildAt(0);
        result.get().findViewById(R.id.btnRefreshTable).performClick();
        assertTrue(host.settle(() -> table().getChildCount() > 0 && table().getChildAt(0) != firstCell, 20_000));
    }

    private void choose(int spinnerId, SpinnerItem item) {
        final Spinner spinner = result.get().findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Compared by identity, so the spinner must offer the very Unit and Notation
            // instances.
            if (spinner.getItemAtPosition(i) == item) {
                final View firstCell = table().getChildAt(0);
                spinner.setSelection(i);
                // Waits for the grid rebuilt under the new unit or notation.
                assertTrue(host.settle(() -> table().getChildAt(0) != firstCell, 20_000));
                return;
            }
        }
        // Reached only when no entry is the item.
        throw new AssertionError(item + " is not offered");
    }

    private String header(int columnIndex) {
        // The header cells are the first getColumnCount children, and each one shows its unit in
        // its secondary text.
        return ((TextView) table().getChildAt(columnIndex).findViewById(R.id.txtValueSecondary)).getText().toString();
    }

    /**
     * The values of a column in the data rows.
     */
    private List<String> column(int columnIndex) {
        final List<String> values = new ArrayList<>();
        // Skips the header row, then steps one row at a time: with four columns, column 1 reads
        // children 5, 9, 13 and so on.
        for (int i = table().getColumnCount() + columnIndex; i < table().getChildCount(); i += table().getColumnCount()) {
            values.add(((TextView) table().getChildAt(i).findViewById(R.id.txtValue)).getText().toString());
        }
        return values;
    }

    private void closeResultScreen() {
        // Does nothing when no screen is open, so a test may close the screen before tearDown
        // does.
        if (result != null) {
            result.pause().stop().destroy();
            // Cleared so that tearDown does not close the screen again.
            result = null;
        }
    }

    private boolean isShown(int viewId) {
        // isShown also needs every parent to be visible, not just this view.
        return result.get().findViewById(viewId).isShown();
    }

    private String tabTitle(int tabId) {
        // Each tab is a compound view whose title sits in its tvCompoundViewText.
        return ((TextView) result.get().findViewById(tabId).findViewById(R.id.tvCompoundViewText)).getText().toString();
    }

    private static ApplicationController controller() {
        return ApplicationController.getInstance(RuntimeEnvironment.getApplication());
    }

    private static PersistenceModule persistence() {
        return controller().getPersistenceModule();
    }
}
