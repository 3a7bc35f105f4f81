package com.pelberio.shared.ui.configuration.ammunition;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;

/**
 * Implemented by the parent of the ammunition screens: it names the app's activities that pick
 * catalogue ammunition and that calculate a ballistic coefficient (expert mode).
 */
public interface SelectAmmunitionActivityContract<AC extends BaseApplicationController> extends ApplicationControllerProvider<AC> {

    Class<?> getExpertModeActivityClass();

    /**
     * The activity that picks catalogue ammunition; it returns the int extra "EXTRA_AMMUNITION_ID".
     */
    Class<?> getActivityClass();
}
