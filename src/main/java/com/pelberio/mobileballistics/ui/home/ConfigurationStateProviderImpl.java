/*
 * Answers whether the home screen may treat the app as configured: ballistic configurations must
 * exist, and no stored product platform may disagree with the record type of the current database.
 * The check runs inside Single.fromCallable, so the repositories and user settings are read only
 * when a subscriber subscribes, on the thread it subscribes from.
 */
package com.pelberio.mobileballistics.ui.home;

import com.pelberio.mobileballistics.repositories.interfaces.BallisticConfigurationRepository;
import com.pelberio.mobileballistics.repositories.interfaces.ProductPlatformRepository;
import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.business.usersettings.DataRecordType;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.ui.main.ConfigurationStateProvider;

import io.reactivex.Single;

public class ConfigurationStateProviderImpl implements ConfigurationStateProvider {

    private final BallisticConfigurationRepository ballisticConfigurationRepository;
    private final UserSettingsManager userSettingsManager;
    private final ProductPlatformRepository productPlatformRepository;

    public ConfigurationStateProviderImpl(BallisticConfigurationRepository ballisticConfigurationRepository,
                                          UserSettingsManager userSettingsManager,
                                          ProductPlatformRepository productPlatformRepository) {
        this.ballisticConfigurationRepository = ballisticConfigurationRepository;
        this.userSettingsManager = userSettingsManager;
        this.productPlatformRepository = productPlatformRepository;
    }

    @Override
    public Single<Boolean> isConfigured() {
        // Because && short-circuits, the platform and user settings are read only when
        // configurations are available.
        return Single.fromCallable(() -> ballisticConfigurationRepository.configurationsAvailable(true)
                && !isPlatformBeingSwitched());
    }

    /**
     * Indicates whether a product platform is set whose SOA flag does not match the data record type
     * of the currently used database.
     */
    private boolean isPlatformBeingSwitched() {
        final ProductPlatform productPlatform = productPlatformRepository.read(true);
        final BaseUserSettings userSettings = userSettingsManager.load();

        // With no stored platform the result is false. Otherwise, for example, a platform with
        // isSOA true and a database type other than SOA gives true != false, so a switch is
        // reported and isConfigured yields false.
        return productPlatform != null
                && productPlatform.getIsSOA() != userSettings.getCurrentDatabaseDataRecordType().equals(DataRecordType.SOA);
    }
}
