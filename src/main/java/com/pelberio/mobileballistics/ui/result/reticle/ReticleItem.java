/*
 * Holds one calculated reticle for display: its name, shown by the fragment, and the line items
 * the reticle view labels, added on top of the base item's data.
 */
package com.pelberio.mobileballistics.ui.result.reticle;

import com.pelberio.shared.ui.reticle.BaseReticleItem;

import java.util.List;

public class ReticleItem extends BaseReticleItem {

    private List<ReticleLineItem> lines;

    private String reticleName;

    public List<ReticleLineItem> getLines() {
        return lines;
    }

    public void setLines(List<ReticleLineItem> lines) {
        this.lines = lines;
    }

    public String getReticleName() {
        return reticleName;
    }

    public void setReticleName(String reticleName) {
        this.reticleName = reticleName;
    }
}
