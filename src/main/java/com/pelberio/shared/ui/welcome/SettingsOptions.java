/*
 * Holds a settings screen's configuration, which is fixed at construction: one flag and eight
 * string resource ids. SettingsViewModelComponent resolves all of these ids through a
 * ResourceProvider in its onCreate. No id is checked here, so a wrong id only shows up when it is
 * resolved there.
 */
package com.pelberio.shared.ui.welcome;

/**
 * What an app shows in its settings: whether the header is shown, and the texts of its labels
 * (string resource ids).
 */
public class SettingsOptions {

    private final boolean showHeader;
    /**
     * Still resolved when showHeader is false, because the view model looks up every id, so this
     * must always be a valid string resource.
     */
    private final int headerLabelResId;
    private final int countryLabelResId;
    private final int languageLabelResId;
    /**
     * Only the text shown with the language. The language itself comes from the saved settings.
     */
    private final int interfaceLanguageResId;
    private final int unitSystemLabelResId;
    /**
     * These ids are only the button texts of the unit choice. Which button is checked comes from
     * the saved measurement system.
     */
    private final int unitSystemImperialResId;
    private final int unitSystemMetricResId;
    private final int infoLabelResId;

    /**
     * The parameter order matches the field order. With eight int ids in a row, swapped arguments
     * still compile.
     */
    public SettingsOptions(boolean showHeader, int headerLabelResId, int countryLabelResId, int languageLabelResId,
                           int interfaceLanguageResId, int unitSystemLabelResId, int unitSystemImperialResId,
                           int unitSystemMetricResId, int infoLabelResId) {
        this.showHeader = showHeader;
        this.headerLabelResId = headerLabelResId;
        this.countryLabelResId = countryLabelResId;
        this.languageLabelResId = languageLabelResId;
        this.interfaceLanguageResId = interfaceLanguageResId;
        this.unitSystemLabelResId = unitSystemLabelResId;
        this.unitSystemImperialResId = unitSystemImperialResId;
        this.unitSystemMetricResId = unitSystemMetricResId;
        this.infoLabelResId = infoLabelResId;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public int getHeaderLabelResId() {
        return headerLabelResId;
    }

    public int getCountryLabelResId() {
        return countryLabelResId;
    }

    public int getLanguageLabelResId() {
        return languageLabelResId;
    }

    public int getInterfaceLanguageResId() {
        return interfaceLanguageResId;
    }

    public int getUnitSystemLabelResId() {
        return unitSystemLabelResId;
    }

    public int getUnitSystemImperialResId() {
        return unitSystemImperialResId;
    }

    public int getUnitSystemMetricResId() {
        return unitSystemMetricResId;
    }

    public int getInfoLabelResId() {
        return infoLabelResId;
    }
}
