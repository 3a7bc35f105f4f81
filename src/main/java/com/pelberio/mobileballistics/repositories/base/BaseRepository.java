/*
 * Generic DBFlow-backed repository: each operation turns models into entities through the supplied
 * converter, runs the DBFlow call on that entity or on the table of entityClass, and converts any
 * results back to models. The converter is the only link between the two types, so key fields must
 * survive its conversion for save and delete to reach the right row.
 */
package com.pelberio.mobileballistics.repositories.base;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.pelberio.shared.repositories.interfaces.EntityConverter;
import com.pelberio.shared.repositories.interfaces.Repository;

import java.util.List;

public class BaseRepository<EntityType extends BaseModel, ModelType>
        implements Repository<ModelType> {

    /**
     * Selects the table that readAll and deleteAll work on.
     */
    private Class<EntityType> entityClass;
    private final EntityConverter<EntityType, ModelType> entityConverter;

    public BaseRepository(EntityConverter<EntityType, ModelType> entityConverter, Class<EntityType> entityClass) {
        this.entityConverter = entityConverter;
        this.entityClass = entityClass;
    }

    @Override
    public ModelType create(ModelType modelType) {
        EntityType entity = entityConverter.convertToEntity(modelType);
        entity.insert();
        return entityConverter.convertToModel(entity, false); //the id was stored during the insert operation in the entity but not propagated to the model, so convert the entity to the model again ...
    }

    @Override
    public List<ModelType> readAll(boolean fetchLazyProperties) {
        return entityConverter.convertToModels(
                new Select().from(entityClass).queryList(), fetchLazyProperties);
    }

    @Override
    public void save(ModelType modelType) {
        EntityType entity = entityConverter.convertToEntity(modelType);
        // DBFlow's save updates the row if it exists and inserts it otherwise, so the id carried
        // by the converter decides which happens.
        entity.save();
    }

    @Override
    public void delete(ModelType modelType) {
        EntityType entity = entityConverter.convertToEntity(modelType);
        entity.delete();
    }

    @Override
    public void deleteAll() {
        new Delete().from(entityClass).query();
    }

    public EntityConverter<EntityType, ModelType> getEntityConverter() {
        return entityConverter;
    }
}
