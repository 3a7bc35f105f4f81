/*
 * Background update service that gives BaseUpdateService its update manager and scheduler
 * provider, both taken from the application-wide ApplicationController instance obtained with this
 * service.
 */
package com.pelberio.mobileballistics.business.update;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.shared.business.update.BaseUpdateService;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.scheduling.SchedulerProvider;

public class UpdateServiceImpl extends BaseUpdateService {
    @Override
    protected UpdateManager getUpdateManager() {
        return ApplicationController.getInstance(this).getUpdateManager();
    }

    @Override
    protected SchedulerProvider getSchedulerProvider() {
        return ApplicationController.getInstance(this).getSchedulerProvider();
    }
}
