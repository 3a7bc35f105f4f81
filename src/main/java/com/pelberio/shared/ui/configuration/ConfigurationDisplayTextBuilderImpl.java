/*
 * Builds a caption from the scope name, the ammunition text and the zero range, joined by commas.
 * For example, a scope name of "  Scope A " and an ammunition text of "Load B" with no zero range
 * settings give "Scope A, Load B".
 */
package com.pelberio.shared.ui.configuration;

import com.pelberio.shared.R;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The caption names the rifle scope and the ammunition and tells the zero range in the units of
 * the measurement system current when it is built; parts the configuration lacks are left out.
 */
public class ConfigurationDisplayTextBuilderImpl<ConfigurationType extends BaseConfiguration>
        implements ConfigurationDisplayTextBuilder<ConfigurationType> {

    private static final String SEPARATOR = ", ";

    /**
     * Wraps the ammunition, the configuration and its zero range settings into proxies that give
     * texts and values in the current measurement system.
     */
    private final BaseMeasurementSystemProxyFactory<ConfigurationType, ?> proxyFactory;
    private final ResourceProvider resourceProvider;

    public ConfigurationDisplayTextBuilderImpl(BaseMeasurementSystemProxyFactory<ConfigurationType, ?> proxyFactory,
                                               ResourceProvider resourceProvider) {
        this.proxyFactory = proxyFactory;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public String build(ConfigurationType configuration) {
        final List<String> parts = new ArrayList<>();

        final RifleScope rifleScope = configuration.getSelectedRifleScope();
        if (rifleScope != null) {
            addIfNotEmpty(parts, rifleScope.getName());
        }

        final BaseAmmunition ammunition = configuration.getSelectedAmmunition();
        if (ammunition != null) {
            addIfNotEmpty(parts, proxyFactory.createProxy(ammunition).getDisplayText());
        }

        if (configuration.getZeroRangeSettings() != null) {
            final MeasurementValueWrapper<BigDecimal> zeroRange = proxyFactory.createProxy(configuration).getZeroRange();
            // A configuration that has zero range settings but no zero range value adds no zero
            // range part.
            if (zeroRange.getValue() != null) {
                parts.add(String.format(resourceProvider.getString(R.string.CONFIGURATION_DISPLAY_TEXT_ZERO_RANGE),
                        proxyFactory.createProxy(configuration.getZeroRangeSettings()).getDisplayText(zeroRange, null)));
            }
        }

        final StringBuilder displayText = new StringBuilder();
        for (String part : parts) {
            // The separator goes only between parts, so a single part gets no comma and an empty
            // list gives an empty string.
            if (displayText.length() > 0) {
                displayText.append(SEPARATOR);
            }
            displayText.append(part);
        }
        return displayText.toString();
    }

    private static void addIfNotEmpty(List<String> parts, String part) {
        // Blank names and texts are skipped and kept parts are trimmed, so whitespace never yields
        // an empty part between two separators.
        if (part != null && !part.trim().isEmpty()) {
            parts.add(part.trim());
        }
    }
}
