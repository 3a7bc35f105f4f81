/*
 * Tests the ammunition detail screen under Robolectric, from the welcome screen on the metric
 * catalogue through the overview's ammunition row. Activities are never started by the system
 * here. Each tap's intent is captured and built with start, and when a started screen finishes,
 * its result is handed back to its caller by returnResult. Every built screen goes into screens,
 * and tearDown destroys them all newest first. expertModeIntent is set by openExpertMode and must
 * be set before a test returns the expert mode result with it. Assertions compare the shown texts
 * with the configuration the repository holds.
 */
package com.pelberio.mobileballistics.ui.configuration.ammunition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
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
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.ConfigurableDatabaseAmmunition;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The ammunition screens from the app's start: the overview's ammunition row opens them; the
 * catalogue picker, the overridden values and the drag model, the handload, and expert mode.
 */
@RunWith(RobolectricTestRunner.class)
// A phone tall enough for the whole ammunition screen.
@Config(qualifiers = "w400dp-h1000dp")
public class AmmunitionTest {

    private static final String AMMUNITION = "Ammunition";

    private AppLauncher host;
    private ActivityController<MainActivity> main;
    /**
     * Every activity built through start, oldest first; tearDown destroys them in reverse.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        host = new AppLauncher();
        main = host.startOnInitialCatalogue(MeasurementSystem.METRIC);
    }

    @After
    public void tearDown() {
        // The detail fragments are shared instances: every screen is destroyed, so that the next
        // test can show them again.
        for (int i = screens.size() - 1; i >= 0; i--) {
            // pause, stop and destroy run on every screen, whether or not the test finished it.
            screens.get(i).pause().stop().destroy();
        }
        host.shutDown(main);
    }

    @Test
    public void catalogueAmmunitionIsPickedThenItsValuesAndDragModelAreOverriddenAndSaved() {
        final Activity overview = newConfiguration(configuration -> { }).get();
        final ActivityController<ConfigScreenDetailActivity> detail = openDetail(overview, AMMUNITION);
        // With no ammunition chosen, the field shows this prompt and the confirm item is disabled.
        assertEquals("Choose ammunition", text(detail.get().findViewById(R.id.ammunitionWrapper), R.id.etValue));
        assertFalse(confirmItemEnabled(detail.get()));

        detail.get().findViewById(R.id.ammunitionWrapper).performClick();
        // The detail started the picker for a result; its intent is kept so the result can be
        // handed back to the detail.
        final ShadowActivity.IntentForResult picking = shadowOf(detail.get()).getNextStartedActivityForResult();
        final ActivityController<SelectAmmunitionActivity> picker = start(SelectAmmunitionActivity.class, picking.intent);
        // The picker works in three steps, and each choice lists the next level: manufacturer,
        // then caliber, then bullet.
        choose(picker.get(), "Nordhagen");
        choose(picker.get(), ".308 Win");
        choose(picker.get(), "Vector BT 165 gr");
        // The last choice finishes the picker with its result.
        assertTrue(picker.get().isFinishing());
        returnResult(detail, picking.intent, picker.get());

        final View muzzleVelocity = detail.get().findViewById(R.id.muzzleVelocity);
        assertEquals("Nordhagen .308 Win Vector BT 165 gr", text(detail.get().findViewById(R.id.ammunitionWrapper), R.id.etValue));
        // The fields take the catalogue values of the chosen bullet.
        assertEquals("823", text(muzzleVelocity, R.id.etValue));
        assertEquals("0.447", text(detail.get().findViewById(R.id.ballisticCoefficient), R.id.etValue));
        assertTrue(confirmItemEnabled(detail.get()));

        // 2000 m/s lies out of range: the error shows and confirm turns off until a valid 830
        // replaces it.
        enter(muzzleVelocity, "2000");
        assertTrue(muzzleVelocity.findViewById(R.id.valueValidationError).isShown());
        assertFalse(confirmItemEnabled(detail.get()));
        enter(muzzleVelocity, "830");
        // The second button of the model toggle switches to G7, which shows the G7 coefficient
        // field; 455 checks the stored model.
        detail.get().findViewById(R.id.inCalculationModelToggle).findViewById(R.id.btToggleSecond).performClick();
        host.settle(() -> false, 100);
        enter(detail.get().findViewById(R.id.ballisticCoefficientG7), "0.230");
        confirm(detail);

        assertTrue(detail.get().isFinishing());
        assertEquals("Nordhagen .308 Win Vector BT 165 gr", text(row(overview, AMMUNITION), R.id.etValue));
        final BallisticConfiguration configuration = current();
        assertEquals(CalculationModel.G7, configuration.getCalculationModel());
        final ConfigurableDatabaseAmmunition ammunition = configuration.getConfigurableDatabaseAmmunition().get();
        // The stored ammunition keeps the catalogue's external id 1002, the same id
        // selectCatalogueAmmunition reads.
        assertEquals(1002, (int) ammunition.getExternalId());
        assertEquals(0, new BigDecimal("830").compareTo(ammunition.getMuzzleVelocityMetersPerSecond()));
        assertEquals(0, new BigDecimal("0.230").compareTo(ammunition.getBallisticCoefficientG7()));
        // The G1 coefficient keeps its catalogue value 0.447; only the G7 one was entered.
        assertEquals(0, new BigDecimal("0.447").compareTo(ammunition.getBallisticCoefficient()));
    }

    @Test
    public void handloadIsEnteredFromTheCatalogueAmmunitionAndSaved() {
        // The preparation selects scope 101 and catalogue ammunition 1002 before the overview
        // opens.
        final Activity overview = newConfiguration(this::selectCatalogueAmmunition).get();
        final ActivityController<ConfigScreenDetailActivity> detail = openDetail(overview, AMMUNITION);
        final View ammunitionTypeToggle = detail.get().findViewById(R.id.inAmmunitionTypeToggle);
        // The type toggle's second button switches to handload.
        ammunitionTypeToggle.findViewById(R.id.btToggleSecond).performClick();
        host.settle(() -> false, 200);
        // A new handload has no values yet: nothing to confirm.
        assertEquals("", text(detail.get().findViewById(R.id.manufacturer), R.id.etValue));
        assertFalse(confirmItemEnabled(detail.get()));
        // Back to the catalogue type, where the handload button copies the chosen ammunition into
        // a handload.
        ammunitionTypeToggle.findViewById(R.id.btToggleFirst).performClick();
        host.settle(() -> false, 200);
        detail.get().findViewById(R.id.btAmmunitionHandload).performClick();
        host.settle(() -> false, 200);

        assertEquals("Nordhagen", text(detail.get().findViewById(R.id.manufacturer), R.id.etValue));
        assertEquals(".308 Win", text(detail.get().findViewById(R.id.caliber), R.id.etValue));
        // The weight is shown in grams: 165 gr ÷ 15.432 gr/g ≈ 10.69 g.
        assertEquals("10.69", text(detail.get().findViewById(R.id.vwHandloadBulletWeight), R.id.etValueOne));
        enter(detail.get().findViewById(R.id.bulletname), "Own load 165 gr");
        final View bulletWeight = detail.get().findViewById(R.id.vwHandloadBulletWeight);
        ((EditText) bulletWeight.findViewById(R.id.etValueOne)).setText("11");
        host.settle(() -> false, 100);
        // The second field follows in grains: 11 g × 15.432 ≈ 169.8 gr.
        assertEquals("169.8", text(bulletWeight, R.id.etValueTwo));
        enter(detail.get().findViewById(R.id.muzzleVelocity), "805");
        confirm(detail);

        assertTrue(detail.get().isFinishing());
        assertEquals("Nordhagen .308 Win Own load 165 gr", text(row(overview, AMMUNITION), R.id.etValue));
        final BallisticConfiguration configuration = current();
        assertEquals(BaseConfiguration.AmmunitionType.HANDLOAD, configuration.getSelectedAmmunitionType());
        final HandloadAmmunition handload = configuration.getHandloadAmmunition();
        assertEquals("Own load 165 gr", handload.getName());
        assertEquals(0, new BigDecimal("11").compareTo(handload.getBulletWeightGrams()));
        assertEquals(0, new BigDecimal("805").compareTo(handload.getMuzzleVelocityMetersPerSecond()));
        // The handload keeps the catalogue coefficient 0.447, since it was not changed.
        assertEquals(0, new BigDecimal("0.447").compareTo(handload.getBallisticCoefficient()));
    }

    @Test
    public void expertModeCalculatesTheCoefficientFromTwoVelocitiesForTheAmmunitionScreen() {
        final Activity overview = newConfiguration(this::selectCatalogueAmmunition).get();
        final ActivityController<ConfigScreenDetailActivity> detail = openDetail(overview, AMMUNITION);
        final ActivityController<ConfigExpertModeActivity> expertMode = openExpertMode(detail);
        // Turning the device builds the screen again on the same ammunition.
        expertMode.recreate();
        host.settle(() -> false, 100);
        assertEquals("823", text(expertMode.get().findViewById(R.id.velocityPointOne), R.id.etValue));
        // The two kinds of second point each carry their own label.
        assertEquals("Velocity at the second point", text(expertMode.get().findViewById(R.id.velocityPointTwo), R.id.tvTitle));
        assertEquals("Point of impact at the second point", text(expertMode.get().findViewById(R.id.elevationPointTwo), R.id.tvTitle));

        // The second point is 600 m/s at 300 m, against 823 m/s at the muzzle.
        enter(expertMode.get().findViewById(R.id.velocityPointTwo), "600");
        enter(expertMode.get().findViewById(R.id.distanceVelocity), "300");
        shadowOf(expertMode.get()).clickMenuItem(R.id.menuConfirmWhite);
        // The calculation may take time: up to 20 s for the screen to finish.
        assertTrue(host.settle(() -> expertMode.get().isFinishing(), 20_000));

        // The screen must finish with result code 10002, the value the detail screen's result
        // handling is checked against here.
        assertEquals(10002, shadowOf(expertMode.get()).getResultCode());
        // The coefficient and its model come back as a serialized ConfigExpertModeResult under
        // this extra key.
        final ConfigExpertModeResult result = (ConfigExpertModeResult) shadowOf(expertMode.get()).getResultIntent()
                .getSerializableExtra("RESULT_BALLISTIC_COEFFICIENT");
        assertEquals(CalculationModel.G1, result.calculationModel);
        // Uses the intent openExpertMode kept, so openExpertMode must run before this call.
        returnResult(detail, expertModeIntent, expertMode.get());
        // The detail shows the returned coefficient as its plain string.
        assertEquals(result.ballisticCoefficient.toPlainString(), text(detail.get().findViewById(R.id.ballisticCoefficient), R.id.etValue));
        // Slower at 300 m than with the catalogue's 0.447: a lower coefficient.
        assertTrue(result.ballisticCoefficient.compareTo(new BigDecimal("0.447")) < 0);
    }

    @Test
    public void expertModeShowsWhyNoCoefficientCameOutAndStaysOpen() {
        final Activity overview = newConfiguration(this::selectCatalogueAmmunition).get();
        final ActivityController<ConfigExpertModeActivity> expertMode = openExpertMode(openDetail(overview, AMMUNITION));

        // 850 is above the muzzle's 823, so validation rejects it before any calculation.
        enter(expertMode.get().findViewById(R.id.velocityPointTwo), "850");
        enter(expertMode.get().findViewById(R.id.distanceVelocity), "300");
        shadowOf(expertMode.get()).clickMenuItem(R.id.menuConfirmWhite);
        host.settle(() -> false, 200);
        assertEquals("The velocity at the second point must be lower than the velocity at the muzzle.", errorShown());

        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Almost no loss over 300 m: no coefficient of the engine's range fits.
        enter(expertMode.get().findViewById(R.id.velocityPointTwo), "820");
        // 820 is a loss of just 3 m/s over 300 m; the calculation runs and fails, so up to 20 s is
        // allowed for its dialog.
        shadowOf(expertMode.get()).clickMenuItem(R.id.menuConfirmWhite);
        assertTrue(host.settle(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing(), 20_000));
        assertTrue(errorShown().startsWith("No ballistic coefficient fits these measurements"));
        // The error leaves the screen open so the values can be changed.
        assertFalse(expertMode.get().isFinishing());

        // The point of impact is measured from where the reference coefficient puts the bullet.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // The point toggle's second button switches the second point from velocity to point of
        // impact.
        expertMode.get().findViewById(R.id.inMeasurementPointTwoToggle).findViewById(R.id.btToggleSecond).performClick();
        host.settle(() -> false, 100);
        assertTrue(text(expertMode.get().findViewById(R.id.layoutExpertMode), R.id.elevationInfoView).contains("reference ballistic coefficient"));
    }

    /**
     * The intent the last openExpertMode started; returnResult needs it to deliver the expert mode
     * result.
     */
    private Intent expertModeIntent;

