package com.pelberio.shared.ui.base;

import com.pelberio.shared.BaseApplicationController;

/**
 * A screen (activity or fragment) that hands its fragments the application controller.
 */
public interface ApplicationControllerProvider<T extends BaseApplicationController> {

    T getApplicationController();
}
