/*
 * Maps ReticleLineEntity rows to and from DBFlow model containers, which hold a row's values under
 * string keys instead of typed fields. Values leave a container either as ContentValues or as
 * positional statement bindings, always in the same eight-column order. They come back from a
 * Cursor through loadFromCursor, then into a typed entity through toModel. The reticle reference
 * is carried as a nested container that holds only the parent reticle's externalId. externalId
 * alone identifies a row for exists and the primary-key clause, and column keys come from
 * ReticleLineEntity_Table, which has to stay in step with this class.
 */
package com.pelberio.mobileballistics.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Apart from the columnMap filled in the constructor, no method here keeps state between calls, so
 * one adapter instance can serve every container of this entity.
 */
public final class ReticleLineEntity_Container extends ModelContainerAdapter<ReticleLineEntity> {

    /**
     * The holder argument is not used; only the database definition is passed up. Each container
     * key is registered with its Java type: boxed Integer for externalId so it can be null, and
     * primitive int for the position and offset fields so they always carry a number.
     */
    public ReticleLineEntity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);

        columnMap.put("externalId", Integer.class);
        // The reference is registered under the field name with the ForeignKeyContainer type,
        // while the stored column is reticleEntityForeignKeyContainer_externalId. The bind and
        // load methods below translate between these two names.
        columnMap.put("reticleEntityForeignKeyContainer", ForeignKeyContainer.class);
        columnMap.put("correctionFactor", String.class);
        columnMap.put("correctionFactorMoa", String.class);
        columnMap.put("displayPosition", int.class);
        columnMap.put("horizontalOffset", int.class);
        columnMap.put("name", String.class);
        columnMap.put("verticalOffset", int.class);
    }

    @Override
    public final Class<ReticleLineEntity> getModelClass() {
        return ReticleLineEntity.class;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ModelContainer<ReticleLineEntity, ?> model) {
        Integer _externalId = model.getIntegerValue("externalId");
        if (_externalId != null) {
            values.put(ReticleLineEntity_Table.externalId.getCursorKey(), _externalId);
        } else {
            values.putNull(ReticleLineEntity_Table.externalId.getCursorKey());
        }

        // The reference is resolved to a nested container for the parent reticle, and only that
        // reticle's externalId is written. The column becomes NULL both when no reticle is
        // attached and when the attached one has no externalId.
        ModelContainer<ReticleEntity, ?> _modelReticleEntityForeignKeyContainer = model.getInstance(model.getValue("reticleEntityForeignKeyContainer"), ReticleEntity.class);
        if (_modelReticleEntityForeignKeyContainer != null) {
            Integer _reticleEntityForeignKeyContainer_externalId = _modelReticleEntityForeignKeyContainer.getIntegerValue("externalId");
            if (_reticleEntityForeignKeyContainer_externalId != null) {
                values.put(ReticleLineEntity_Table.reticleEntityForeignKeyContainer_externalId.getCursorKey(), _reticleEntityForeignKeyContainer_externalId);
            } else {
                values.putNull(ReticleLineEntity_Table.reticleEntityForeignKeyContainer_externalId.getCursorKey());
            }
        } else {
            values.putNull("`reticleEntityForeignKeyContainer_externalId`");
        }
        // String columns follow the same pattern as externalId: a null value is written as an
        // explicit NULL.
        String _correctionFactor = model.getStringValue("correctionFactor");
        if (_correctionFactor != null) {
            values.put(ReticleLineEntity_Table.correctionFactor.getCursorKey(), _correctionFactor);
        } else {
            values.putNull(ReticleLineEntity_Table.correctionFactor.getCursorKey());
        }

        String _correctionFactorMoa = model.getStringValue("correctionFactorMoa");
        if (_correctionFactorMoa != null) {
            values.put(ReticleLineEntity_Table.correctionFactorMoa.getCursorKey(), _correctionFactorMoa);
        } else {
            values.putNull(ReticleLineEntity_Table.correctionFactorMoa.getCursorKey());
        }

        // There is no null branch for the three int columns, because getIntValue yields a
        // primitive, so these columns always receive a number.
        values.put(ReticleLineEntity_Table.displayPosition.getCursorKey(), model.getIntValue("displayPosition"));
        values.put(ReticleLineEntity_Table.horizontalOffset.getCursorKey(), model.getIntValue("horizontalOffset"));
        String _name = model.getStringValue("name");
        if (_name != null) {
            values.put(ReticleLineEntity_Table.name.getCursorKey(), _name);
        } else {
            values.putNull(ReticleLineEntity_Table.name.getCursorKey());
        }

        values.put(ReticleLineEntity_Table.verticalOffset.getCursorKey(), model.getIntValue("verticalOffset"));
    }

    @Override
    public final void bindToContentValues(ContentValues values, ModelContainer<ReticleLineEntity, ?> model) {
         // The values for an update are identical to those for an insert, including externalId, so
         // this delegates to the insert binding.
         bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<ReticleLineEntity, ?> model, int start) {
        Integer _externalId = model.getIntegerValue("externalId");
        if (_externalId != null) {
            statement.bindLong(1 + start, _externalId);
        } else {
            statement.bindNull(1 + start);
        }

        // Position 2 follows the same two null cases as in bindToInsertValues: no attached
        // reticle, or an attached reticle without an externalId, both bind NULL.
        ModelContainer<ReticleEntity, ?> _modelReticleEntityForeignKeyContainer = model.getInstance(model.getValue("reticleEntityForeignKeyContainer"), ReticleEntity.class);
        if (_modelReticleEntityForeignKeyContainer != null) {
            Integer _reticleEntityForeignKeyContainer_externalId = _modelReticleEntityForeignKeyContainer.getIntegerValue("externalId");
            if (_reticleEntityForeignKeyContainer_externalId != null) {
                statement.bindLong(2 + start, _reticleEntityForeignKeyContainer_externalId);
            } else {
                statement.bindNull(2 + start);
            }
        } else {
            statement.bindNull(2 + start);
        }
        String _correctionFactor = model.getStringValue("correctionFactor");
        if (_correctionFactor != null) {
            statement.bindString(3 + start, _correctionFactor);
        } else {
            statement.bindNull(3 + start);
        }

        String _correctionFactorMoa = model.getStringValue("correctionFactorMoa");
        if (_correctionFactorMoa != null) {
            statement.bindString(4 + start, _correctionFactorMoa);
        } else {
            statement.bindNull(4 + start);
        }

        statement.bindLong(5 + start, model.getIntValue("displayPosition"));
        statement.bindLong(6 + start, model.getIntValue("horizontalOffset"));
        String _name = model.getStringValue("name");
        if (_name != null) {
            statement.bindString(7 + start, _name);
        } else {
            statement.bindNull(7 + start);
        }

        statement.bindLong(8 + start, model.getIntValue("verticalOffset"));
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ModelContainer<ReticleLineEntity, ?> model) {
        // With offset 0, non-insert statements bind at positions 1 through 8.
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final boolean exists(ModelContainer<ReticleLineEntity, ?> model, DatabaseWrapper wrapper) {
        return new Select(Method.count()).from(ReticleLineEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<ReticleLineEntity, ?> model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(ReticleLineEntity_Table.externalId.eq(model.getIntegerValue("externalId")));
        return clause;
    }

    @Override
    public final ReticleLineEntity toModel(ModelContainer<ReticleLineEntity, ?> model) {
        ReticleLineEntity reticlelineentity = new ReticleLineEntity();

        // Copied boxed, so a null key in the container stays null on the entity.
        reticlelineentity.externalId = model.getIntegerValue("externalId");
        ModelContainer<ReticleEntity, ?> _modelReticleEntityForeignKeyContainer = model.getInstance(model.getValue("reticleEntityForeignKeyContainer"), ReticleEntity.class);
        // When the container holds no reticle value, the new entity's reference is not assigned
        // here.
        if (_modelReticleEntityForeignKeyContainer != null) {
            reticlelineentity.reticleEntityForeignKeyContainer = new ForeignKeyContainer<ReticleEntity>(_modelReticleEntityForeignKeyContainer);
        }
        reticlelineentity.setCorrectionFactor(model.getStringValue("correctionFactor"));
        reticlelineentity.setCorrectionFactorMoa(model.getStringValue("correctionFactorMoa"));
        reticlelineentity.setDisplayPosition(model.getIntValue("displayPosition"));
        reticlelineentity.setHorizontalOffset(model.getIntValue("horizontalOffset"));
        reticlelineentity.setName(model.getStringValue("name"));
        reticlelineentity.setVerticalOffset(model.getIntValue("verticalOffset"));
        return reticlelineentity;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<ReticleLineEntity, ?> dataContainer) {

        int index_externalId = cursor.getColumnIndex("externalId");
        if (index_externalId != -1 && !cursor.isNull(index_externalId) ) {
            dataContainer.put("externalId", cursor.getInt(index_externalId));
        } else {
            dataContainer.putDefault("externalId");
        }
        int index_reticleEntityForeignKeyContainer_externalId = cursor.getColumnIndex("reticleEntityForeignKeyContainer_externalId");
        if (index_reticleEntityForeignKeyContainer_externalId != -1 && !cursor.isNull(index_reticleEntityForeignKeyContainer_externalId) ) {
            // This row carries only the parent reticle's externalId, so the nested container holds
            // just that key; the reticle's other columns are not read here.
            ForeignKeyContainer<ReticleEntity> _modelReticleEntityForeignKeyContainer = new ForeignKeyContainer<ReticleEntity>(ReticleEntity.class);
            _modelReticleEntityForeignKeyContainer.put("externalId", cursor.getInt(index_reticleEntityForeignKeyContainer_externalId));
            dataContainer.put("reticleEntityForeignKeyContainer", _modelReticleEntityForeignKeyContainer);
        } else {
            dataContainer.putDefault("reticleEntityForeignKeyContainer");
        }
        int index_correctionFactor = cursor.getColumnIndex("correctionFactor");
        if (index_correctionFactor != -1 && !cursor.isNull(index_correctionFactor) ) {
            dataContainer.put("correctionFactor", cursor.getString(index_correctionFactor));
        } else {
            dataContainer.putDefault("correctionFactor");
        }
        int index_correctionFactorMoa = cursor.getColumnIndex("correctionFactorMoa");
        if (index_correctionFactorMoa != -1 && !cursor.isNull(index_correctionFactorMoa) ) {
            dataContainer.put("correctionFactorMoa", cursor.getString(index_correctionFactorMoa));
        } else {
            dataContainer.putDefault("correctionFactorMoa");
        }
        int index_displayPosition = cursor.getColumnIndex("displayPosition");
        if (index_displayPosition != -1 && !cursor.isNull(index_displayPosition) ) {
            dataContainer.put("displayPosition", cursor.getInt(index_displayPosition));
        } else {
            dataContainer.putDefault("displayPosition");
        }
        int index_horizontalOffset = cursor.getColumnIndex("horizontalOffset");
        if (index_horizontalOffset != -1 && !cursor.isNull(index_horizontalOffset) ) {
            dataContainer.put("horizontalOffset", cursor.getInt(index_horizontalOffset));
        } else {
            dataContainer.putDefault("horizontalOffset");
        }
        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name) ) {
            dataContainer.put("name", cursor.getString(index_name));
        } else {
            dataContainer.putDefault("name");
        }
        int index_verticalOffset = cursor.getColumnIndex("verticalOffset");
        if (index_verticalOffset != -1 && !cursor.isNull(index_verticalOffset) ) {
            dataContainer.put("verticalOffset", cursor.getInt(index_verticalOffset));
        } else {
            dataContainer.putDefault("verticalOffset");
        }
    }

    @Override
    public final ForeignKeyContainer<ReticleLineEntity> toForeignKeyContainer(ReticleLineEntity model) {
        ForeignKeyContainer<ReticleLineEntity> foreignKeyContainer = new ForeignKeyContainer<>(ReticleLineEntity.class);

        foreignKeyContainer.put(ReticleLineEntity_Table.externalId, model.externalId);
        return foreignKeyContainer;
    }

    @Override
    public final String getTableName() {
            // Backtick-quoted, in the same style as the column names matched in
            // ReticleLineEntity_Table.getProperty.
            return "`ReticleLineEntity`";
    }
}
