/*
 * Drives the result screen's reticle tab under Robolectric and checks the labels drawn on the
 * reticle lines, the input grid below them, the info line and the configuration summary. setUp
 * starts the app, stores a completed current configuration built from catalogue entries, builds
 * the result activity, then waits until the reticle carries labels. The tests act through the
 * widgets as a user would and poll with settle until the recalculated labels show, because results
 * arrive after frames and debounces. The helpers read straight from the live view hierarchy, so
 * each read reflects the latest pass. tearDown winds the result activity down before the launcher
 * shuts the home activity.
 */
package com.pelberio.mobileballistics.ui.result.reticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelberio.mobileballistics.AppLauncher;
import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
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

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The reticle tab of the result screen, opened as the configuration overview's save opens it: on
 * a saved configuration with the "Falkner 2-16x50 BT Plus" (reticles H1 and 4A-300, zoom 2-16,
 * second focal plane) and the .308 Ridge Point 168 gr, zeroed at 100 m, metric.
 */
@RunWith(RobolectricTestRunner.class)
public class ReticleTabTest {

    /**
     * Child indexes in the grid. A reticle without zero range settings gets only the first four
     * cells (a count of 4); 4A-300 adds the zero range and automatic mode cells (a count of 6).
     */
    private static final int GRID_RETICLE = 0;
    private static final int GRID_ZOOM = 1;
    private static final int GRID_TARGET_TYPE = 2;
    private static final int GRID_TERRAIN_ANGLE = 3;
    private static final int GRID_ZERO_RANGE = 4;
    private static final int GRID_AUTOMATIC_MODE = 5;

    /**
     * host starts and shuts down the app; home is the activity it returns and later takes back;
     * result is the screen under test.
     */
    private AppLauncher host;
    private ActivityController<MainActivity> home;
    private ActivityController<ResultScreenActivity> result;

    @Before
    public void setUp() {
        host = new AppLauncher();
        // Metric units are what the summary's "5 cm", "100 m" and "1013.25 mbar" and the "m"/"cm"
        // info text rely on.
        home = host.startOnInitialCatalogue(MeasurementSystem.METRIC);

        final BallisticConfiguration configuration = new BallisticConfiguration();
        // The result activity below gets no intent extras, so what it shows comes from stored
        // state such as this configuration.
        configuration.setCurrent(true);
        configuration.setCompleted(true);
        configuration.setSelectedRifleScope(persistence().getRifleScopeRepository().read(203, false));
        configuration.selectDatabaseAmmunition(persistence().getAmmunitionRepository().read(2001, false));
        // The 100 m zero range is what the summary row and the automatic-mode test compare
        // against.
        configuration.getZeroRangeSettings().updateDistanceMeters(new BigDecimal(100));
        persistence().getConfigurationRepository().create(configuration);
        // setup() takes the activity through create, start, resume and visible, so the views are
        // laid out and reticleView has a real height.
        result = Robolectric.buildActivity(ResultScreenActivity.class).setup();
        // Labels are filled after layout, so every test starts from the disc values; setUp fails
        // if none appear within 20 s.
        assertTrue(settle(() -> !values().isEmpty()));
    }

    @After
    public void tearDown() {
        // The result activity goes first, then host shuts down the home activity it started.
        result.pause().stop().destroy();
        host.shutDown(home);
    }

    @Test
    public void savedConfigurationOpensOnTheReticleWithItsLinesLabelledByIncreasingDistances() {
        // The first reticle without zero range settings, for the target disc (no vital zone).
        assertEquals("H1", text(R.id.tvReticleName));
        // Integer.valueOf throws on an empty or decimal label, so this loop also checks that every
        // value is a whole number of metres.
        final List<Integer> distances = new ArrayList<>();
        for (String value : values()) {
            distances.add(Integer.valueOf(value));
        }
        assertEquals(5, distances.size());
        for (int i = 1; i < distances.size(); i++) {
            assertTrue(distances.toString(), distances.get(i) > distances.get(i - 1));
        }
        // With the plain disc target the side labels stay empty; they fill only for a target with
        // a vital zone.
        assertEquals(Arrays.asList("", "", "", "", ""), sideValues(true));
        // Each value stands on its line: H1's lines lie 18, 36, ... 90 of 366 px below the centre.
        final ViewGroup reticleView = result.get().findViewById(R.id.reticleView);
        final int height = reticleView.getHeight();
        for (int line = 0; line < 5; line++) {
            // Child 0 is passed over, so value labels sit at 1, 4, 7, 10, 13: one leading child,
            // then three labels per line.
            final View value = reticleView.getChildAt(1 + 3 * line);
            assertEquals(height / 2f + 18 * (line + 1) * height / 366f, height - value.getPaddingBottom(), 2);
        }

        // Only reticle, zoom, target type and terrain angle; H1 has no zero range cells.
        assertEquals(4, grid().getChildCount());
        assertEquals(View.GONE, result.get().findViewById(R.id.resultInfo).getVisibility());
        // summary() flattens each row into key then value.
        assertEquals(Arrays.asList("Rifle scope", "Falkner 2-16x50 BT Plus", "Sight height", "5 cm",
                "Ammunition", "Brightwater Cartridge .308 Win Ridge Point 168 gr",
                "Conditions", "0 m, 1013.25 mbar, 78 %, 15 °C", "Zero range", "100 m"), summary());
    }

