/*
 * Describes the database named "Ballistics" to the DBFlow library by subclassing its
 * DatabaseDefinition, with settings returned by small overrides. The constructor fills state
 * inherited from the base class: it maps each of thirteen entity classes to this definition in the
 * shared holder, groups schema migrations by target version, and registers per-class table names,
 * adapters and container adapters. Any later lookup by model class, table name or schema version
 * reads those collections, so every step runs once, during construction. Adding an entity means
 * repeating its holder entry and all four registrations, and adding a schema change means a new
 * migration list plus a matching version number.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.pelberio.mobileballistics.database.BallisticsDatabase;
import com.pelberio.mobileballistics.entities.AmmunitionEntity;
import com.pelberio.mobileballistics.entities.AmmunitionEntity_Adapter;
import com.pelberio.mobileballistics.entities.AmmunitionEntity_Container;
import com.pelberio.mobileballistics.entities.AmmunitionManufacturerEntity;
import com.pelberio.mobileballistics.entities.AmmunitionManufacturerEntity_Adapter;
import com.pelberio.mobileballistics.entities.AmmunitionManufacturerEntity_Container;
import com.pelberio.mobileballistics.entities.HandloadAmmunitionEntity;
import com.pelberio.mobileballistics.entities.HandloadAmmunitionEntity_Adapter;
import com.pelberio.mobileballistics.entities.HandloadAmmunitionEntity_Container;
import com.pelberio.mobileballistics.entities.ProductPlatformEntity;
import com.pelberio.mobileballistics.entities.ProductPlatformEntity_Adapter;
import com.pelberio.mobileballistics.entities.ProductPlatformEntity_Container;
import com.pelberio.mobileballistics.entities.ReticleEntity;
import com.pelberio.mobileballistics.entities.ReticleEntity_Adapter;
import com.pelberio.mobileballistics.entities.ReticleEntity_Container;
import com.pelberio.mobileballistics.entities.ReticleLineEntity;
import com.pelberio.mobileballistics.entities.ReticleLineEntity_Adapter;
import com.pelberio.mobileballistics.entities.ReticleLineEntity_Container;
import com.pelberio.mobileballistics.entities.RifleScopeEntity;
import com.pelberio.mobileballistics.entities.RifleScopeEntity_Adapter;
import com.pelberio.mobileballistics.entities.RifleScopeEntity_Container;
import com.pelberio.mobileballistics.entities.TargetTypeEntity;
import com.pelberio.mobileballistics.entities.TargetTypeEntity_Adapter;
import com.pelberio.mobileballistics.entities.TargetTypeEntity_Container;
import com.pelberio.mobileballistics.entities.configuration.BallisticCoefficientCalculationInputEntity;
import com.pelberio.mobileballistics.entities.configuration.BallisticCoefficientCalculationInputEntity_Adapter;
import com.pelberio.mobileballistics.entities.configuration.BallisticCoefficientCalculationInputEntity_Container;
import com.pelberio.mobileballistics.entities.configuration.BallisticConfigurationEntity;
import com.pelberio.mobileballistics.entities.configuration.BallisticConfigurationEntity_Adapter;
import com.pelberio.mobileballistics.entities.configuration.BallisticConfigurationEntity_Container;
import com.pelberio.mobileballistics.entities.configuration.ExternalConditionsEntity;
import com.pelberio.mobileballistics.entities.configuration.ExternalConditionsEntity_Adapter;
import com.pelberio.mobileballistics.entities.configuration.ExternalConditionsEntity_Container;
import com.pelberio.mobileballistics.entities.configuration.RifleScopeMountEntity;
import com.pelberio.mobileballistics.entities.configuration.RifleScopeMountEntity_Adapter;
import com.pelberio.mobileballistics.entities.configuration.RifleScopeMountEntity_Container;
import com.pelberio.mobileballistics.entities.configuration.ZeroRangeSettingsEntity;
import com.pelberio.mobileballistics.entities.configuration.ZeroRangeSettingsEntity_Adapter;
import com.pelberio.mobileballistics.entities.configuration.ZeroRangeSettingsEntity_Container;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared final, so the set of tables, migrations and settings is fixed here and cannot be
 * widened by subclassing.
 */