    private ActivityController<ConfigExpertModeActivity> openExpertMode(ActivityController<ConfigScreenDetailActivity> detail) {
        final View expertModeButton = detail.get().findViewById(R.id.btnExpertMode);
        // The button must be enabled, which needs chosen ammunition.
        assertTrue(expertModeButton.isEnabled());
        expertModeButton.performClick();
        final ShadowActivity.IntentForResult started = shadowOf(detail.get()).getNextStartedActivityForResult();
        expertModeIntent = started.intent;
        assertEquals(ConfigExpertModeActivity.class.getName(), expertModeIntent.getComponent().getClassName());
        final ActivityController<ConfigExpertModeActivity> expertMode = start(ConfigExpertModeActivity.class, expertModeIntent);
        // Waits up to 5 s for the first velocity view to exist.
        assertTrue(host.settle(() -> expertMode.get().findViewById(R.id.velocityPointOne) != null, 5_000));
        return expertMode;
    }

    private String errorShown() {
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails unless the latest alert dialog is showing, then returns the text of its errorText
        // view.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.errorText)).getText().toString();
    }

    private void selectCatalogueAmmunition(BallisticConfiguration configuration) {
        // The external ids read from the catalogue are scope 101 and ammunition 1002; other tests
        // expect the values of that ammunition.
        configuration.setSelectedRifleScope(persistence().getRifleScopeRepository().read(101, false));
        configuration.selectDatabaseAmmunition(persistence().getAmmunitionRepository().read(1002, false));
    }

