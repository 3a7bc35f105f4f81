package com.pelberio.shared.ui.configuration.expertmode;

import com.pelberio.shared.BaseApplicationController;

/**
 * Must be implemented by the activity that hosts ConfigExpertModeFragment.
 */
@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public interface ConfigExpertModeActivityContract {

    BaseApplicationController getApplicationController();

    Class<?> getActivityClass();
}
