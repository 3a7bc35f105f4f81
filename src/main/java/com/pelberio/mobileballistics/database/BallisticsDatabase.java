/*
 * Declares the ballistics database name and schema version, together with DBFlow
 * AlterTableMigration subclasses. Each subclass adds one TEXT column to an existing entity table
 * when an older database is upgraded. Every migration receives its table class through the
 * constructor and registers its column in onPreMigrate.
 */
package com.pelberio.mobileballistics.database;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.pelberio.mobileballistics.entities.AmmunitionEntity;
import com.pelberio.mobileballistics.entities.HandloadAmmunitionEntity;
import com.pelberio.mobileballistics.entities.configuration.BallisticCoefficientCalculationInputEntity;
import com.pelberio.mobileballistics.entities.configuration.BallisticConfigurationEntity;

public class BallisticsDatabase {

    public static final String NAME = "Ballistics";
    /**
     * Current schema version; the migrations below exist to bring databases created at a lower
     * version up to the current columns.
     */
    public static final int VERSION = 8;

    public static class AddCalculationModelToBallisticConfiguration extends AlterTableMigration<BallisticConfigurationEntity> {

        public AddCalculationModelToBallisticConfiguration(Class<BallisticConfigurationEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // addColumn only queues the column; the ALTER TABLE statement is issued later in the
            // migration, so columns must be registered here in onPreMigrate.
            addColumn(SQLiteType.TEXT, "calculationModel");
        }
    }

    public static class AddBallisticCoefficientG7ToAmmunition extends AlterTableMigration<AmmunitionEntity> {

        public AddBallisticCoefficientG7ToAmmunition(Class<AmmunitionEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The same column name is added to the handload table below; each entity table needs
            // its own migration class.
            addColumn(SQLiteType.TEXT, "ballisticCoefficientG7");
        }
    }

    public static class AddBallisticCoefficientG7ToHandloadAmmunition extends AlterTableMigration<HandloadAmmunitionEntity> {

        public AddBallisticCoefficientG7ToHandloadAmmunition(Class<HandloadAmmunitionEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "ballisticCoefficientG7");
        }
    }

    public static class AddOverwrittenBallisticCoefficientG7ToBallisticConfiguration extends AlterTableMigration<BallisticConfigurationEntity> {

        public AddOverwrittenBallisticCoefficientG7ToBallisticConfiguration(Class<BallisticConfigurationEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Stored as TEXT like the other added columns; the name must match the entity's column
            // name for reads to see the value.
            addColumn(SQLiteType.TEXT, "overwrittenBallisticCoefficientG7");
        }
    }

    public static class AddReferenceBallisticCoefficientToCalculationInput extends AlterTableMigration<BallisticCoefficientCalculationInputEntity> {

        public AddReferenceBallisticCoefficientToCalculationInput(Class<BallisticCoefficientCalculationInputEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The table class given to the constructor decides which table gets this column.
            addColumn(SQLiteType.TEXT, "referenceBallisticCoefficient");
        }
    }
}