    /**
     * Welcome screen, "New configuration": the overview of the new configuration, which the
     * preparation may change before the overview opens.
     */
    private ActivityController<ConfigScreenOverviewActivity> newConfiguration(SafeConsumer<BallisticConfiguration> preparation) {
        main.get().findViewById(R.id.btWelcomeScreenNewConfiguration).performClick();
        final Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // The welcome tap has made the current configuration; it is changed and saved before the
        // overview reads it.
        final BallisticConfiguration configuration = current();
        preparation.accept(configuration);
        persistence().getConfigurationRepository().save(configuration);
        final ActivityController<ConfigScreenOverviewActivity> overview = start(ConfigScreenOverviewActivity.class, intent);
        // Waits up to 20 s until all six navigation rows are laid out.
        assertTrue(host.settle(() -> rows(overview.get()).size() == 6, 20_000));
        return overview;
    }

    private ActivityController<ConfigScreenDetailActivity> openDetail(Activity overview, String title) {
        row(overview, title).performClick();
        final Intent intent = shadowOf(overview).getNextStartedActivity();
        assertNotNull(intent);
        final ActivityController<ConfigScreenDetailActivity> detail = start(ConfigScreenDetailActivity.class, intent);
        // Lets the detail load its values.
        host.settle(() -> false, 200);
        return detail;
    }