    @Test
    public void targetTypeZoomAndMoaChangeTheValues() {
        final List<String> discValues = values();

        // Fox: 10 cm vital zone, so each line gets the nearest and farthest distance of a hit.
        choose(GRID_TARGET_TYPE, 1);
        // Waits for the first left label, which fills only after the target type change has been
        // worked through.
        assertTrue(settle(() -> !sideValues(true).get(0).isEmpty()));
        // The centre values do not depend on the target size; only the side labels do.
        assertEquals(discValues, values());
        for (int i = 0; i < discValues.size(); i++) {
            final int value = Integer.parseInt(discValues.get(i));
            // Left is the nearest distance of a hit and right the farthest, so they bracket the
            // centre value.
            assertTrue(Integer.parseInt(sideValues(true).get(i)) < value);
            assertTrue(Integer.parseInt(sideValues(false).get(i)) > value);
        }

        // From 16x down to 8x: the lines cover twice the angle, so they stand for farther distances.
        final View zoomRangeFrom = grid().getChildAt(GRID_ZOOM).findViewById(R.id.zoomRangeFrom);
        // The zoom starts at 16x, so 80 clicks ending at "8.0x" means each click lowers it by
        // 0.1x.
        for (int i = 0; i < 80; i++) {
            zoomRangeFrom.performClick();
        }
        assertTrue(settle(() -> !values().equals(discValues)));
        assertEquals("8.0x:", ((TextView) grid().getChildAt(GRID_ZOOM).findViewById(R.id.zoomFactorActualValue)).getText().toString());
        assertTrue(Integer.parseInt(values().get(0)) > Integer.parseInt(discValues.get(0)));

        // MOA shows the lines' MOA factors; zoom, target type and terrain angle go back and are locked.
        result.get().findViewById(R.id.btMoaToggleSecond).performClick();
        // Five multiples of 3.4375 MOA rounded to two places: 6.875 shows as 6.88, 10.3125 as
        // 10.31, 17.1875 as 17.19.
        assertTrue(settle(() -> values().equals(Arrays.asList("3.44", "6.88", "10.31", "13.75", "17.19"))));
        // The right labels are empty again although the fox target was chosen, since MOA mode
        // resets the target type.
        assertEquals(Arrays.asList("", "", "", "", ""), sideValues(false));
        assertEquals("16.0x:", ((TextView) grid().getChildAt(GRID_ZOOM).findViewById(R.id.zoomFactorActualValue)).getText().toString());
        assertFalse(grid().getChildAt(GRID_TARGET_TYPE).findViewById(R.id.spinner).isEnabled());
        assertFalse(grid().getChildAt(GRID_TERRAIN_ANGLE).findViewById(R.id.etValue).isEnabled());

        result.get().findViewById(R.id.btMoaToggleFirst).performClick();
        // Back in metres the disc values return, so the zoom reset made in MOA mode stays.
        assertTrue(settle(() -> values().equals(discValues)));
    }

    @Test
    public void terrainAngleIsTakenWhenEnteredWithinItsRange() {
        final List<String> levelValues = values();
        final EditText terrainAngle = grid().getChildAt(GRID_TERRAIN_ANGLE).findViewById(R.id.etValue);
        final TextView error = grid().getChildAt(GRID_TERRAIN_ANGLE).findViewById(R.id.valueValidationError);

        // The value is submitted only by the done action; setText alone does not reach the model.
        terrainAngle.setText("70");
        terrainAngle.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Enter a value from 0 to 60.", error.getText().toString());
        // The rejected 70 leaves the model's terrain angle at its default of zero.
        assertEquals(0, BigDecimal.ZERO.compareTo(reticleTerrainAngle()));

        terrainAngle.setText("30");
        // Editing the text hides the error before anything is submitted.
        assertEquals(View.GONE, error.getVisibility());
        terrainAngle.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Uphill the bullet drops less across the line of sight: the same holdover reaches farther.
        assertTrue(settle(() -> !values().equals(levelValues)));
        assertTrue(Integer.parseInt(values().get(0)) > Integer.parseInt(levelValues.get(0)));
    }

