/*
 * Gives every activity of this app access to the app's ApplicationController by implementing
 * ApplicationControllerProvider, fetching the instance through ApplicationController.getInstance
 * with the activity as context.
 */
package com.pelberio.mobileballistics.ui.base;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;

public abstract class BaseActivity extends com.pelberio.shared.ui.base.BaseActivity
    implements ApplicationControllerProvider<ApplicationController> {
    @Override
    public ApplicationController getApplicationController() {
        return ApplicationController.getInstance(this);
    }
}
