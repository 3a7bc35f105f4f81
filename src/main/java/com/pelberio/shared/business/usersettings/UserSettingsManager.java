package com.pelberio.shared.business.usersettings;

import com.pelberio.shared.business.usersettings.base.BaseUserSettingsManager;

/**
 * The settings manager the apps wire; the measurement system it provides drives every proxy.
 */
public interface UserSettingsManager extends BaseUserSettingsManager {
}
