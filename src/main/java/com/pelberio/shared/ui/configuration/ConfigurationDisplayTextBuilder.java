package com.pelberio.shared.ui.configuration;

/**
 * Makes the one-line caption of a saved configuration.
 */
public interface ConfigurationDisplayTextBuilder<ConfigurationType> {

    String build(ConfigurationType configuration);
}
