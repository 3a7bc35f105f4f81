/*
 * Extends the base reticle view contract with one callback, through which the presenter asks the
 * view to place a text label at a computed point inside a container of a given size.
 */
package com.pelberio.mobileballistics.ui.result.reticle.reticleview;

import com.pelberio.mobileballistics.ui.result.reticle.ReticleItem;
import com.pelberio.shared.helper.Point;
import com.pelberio.shared.helper.Size;
import com.pelberio.shared.ui.reticle.BaseReticleViewContract;
import com.pelberio.shared.ui.reticle.ReticleValueDisplayPosition;

public interface ReticleViewContract {

    interface View extends BaseReticleViewContract.View<ReticleItem> {

        void addReticleValue(final String lineValue,
                             final ReticleValueDisplayPosition displayPosition,
                             final Point position, final Size containerSize);
    }
}
