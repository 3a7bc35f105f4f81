package com.pelberio.shared.ui.configuration.externalconditions;

import java.util.List;

/**
 * Names the external conditions the app offers, in display order.
 */
public interface ExternalConditionDataProvider {

    List<ExternalConditionType> getSupportedExternalConditionTypes();
}