public final class BallisticsDatabaseBallistics_Database extends DatabaseDefinition {
  /**
   * The holder is shared across databases; each putDatabaseForTable call lets code that only has a
   * model class find this definition, so a class missing here cannot be routed to this database
   * even if its adapters are registered below.
   */
  public BallisticsDatabaseBallistics_Database(DatabaseHolder holder) {
    Class<ZeroRangeSettingsEntity> zeroRangeSettingsClass;
    zeroRangeSettingsClass = ZeroRangeSettingsEntity.class;
    holder.putDatabaseForTable(zeroRangeSettingsClass, this);
    holder.putDatabaseForTable(ReticleEntity.class, this);
    holder.putDatabaseForTable(AmmunitionManufacturerEntity.class, this);
    holder.putDatabaseForTable(BallisticConfigurationEntity.class, this);
    holder.putDatabaseForTable(ReticleLineEntity.class, this);
    holder.putDatabaseForTable(ProductPlatformEntity.class, this);
    holder.putDatabaseForTable(AmmunitionEntity.class, this);
    holder.putDatabaseForTable(ExternalConditionsEntity.class, this);
    holder.putDatabaseForTable(TargetTypeEntity.class, this);
    holder.putDatabaseForTable(HandloadAmmunitionEntity.class, this);
    holder.putDatabaseForTable(RifleScopeMountEntity.class, this);
    holder.putDatabaseForTable(RifleScopeEntity.class, this);
    holder.putDatabaseForTable(BallisticCoefficientCalculationInputEntity.class, this);

    // Migrations are grouped in lists keyed by schema version, and each list here holds one
    // migration. In DBFlow an upgrade runs the lists whose keys lie above the old version and at
    // or below the new one, so moving from version 5 to 8 applies the lists keyed 6 and 8. No list
    // is keyed 7, so that step changes nothing, and versions 1 and 2 have no lists.
    List<Migration> migrations0;
    migrations0 = new ArrayList<Migration>();
    migrationMap.put(3, migrations0);
    // Each migration is built with the entity class whose table it alters; here the configuration
    // table gets its change when the schema reaches version 3.
    migrations0.add(new BallisticsDatabase.AddCalculationModelToBallisticConfiguration(BallisticConfigurationEntity.class));
    List<Migration> migrations1;
    migrations1 = new ArrayList<Migration>();
    migrationMap.put(4, migrations1);
    // Versions 4 and 5 apply parallel changes to two different tables, the stock ammunition one
    // and then the handload one, so each table is altered at its own step.
    migrations1.add(new BallisticsDatabase.AddBallisticCoefficientG7ToAmmunition(AmmunitionEntity.class));
    List<Migration> migrations2;
    migrations2 = new ArrayList<Migration>();
    migrationMap.put(5, migrations2);
    migrations2.add(new BallisticsDatabase.AddBallisticCoefficientG7ToHandloadAmmunition(HandloadAmmunitionEntity.class));
    List<Migration> migrations3;
    migrations3 = new ArrayList<Migration>();
    migrationMap.put(6, migrations3);
    // The configuration table is changed a second time at version 6, so a device coming from
    // version 3 or higher skips the version 3 change and runs only this one.
    migrations3.add(new BallisticsDatabase.AddOverwrittenBallisticCoefficientG7ToBallisticConfiguration(BallisticConfigurationEntity.class));
    List<Migration> migrations4;
    migrations4 = new ArrayList<Migration>();
    migrationMap.put(8, migrations4);
    // The highest key, 8, equals the value returned by getDatabaseVersion; a migration keyed above
    // that value would not run until the version is raised to reach it.
    migrations4.add(new BallisticsDatabase.AddReferenceBallisticCoefficientToCalculationInput(BallisticCoefficientCalculationInputEntity.class));
    // For each entity, four registrations follow in the same order: the models list, the
    // table-name map keyed by the exact string used as the table name, the row adapter, and the
    // container adapter; both adapters receive the holder and this definition.
    models.add(ZeroRangeSettingsEntity.class);
    // Table names are the plain class names, so a lookup by name must use this exact case and
    // spelling.
    modelTableNames.put("ZeroRangeSettingsEntity", ZeroRangeSettingsEntity.class);
    modelAdapters.put(ZeroRangeSettingsEntity.class, new ZeroRangeSettingsEntity_Adapter(holder, this));
    modelContainerAdapters.put(ZeroRangeSettingsEntity.class, new ZeroRangeSettingsEntity_Container(holder, this));
    models.add(ReticleEntity.class);
    modelTableNames.put("ReticleEntity", ReticleEntity.class);
    modelAdapters.put(ReticleEntity.class, new ReticleEntity_Adapter(holder, this));
    modelContainerAdapters.put(ReticleEntity.class, new ReticleEntity_Container(holder, this));
    models.add(AmmunitionManufacturerEntity.class);
    modelTableNames.put("AmmunitionManufacturerEntity", AmmunitionManufacturerEntity.class);
    modelAdapters.put(AmmunitionManufacturerEntity.class, new AmmunitionManufacturerEntity_Adapter(holder, this));
    modelContainerAdapters.put(AmmunitionManufacturerEntity.class, new AmmunitionManufacturerEntity_Container(holder, this));
    models.add(BallisticConfigurationEntity.class);
    modelTableNames.put("BallisticConfigurationEntity", BallisticConfigurationEntity.class);
    modelAdapters.put(BallisticConfigurationEntity.class, new BallisticConfigurationEntity_Adapter(holder, this));
    modelContainerAdapters.put(BallisticConfigurationEntity.class, new BallisticConfigurationEntity_Container(holder, this));
    models.add(ReticleLineEntity.class);
    modelTableNames.put("ReticleLineEntity", ReticleLineEntity.class);
    modelAdapters.put(ReticleLineEntity.class, new ReticleLineEntity_Adapter(holder, this));
    modelContainerAdapters.put(ReticleLineEntity.class, new ReticleLineEntity_Container(holder, this));
    models.add(ProductPlatformEntity.class);
    modelTableNames.put("ProductPlatformEntity", ProductPlatformEntity.class);
    modelAdapters.put(ProductPlatformEntity.class, new ProductPlatformEntity_Adapter(holder, this));
    modelContainerAdapters.put(ProductPlatformEntity.class, new ProductPlatformEntity_Container(holder, this));
    models.add(AmmunitionEntity.class);
    modelTableNames.put("AmmunitionEntity", AmmunitionEntity.class);
    modelAdapters.put(AmmunitionEntity.class, new AmmunitionEntity_Adapter(holder, this));
    modelContainerAdapters.put(AmmunitionEntity.class, new AmmunitionEntity_Container(holder, this));
    models.add(ExternalConditionsEntity.class);
    modelTableNames.put("ExternalConditionsEntity", ExternalConditionsEntity.class);
    modelAdapters.put(ExternalConditionsEntity.class, new ExternalConditionsEntity_Adapter(holder, this));
    modelContainerAdapters.put(ExternalConditionsEntity.class, new ExternalConditionsEntity_Container(holder, this));
    models.add(TargetTypeEntity.class);
    modelTableNames.put("TargetTypeEntity", TargetTypeEntity.class);
    modelAdapters.put(TargetTypeEntity.class, new TargetTypeEntity_Adapter(holder, this));
    modelContainerAdapters.put(TargetTypeEntity.class, new TargetTypeEntity_Container(holder, this));
    models.add(HandloadAmmunitionEntity.class);
    modelTableNames.put("HandloadAmmunitionEntity", HandloadAmmunitionEntity.class);
    modelAdapters.put(HandloadAmmunitionEntity.class, new HandloadAmmunitionEntity_Adapter(holder, this));
    modelContainerAdapters.put(HandloadAmmunitionEntity.class, new HandloadAmmunitionEntity_Container(holder, this));
    models.add(RifleScopeMountEntity.class);
    modelTableNames.put("RifleScopeMountEntity", RifleScopeMountEntity.class);
    modelAdapters.put(RifleScopeMountEntity.class, new RifleScopeMountEntity_Adapter(holder, this));
    modelContainerAdapters.put(RifleScopeMountEntity.class, new RifleScopeMountEntity_Container(holder, this));
    models.add(RifleScopeEntity.class);
    modelTableNames.put("RifleScopeEntity", RifleScopeEntity.class);
    modelAdapters.put(RifleScopeEntity.class, new RifleScopeEntity_Adapter(holder, this));
    modelContainerAdapters.put(RifleScopeEntity.class, new RifleScopeEntity_Container(holder, this));
    // The last entity, which the version 8 migration alters, is registered the same way as the
    // others; the order of entries in models follows the order of these blocks.
    models.add(BallisticCoefficientCalculationInputEntity.class);
    modelTableNames.put("BallisticCoefficientCalculationInputEntity", BallisticCoefficientCalculationInputEntity.class);
    modelAdapters.put(BallisticCoefficientCalculationInputEntity.class, new BallisticCoefficientCalculationInputEntity_Adapter(holder, this));
    modelContainerAdapters.put(BallisticCoefficientCalculationInputEntity.class, new BallisticCoefficientCalculationInputEntity_Container(holder, this));
  }

  /**
   * Tells the library which class this definition stands for, so lookups keyed by that class reach
   * this object.
   */
  @Override
  public final Class getAssociatedDatabaseClassFile() {
    return BallisticsDatabase.class;
  }

  /**
   * Schema version compared with the one stored on the device; raising it starts an upgrade that
   * runs the migrations keyed above the stored version, so it must grow together with any new
   * migration key.
   */
  @Override
  public final int getDatabaseVersion() {
    return 8;
  }

  /**
   * Returning false means the library does not turn on SQLite foreign-key enforcement, so links
   * between these tables are not checked by the database itself.
   */
  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  /**
   * False keeps the data in a file opened by the name below rather than in memory, so rows persist
   * across restarts.
   */
  @Override
  public final boolean isInMemory() {
    return false;
  }

  /**
   * With false the library keeps no backup copy of the database file, so nothing here can restore
   * it after corruption.
   */
  @Override
  public final boolean backupEnabled() {
    return false;
  }

  /**
   * False skips the library's integrity check when the database opens.
   */
  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  /**
   * This string is the database's file and lookup name; changing it would open a different, empty
   * database and leave the data in the old file unused.
   */
  @Override
  public final String getDatabaseName() {
    return "Ballistics";
  }
}