    @Test
    public void zeroRangeReticleOffersTheAutomaticModeWhichMovesTheZeroRange() {
        // Position 1 is 4A-300, the reticle with zero range settings.
        choose(GRID_RETICLE, 1);
        // Waits for both the name and the two extra cells, which come in after the selection is
        // handled.
        assertTrue(settle(() -> "4A-300".equals(text(R.id.tvReticleName)) && grid().getChildCount() == 6));
        final View zeroRange = grid().getChildAt(GRID_ZERO_RANGE);
        assertEquals("100", ((TextView) zeroRange.findViewById(R.id.etValue)).getText().toString());
        // With automatic mode off the zero range field shows the configuration's 100 m and cannot
        // be edited.
        assertFalse(zeroRange.findViewById(R.id.etValue).isEnabled());
        assertFalse(((CheckBox) grid().getChildAt(GRID_AUTOMATIC_MODE).findViewById(R.id.cbValue)).isChecked());

        // A click on the whole cell toggles its checkbox, as asserted below.
        grid().getChildAt(GRID_AUTOMATIC_MODE).performClick();
        assertTrue(settle(() -> !"100".equals(zeroRangeShown())));
        final String automaticZeroRange = zeroRangeShown();
        assertTrue(((CheckBox) grid().getChildAt(GRID_AUTOMATIC_MODE).findViewById(R.id.cbValue)).isChecked());
        // The summary's zero range row follows the automatic value.
        assertTrue(summary().toString(), summary().contains(automaticZeroRange + " m"));

        // Farther than the default of 100 m: the info tells the height of the trajectory there.
        assertTrue(settle(() -> result.get().findViewById(R.id.resultInfo).getVisibility() == View.VISIBLE));
        final String info = text(R.id.resultInfo);
        // The info text only frames the numbers, so just its start and end are checked.
        assertTrue(info, info.startsWith("Zeroed at " + automaticZeroRange + " m, the bullet passes "));
        assertTrue(info, info.endsWith(" cm above the line of sight at 100 m."));

        // Back to H1, which has no zero range settings: the configuration's zero range again.
        choose(GRID_RETICLE, 0);
        // Both the cell count and the summary must return to H1 with the stored 100 m.
        assertTrue(settle(() -> grid().getChildCount() == 4 && summary().contains("100 m")));
        assertTrue(settle(() -> result.get().findViewById(R.id.resultInfo).getVisibility() == View.GONE));
    }

    /**
     * Reads the angle the result provider accepted, not what the field shows, so typed but
     * rejected input is not counted.
     */
    private BigDecimal reticleTerrainAngle() {
        return result.get().getBallisticResultProvider().getReticleResultTerrainAngle().getTerrainAngleValue().getValue();
    }

    private String zeroRangeShown() {
        return ((TextView) grid().getChildAt(GRID_ZERO_RANGE).findViewById(R.id.etValue)).getText().toString();
    }

    /**
     * Picks the entry of a spinner cell of the grid as the user does.
     */
    private void choose(int gridCell, int position) {
        // setSelection fires the spinner's listener as a user's pick would.
        final Spinner spinner = grid().getChildAt(gridCell).findViewById(R.id.spinner);
        spinner.setSelection(position);
        // The condition never holds, so the main looper always runs the full 500 ms to let the
        // selection settle; the false result is ignored.
        settle(() -> false, 500);
    }

    private ViewGroup grid() {
        return result.get().findViewById(R.id.llResultScreenReticleTabGrid);
    }

    /**
     * The reticle view shows three labels per line: the value, then the left and the right one.
     */
    private List<String> labels(int offset) {
        // offset 0 gives the values, 1 the left labels and 2 the right ones; only TextViews are
        // counted, so other children do not shift the grouping.
        final List<String> labels = new ArrayList<>();
        final ViewGroup reticleView = result.get().findViewById(R.id.reticleView);
        int index = 0;
        // A missing reticleView yields an empty list, so settle conditions do not throw before it
        // exists.
        for (int i = 0; reticleView != null && i < reticleView.getChildCount(); i++) {
            if (reticleView.getChildAt(i) instanceof TextView) {
                if (index++ % 3 == offset) {
                    labels.add(((TextView) reticleView.getChildAt(i)).getText().toString());
                }
            }
        }
        return labels;
    }

    private List<String> values() {
        return labels(0);
    }

    private List<String> sideValues(boolean left) {
        return labels(left ? 1 : 2);
    }

    private List<String> summary() {
        final List<String> rows = new ArrayList<>();
        final ViewGroup list = result.get().findViewById(R.id.llConfigurationSummary);
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tvKey)).getText().toString());
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tvValue)).getText().toString());
        }
        return rows;
    }

    private String text(int id) {
        return ((TextView) result.get().findViewById(id)).getText().toString();
    }

    private boolean settle(BooleanSupplier condition) {
        // 20 s is the wait for recalculations; choose uses its own 500 ms.
        return settle(condition, 20_000);
    }

    /**
     * Runs the app with its clock going (frames, debounces) until the condition holds or the time
     * is up.
     */
    private boolean settle(BooleanSupplier condition, long timeoutMs) {
        // The limit is wall clock time, while idleFor advances the looper's own clock.
        final long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Advances the main looper's clock by 20 ms and runs whatever falls due, such as
            // frames and debounced posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // Real time passes only for work off the main looper; the looper's clock is not
                // moved by it.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and reports the condition as unmet.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    private ApplicationController controller() {
        // The controller singleton for the Robolectric application gives the repositories used in
        // setUp.
        return ApplicationController.getInstance(RuntimeEnvironment.getApplication());
    }

    private PersistenceModule persistence() {
        return controller().getPersistenceModule();
    }
}
