/*
 * Tests the measurement-system proxy factory over a real shared-preferences settings manager, with
 * Robolectric supplying the Android context. setUp saves METRIC and builds a configuration that
 * holds handload ammunition. Each test then gets proxies from factory.createProxy, for the whole
 * configuration or for one of its parts. Switching the saved system changes the units in which
 * proxies made afterwards show values already stored. The tests cover unit conversion, range
 * validation and empty input, a range shared between wrappers, and the zero range while MRD
 * identification is on.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelberio.mobileballistics.business.usersettings.SharedPrefsUserSettingsManager;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.result.models.TableResult;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.RifleScopeMountProxy;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.AndroidResourceProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

/**
 * The factory and the settings manager wired as ApplicationController wires them.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementSystemProxyFactoryImplTest {

    private UserSettingsManager userSettingsManager;
    private MeasurementSystemProxyFactory factory;
    private BallisticConfiguration configuration;

    @Before
    public void setUp() {
        final Context context = RuntimeEnvironment.getApplication();
        // The factory gets this same manager, which is how a system saved by
        // selectMeasurementSystem reaches the proxies it creates.
        userSettingsManager = new SharedPrefsUserSettingsManager(context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE));
        factory = new MeasurementSystemProxyFactoryImpl(userSettingsManager, new AndroidResourceProvider(context));
        // METRIC is saved explicitly so the tests do not depend on the default the manager derives
        // from the device locale.
        selectMeasurementSystem(MeasurementSystem.METRIC);

        configuration = new BallisticConfiguration();
        // Gives getSelectedAmmunition ammunition to proxy and gives the zero-range test an object
        // to fill in.
        configuration.selectHandloadAmmunition(new HandloadAmmunition());
    }

    private void selectMeasurementSystem(MeasurementSystem measurementSystem) {
        // Load, change one field, save: the whole settings object is written back, and save must
        // report success or later reads would still see the old system.
        final BaseUserSettings userSettings = userSettingsManager.load();
        userSettings.setMeasurementSystem(measurementSystem);
        assertTrue(userSettingsManager.save(userSettings));
    }

    private static void assertValue(String expected, String unit, MeasurementValueWrapper<?> wrapper) {
        // Joins value and unit on both sides, so a failure message shows them together, e.g. "219
        // yd".
        assertEquals(expected + " " + unit, wrapper.getStringValue() + " " + wrapper.getUnit());
    }

    @Test
    public void configurationValuesAreReadInTheUnitsOfTheSavedSystem() {
        // Values are written in metric units because METRIC is saved at this point, and each write
        // goes through a freshly created proxy.
        factory.createProxy(configuration).getZeroRange().setValue(new BigDecimal(200));
        factory.createProxy(configuration.getRifleScopeMount()).getSightHeight().setValue(new BigDecimal("4.5"));
        factory.createProxy(configuration.getSelectedAmmunition()).getMuzzleVelocity().setValue(new BigDecimal(800));
        factory.createProxy(configuration.getExternalConditions()).getTemperature().setValue(new BigDecimal(20));

        assertValue("200", "m", factory.createProxy(configuration).getZeroRange());
        assertValue("4.5", "cm", factory.createProxy(configuration.getRifleScopeMount()).getSightHeight());
        assertValue("800", "m/s", factory.createProxy(configuration.getSelectedAmmunition()).getMuzzleVelocity());
        assertValue("20", "°C", factory.createProxy(configuration.getExternalConditions()).getTemperature());

        selectMeasurementSystem(MeasurementSystem.IMPERIAL);

        // The same stored values read after the switch: 200 m is 218.72 yd, shown as 219; 4.5 cm
        // is 1.7717 in, shown as 1.77; 800 m/s is 2624.67 ft/s, shown as 2625; 20 °C is 68 °F.
        assertValue("219", "yd", factory.createProxy(configuration).getZeroRange());
        assertValue("1.77", "in", factory.createProxy(configuration.getRifleScopeMount()).getSightHeight());
        assertValue("2625", "ft/s", factory.createProxy(configuration.getSelectedAmmunition()).getMuzzleVelocity());
        assertValue("68", "°F", factory.createProxy(configuration.getExternalConditions()).getTemperature());
    }

    @Test
    public void valueOutsideItsRangeIsInvalidAndEmptyValueReadsAsDefault() {
        final RifleScopeMountProxy mount = factory.createProxy(configuration.getRifleScopeMount());
        // 25 cm lies outside the sight-height range, so the mount as a whole reports invalid.
        mount.getSightHeight().setStringValue("25");
        assertFalse(mount.isValid());
        // 0.5 is rejected too, so the range has a lower bound above it.
        assertFalse(mount.getSightHeight().validate("0.5"));

        // Clearing the entry does not leave a null: getValue returns the default of 5, which is cm
        // under METRIC, and the mount is valid again.
        mount.getSightHeight().setStringValue("");
        assertEquals(new BigDecimal(5), mount.getSightHeight().getValue());
        assertTrue(mount.isValid());
    }

    @Test
    public void rangeNarrowedOnOneWrapperAppliesToEveryWrapperOfTheConfiguration() {
        // These are two separately created proxies, yet the test shows that their shot-distance
        // wrappers share one range.
        final MeasurementValueWrapper<BigDecimal> narrowed = factory.createProxy(new TableResult()).getShotDistance();
        final MeasurementValueWrapper<BigDecimal> other = factory.createProxy(new TableResult()).getShotDistance();
        // The original minimum is kept so the finally block can restore it; because the range is
        // shared, leaving it at 100 would make later tests reject short distances.
        final BigDecimal min = narrowed.getRange().getMin();
        try {
            narrowed.getRange().setMin(new BigDecimal(100));
            assertFalse(other.validate("50"));
            assertTrue(other.validate("150"));
            // No shot distance is a valid entry.
            assertTrue(other.validate(""));
        } finally {
            narrowed.getRange().setMin(min);
        }
    }

    @Test
    public void zeroRangeIsTheCalculatedDistanceWhileItsIdentificationIsOn() {
        // With a rifle scope selected but the ammunition still empty, the configuration is
        // invalid.
        configuration.setSelectedRifleScope(new RifleScope(1, 1));
        final ConfigurationProxy<BallisticConfiguration> proxy = factory.createProxy(configuration);
        assertFalse(proxy.isValid());

        final HandloadAmmunition ammunition = configuration.getHandloadAmmunition();
        ammunition.updateMuzzleVelocityMetersPerSecond(new BigDecimal(800));
        ammunition.updateBulletWeightGrams(new BigDecimal("11.7"));
        ammunition.setBallisticCoefficient(new BigDecimal("0.45"));
        // Muzzle velocity, bullet weight and ballistic coefficient are enough here to make it
        // valid, and the existing proxy sees the change without being recreated.
        assertTrue(proxy.isValid());

        configuration.getZeroRangeSettings().updateDistanceMeters(new BigDecimal(100));
        configuration.getZeroRangeSettings().setIdentifyMRD(true);
        // While identification is on, the zero range starts at the stored 100 m; a value set
        // through the proxy (180) is what it then reads, but the stored distance stays 100.
        assertEquals(new BigDecimal(100), proxy.getZeroRange().getValue());
        proxy.getZeroRange().setValue(new BigDecimal(180));
        assertEquals(new BigDecimal(180), proxy.getZeroRange().getValue());
        assertEquals(new BigDecimal(100), configuration.getZeroRangeSettings().getDistanceMeters());

        configuration.getZeroRangeSettings().setIdentifyMRD(false);
        // Turning identification off falls back to the stored distance, so the 180 is no longer
        // seen.
        assertEquals(new BigDecimal(100), proxy.getZeroRange().getValue());
    }
}
