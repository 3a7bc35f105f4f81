/*
 * Exercises the database through a DatabaseClient built with the app's database name and version;
 * setUp calls init and tearDown calls teardown. The tests store and reread a ballistic
 * configuration, and save a catalogue snapshot through the product-platform repository and read it
 * back through the ammunition and rifle-scope repositories. Others delete a configuration, roll
 * back a failed transaction that spans repositories, and upgrade a database file whose version was
 * lowered and one column removed. Small builders at the end create catalogue objects with fixed
 * values, varying only the external id and the display position.
 */
package com.pelberio.mobileballistics.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelberio.mobileballistics.entities.ReticleLineEntity;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.repositories.base.Transaction;
import com.pelberio.mobileballistics.repositories.interfaces.BallisticConfigurationRepository;
import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.models.Reticle;
import com.pelberio.shared.models.ReticleLine;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.TableType;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/**
 * The database as ApplicationController builds it, through its repositories.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseClientTest {

    private Context context;
    private DatabaseClient client;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Uses the same name and version as the app database, which lets the upgrade test open its
        // file and lower the version.
        client = new DatabaseClient(new DatabaseConfig(BallisticsDatabase.NAME, BallisticsDatabase.VERSION), context);
        client.init();
    }

    @After
    public void tearDown() {
        client.teardown();
    }

    @Test
    public void storesTheCurrentConfigurationAndReadsItBackByIdAndAsCurrent() {
        BallisticConfigurationRepository repository = client.getConfigurationRepository();
        BallisticConfiguration older = new BallisticConfiguration();
        // Both configurations are marked current; getCurrentConfiguration must return the later
        // one.
        older.setCurrent(true);
        repository.create(older);

        BallisticConfiguration configuration = new BallisticConfiguration();
        configuration.setCurrent(true);
        configuration.setCompleted(true);
        configuration.getRifleScopeMount().updateSightHeightCentimeters(new BigDecimal("5.5"));
        configuration.getZeroRangeSettings().updateDistanceMeters(new BigDecimal("100"));
        configuration.getZeroRangeSettings().setIdentifyMRD(true);
        configuration.getExternalConditions().updateTemperatureCelsius(new BigDecimal("15"));
        configuration.getExternalConditions().setHumidityPercentage(78);
        long id = repository.create(configuration).getId();

        BallisticConfiguration current = repository.getCurrentConfiguration();
        assertEquals(id, current.getId());
        // The read by id and the current read are checked the same way.
        for (BallisticConfiguration read : Arrays.asList(repository.read(id), current)) {
            assertTrue(read.getCurrent());
            assertTrue(read.getCompleted());
            assertEquals("5.5", read.getRifleScopeMount().getSightHeightCentimeters().toPlainString());
            // 5.5 cm is 2.165 in, rounded half-up to 2.17; 100 m is 109.361 yd, or 109.36; 15 °C
            // is 59 °F.
            assertEquals("2.17", read.getRifleScopeMount().getSightHeightInch().setScale(2, RoundingMode.HALF_UP).toPlainString());
            assertEquals("109.36", read.getZeroRangeSettings().getDistanceYards().setScale(2, RoundingMode.HALF_UP).toPlainString());
            assertTrue(read.getZeroRangeSettings().getIdentifyMRD());
            assertEquals("59", read.getExternalConditions().getTemperatureFahrenheit().toPlainString());
            assertEquals(Integer.valueOf(78), read.getExternalConditions().getHumidityPercentage());
        }

        // Saving a stored configuration updates its rows instead of adding new ones.
        current.getZeroRangeSettings().updateDistanceMeters(new BigDecimal("200"));
        // Saving the read object, which carries the id, must update it: readAll still finds only
        // the two configurations.
        repository.save(current);
        assertEquals("200", repository.read(id).getZeroRangeSettings().getDistanceMeters().toPlainString());
        assertEquals(2, repository.readAll(false).size());
    }

    @Test
    public void storesTheCatalogueAndResolvesItsForeignKeys() {
        ProductPlatform platform = new ProductPlatform();
        platform.setReleaseDateAmmunition(new Date(1000));
        // Two manufacturers with three ammunition entries between them, all of caliber .308 Win.
        platform.setAmmunitionDatabase(Arrays.asList(
                manufacturer("O'Hara", ammunition(1001), ammunition(1002)),
                manufacturer("Nordhagen", ammunition(2001))));
        RifleScope rifleScope = new RifleScope(101, 1);
        rifleScope.setName("Alpin 2-12x50");
        // The table type is stored by its numeric value and read back as the enum through
        // getTableType.
        rifleScope.setPxcTableType(TableType.X5.getValue());
        Reticle reticle = new Reticle(1011);
        reticle.setName("4A-300");
        reticle.setReticleLines(Arrays.asList(line(10111, ReticleLine.DisplayPosition.LEFT), line(10112, ReticleLine.DisplayPosition.RIGHT)));
        rifleScope.setReticles(Collections.singletonList(reticle));
        platform.setRifleScopeDatabase(Collections.singletonList(rifleScope));
        client.getProductPlatformRepository().save(platform);

        ProductPlatform stored = client.getProductPlatformRepository().read(false);
        assertEquals(new Date(1000), stored.getReleaseDateAmmunition());
        // getAmmunitionDatabase counts manufacturers, so the result is 2 rather than 3.
        assertEquals(2, stored.getAmmunitionDatabase().size());
        assertEquals("O'Hara", client.getAmmunitionRepository().read(1002, false).getManufacturerName());
        // Both entries of the first manufacturer share the caliber, so the lookup finds 2.
        assertEquals(2, client.getAmmunitionRepository().readWithCaliberName(".308 Win", "O'Hara", false).size());
        RifleScope storedScope = client.getRifleScopeRepository().read(101, false);
        assertEquals(TableType.X5, storedScope.getTableType());
        ReticleLine storedLine = storedScope.getReticles().get(0).getReticleLines().get(1);
        assertEquals(ReticleLine.DisplayPosition.RIGHT, storedLine.getDisplayPosition());
        // The stored MOA factor keeps its scale and reads back as 1.89.
        assertEquals("1.89", storedLine.getCorrectionFactorMoa().toPlainString());

        // The catalogue is a snapshot: what a new one leaves out is deleted.
        stored.setAmmunitionDatabase(Collections.singletonList(manufacturer("O'Hara", ammunition(1002))));
        client.getProductPlatformRepository().save(stored);
        // Only one manufacturer remains and 1001 is gone, while the platform row is updated, not
        // duplicated.
        assertEquals(1, client.getAmmunitionManufacturerRepository().readAll(false).size());
        assertNull(client.getAmmunitionRepository().read(1001, false));
        assertEquals(1, client.getProductPlatformRepository().readAll(false).size());
        // So is a reticle line: its row goes, not only its place in the cached reticle.
        reticle.setReticleLines(Collections.singletonList(line(10111, ReticleLine.DisplayPosition.LEFT)));
        stored.setRifleScopeDatabase(Collections.singletonList(rifleScope));
        client.getProductPlatformRepository().save(stored);
        // Counts rows directly with DBFlow, so a line held only in memory cannot make the count
        // pass.
        assertEquals(1, SQLite.select().from(ReticleLineEntity.class).queryList().size());
    }

    @Test
    public void deletesAConfiguration() {
        BallisticConfigurationRepository repository = client.getConfigurationRepository();
        BallisticConfiguration configuration = repository.create(new BallisticConfiguration());

        repository.delete(configuration);

        assertNull(repository.read(configuration.getId()));
        assertFalse(repository.configurationsAvailable(false));
    }

    @Test
    public void aTransactionThatThrowsLeavesNothingBehind() throws Exception {
        BallisticConfigurationRepository repository = client.getConfigurationRepository();
        try {
            // The configuration and the platform are both written in one transaction, and the
            // exception thrown after both writes must propagate out of runAsTransaction.
            client.runAsTransaction(new Transaction<Void>() {
                @Override
                protected Void onExecute() {
                    BallisticConfiguration configuration = new BallisticConfiguration();
                    configuration.setCurrent(true);
                    repository.create(configuration);
                    client.getProductPlatformRepository().save(new ProductPlatform());
                    throw new IllegalStateException("failed");
                }
            });
            // Reached only if runAsTransaction did not rethrow the exception.
            fail();
        } catch (IllegalStateException expected) {
            // rolled back
        }

        // All three reads show both writes rolled back.
        assertNull(repository.getCurrentConfiguration());
        assertFalse(repository.configurationsAvailable(false));
        assertNull(client.getProductPlatformRepository().read(true));
    }

    @Test
    public void upgradesAnOlderDatabaseByAddingOnlyTheMissingColumns() {
        long configurationId = client.getConfigurationRepository().create(new BallisticConfiguration()).getId();
        // Closes the client so the file can be opened and changed directly.
        client.teardown();
        SQLiteDatabase database = SQLiteDatabase.openDatabase(context.getDatabasePath("Ballistics.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Removes a column that a migration adds, then sets the version to 5 so that init runs the
        // upgrade steps.
        database.execSQL("ALTER TABLE `BallisticCoefficientCalculationInputEntity` DROP COLUMN `referenceBallisticCoefficient`");
        database.setVersion(5);
        database.close();

        // Version 5 to 8 runs the migrations of 6 (its column exists) and 8 (its column is gone).
        client.init();
        BallisticCoefficientCalculationInput input = BallisticCoefficientCalculationInput.empty(configurationId);
        input.setReferenceBallisticCoefficient(new BigDecimal("0.45"));
        // This save needs the re-added column.
        client.getBallisticCoefficientCalculationInputRepository().save(input);

        assertEquals("0.45", client.getBallisticCoefficientCalculationInputRepository()
                .readForConfiguration(configurationId).getReferenceBallisticCoefficient().toPlainString());
        // The configuration created before the upgrade survives it.
        assertEquals(configurationId, client.getConfigurationRepository().read(configurationId).getId());
    }

    private static AmmunitionManufacturer manufacturer(String name, Ammunition... ammunition) {
        AmmunitionManufacturer manufacturer = new AmmunitionManufacturer(name);
        manufacturer.setAmmunition(Arrays.asList(ammunition));
        return manufacturer;
    }

    private static Ammunition ammunition(int externalId) {
        // Every entry has the same caliber and values; only the external id and the name built
        // from it differ.
        return new Ammunition(0, externalId, new BigDecimal("0.338"), new BigDecimal("0.168"), new BigDecimal("150"),
                new BigDecimal("9.72"), ".308 Win", new BigDecimal("2820"), new BigDecimal("860"), "Bullet " + externalId, null);
    }

    private static ReticleLine line(int externalId, ReticleLine.DisplayPosition displayPosition) {
        ReticleLine line = new ReticleLine(externalId);
        // Both lines get the same correction factors and offset, so the catalogue test tells them
        // apart only by display position.
        line.setCorrectionFactor(new BigDecimal("55"));
        line.setCorrectionFactorMoa(new BigDecimal("1.89"));
        line.setDisplayPosition(displayPosition);
        line.setVerticalOffset(10);
        return line;
    }
}