    private <A extends Activity> ActivityController<A> start(Class<A> activityClass, Intent intent) {
        // setup runs create, start and resume so the views can be used at once.
        final ActivityController<A> activity = Robolectric.buildActivity(activityClass, intent).setup();
        screens.add(activity);
        return activity;
    }

    /**
     * The started activity has finished: its result goes back to the screen that started it.
     */
    private void returnResult(ActivityController<? extends Activity> caller, Intent request, Activity started) {
        // Delivers the started screen's result code and intent to the caller as the system would
        // on return.
        shadowOf(caller.get()).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        host.settle(() -> false, 200);
    }

    /**
     * Taps the picker's row of this text once the step has listed its rows.
     */
    private void choose(Activity picker, String title) {
        final RecyclerView list = picker.findViewById(R.id.rvSelectAmmunition);
        // The row may not be listed at once, so this waits up to 20 s for it and fails if it never
        // shows.
        assertTrue(host.settle(() -> rowOf(list, title) != null, 20_000));
        rowOf(list, title).performClick();
        // Lets the picker move on to its next step.
        host.settle(() -> false, 100);
    }

    private static View rowOf(RecyclerView list, String title) {
        // Only laid-out rows are searched; null means no row has this title yet.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.tvTitle))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private void enter(View input, String value) {
        ((EditText) input.findViewById(R.id.etValue)).setText(value);
        host.settle(() -> false, 100);
    }

    private void confirm(ActivityController<ConfigScreenDetailActivity> detail) {
        shadowOf(detail.get()).clickMenuItem(R.id.menuConfirmWhite);
        // Unlike the overview tests, the detail is not destroyed here; tearDown ends it.
        host.settle(() -> false, 200);
    }

    private boolean confirmItemEnabled(Activity detail) {
        // The confirm item is looked up in the screen's Toolbar menu.
        return ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuConfirmWhite).isEnabled();
    }

    private static List<View> rows(Activity overview) {
        final RecyclerView list = overview.findViewById(R.id.rvConfigNavigation);
        final List<View> rows = new ArrayList<>();
        // Only rows currently laid out as children are returned.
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
        // A missing row fails the test at once.
        throw new AssertionError("No row " + title);
    }

    private static String text(View view, int id) {
        final TextView textView = view.findViewById(id);
        // Gives null when the view has no child with this id.
        return textView == null ? null : textView.getText().toString();
    }

    private BallisticConfiguration current() {
        // Asks the repository on each call, so each check reads what the screens have saved by
        // then.
        return persistence().getConfigurationRepository().getCurrentConfiguration();
    }

    private static PersistenceModule persistence() {
        return controller().getPersistenceModule();
    }

    private static ApplicationController controller() {
        // Persistence comes from the controller of Robolectric's application.
        return ApplicationController.getInstance(RuntimeEnvironment.getApplication());
    }
}
