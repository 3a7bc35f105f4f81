/*
 * Holds one reticle spinner row: its display name, image path, the reticle model and the chosen
 * flag passed to the base item. Its payload is the item itself, which is what the adapter reads
 * when binding a row.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.reticle;

import com.pelberio.shared.models.Reticle;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner.SpinnerListItem;

public class ReticleListItem extends SpinnerListItem {

    private String name = null;
    private String imagePath;
    private Reticle reticle;

    public ReticleListItem(final String reticleName, boolean isChosen, final String imagePath, final Reticle reticle) {
        super(isChosen);
        this.name = reticleName;
        this.imagePath = imagePath;
        this.reticle = reticle;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Reticle getReticle() {
        return reticle;
    }

    @Override
    public ReticleListItem getPayload() {
        return this;
    }
}
