/*
 * Models a reticle product with image references, a name, a link to one rifle scope and a list of
 * reticle lines kept in their own table. The rifle scope link is stored as an id-only foreign-key
 * container. Lines are fetched lazily by this reticle's externalId and are written after the
 * reticle itself on insert or save, and at that point stored lines no longer in the list are
 * deleted.
 */
package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.pelberio.mobileballistics.entities.base.ProductEntity;

import java.util.List;

public class ReticleEntity extends ProductEntity {

    private String imageId;

    private String previewImageId;

    private String previewImagePath;

    private String imagePath; // path to the reticle image

    private String name; // name of reticle

    /**
     * Holds only the rifle scope's key. associateRifleScope fills it and getRifleScopeEntity loads
     * the full scope from it, so the association must be set before reading it.
     */
    ForeignKeyContainer<RifleScopeEntity> rifleScopeEntityForeignKeyContainer = null;

    List<ReticleLineEntity> reticleLines = null;

    public ReticleEntity() {
    }

    public ReticleEntity(Integer externalId) {
        this.externalId = externalId;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getPreviewImageId() {
        return previewImageId;
    }

    public void setPreviewImageId(String previewImageId) {
        this.previewImageId = previewImageId;
    }

    public String getPreviewImagePath() {
        return previewImagePath;
    }

    public void setPreviewImagePath(String previewImagePath) {
        this.previewImagePath = previewImagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void associateRifleScope(RifleScopeEntity rifleScopeEntity) {
        this.rifleScopeEntityForeignKeyContainer =
                FlowManager.getContainerAdapter(RifleScopeEntity.class).toForeignKeyContainer(rifleScopeEntity);
    }

    public RifleScopeEntity getRifleScopeEntity() {
        return rifleScopeEntityForeignKeyContainer.load();
    }

    /**
     * A null or empty list triggers a query for lines whose foreign key equals this externalId, so
     * a reticle with no stored lines runs the query again on every call.
     */
    public List<ReticleLineEntity> getReticleLines() {
        if (reticleLines == null || reticleLines.isEmpty()) {
            reticleLines = SQLite.select().from(ReticleLineEntity.class)
                    .where(ReticleLineEntity_Table.reticleEntityForeignKeyContainer_externalId.eq(externalId))
                    .queryList();
        }
        return reticleLines;
    }

    public void setReticleLines(List<ReticleLineEntity> reticleLines) {
        this.reticleLines = reticleLines;
    }

    /**
     * The reticle row is written first so that the lines saved afterwards can point at it.
     */
    @Override
    public void insert() {
        super.insert();
        updateReticleLineList();
    }

    @Override
    public void save() {
        super.save();
        updateReticleLineList();
    }

    private void updateReticleLineList() {
        if (reticleLines != null && reticleLines.size() > 0) {
            // save or update all reticle lines
            Integer[] ids = new Integer[reticleLines.size()];
            for (int i = 0; i < reticleLines.size(); i++) {
                ReticleLineEntity reticleLine = reticleLines.get(i);
                ids[i] = reticleLine.getExternalId();
                reticleLine.associateReticle(this);
                reticleLine.save();
            }
            // delete removed reticle lines
            SQLite.delete().from(ReticleLineEntity.class)
                    .where(ReticleLineEntity_Table.reticleEntityForeignKeyContainer_externalId.eq(this.externalId))
                    .and(ReticleLineEntity_Table.externalId.notIn(ids[0], ids))
                    .execute();
        }
    }
}
