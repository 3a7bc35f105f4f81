/*
 * Fills its observable fields in onCreate, first the labels from SettingsOptions and then the
 * saved language, unit system and country from the UserSettingsManager. loadCountries builds two
 * parallel lists in the same order: the sorted names for the view and countryCodes. This lets one
 * spinner position index both lists. The user's choices come back through onCountrySelected and
 * the unit button handlers. Each handler loads the current settings, changes one value and saves
 * them, so all other saved values are kept. onCountrySelected depends on onCreate having run,
 * because before that countryCodes is empty and every position is ignored.
 */
package com.pelberio.shared.ui.welcome;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent;

import com.pelberio.shared.business.usersettings.DataRecordType;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.helper.databinding.ObservableString;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The user's settings: the unit system (metric or imperial), the country, which decides the
 * catalogue region (North America or the rest of the world), and the language, which follows the
 * device. Each choice is saved at once.
 */
public class SettingsViewModelComponent extends BaseViewModelComponent {

    public final ObservableBoolean isHeaderVisible = new ObservableBoolean();
    public final ObservableString headerLabel = new ObservableString();
    public final ObservableString countryLabel = new ObservableString();
    public final ObservableString languageLabel = new ObservableString();
    public final ObservableString languageText = new ObservableString();
    public final ObservableString interfaceLanguageText = new ObservableString();
    public final ObservableString unitSystemLabel = new ObservableString();
    public final ObservableString unitSystemMetricText = new ObservableString();
    public final ObservableString unitSystemImperialText = new ObservableString();
    public final ObservableString infoText = new ObservableString();
    public final ObservableBoolean isImperialSystemChecked = new ObservableBoolean();
    /**
     * The countries' names in the device's language, in alphabetical order.
     */
    public final ObservableField<List<String>> countries = new ObservableField<>();
    /**
     * An index into both countries and countryCodes. It stays null until onCreate has loaded the
     * countries.
     */
    public final ObservableField<Integer> selectedCountryPosition = new ObservableField<>();

    private final UserSettingsManager userSettingsManager;
    private final ResourceProvider resourceProvider;
    private final SettingsOptions settingsOptions;
    /**
     * Filled by loadCountries and read by onCountrySelected to turn a position back into a code.
     */
    private final List<String> countryCodes = new ArrayList<>();

    public SettingsViewModelComponent(UserSettingsManager userSettingsManager, ResourceProvider resourceProvider,
                                      SettingsOptions settingsOptions) {
        this.userSettingsManager = userSettingsManager;
        this.resourceProvider = resourceProvider;
        this.settingsOptions = settingsOptions;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isHeaderVisible.set(settingsOptions.isShowHeader());
        headerLabel.set(resourceProvider.getString(settingsOptions.getHeaderLabelResId()));
        countryLabel.set(resourceProvider.getString(settingsOptions.getCountryLabelResId()));
        languageLabel.set(resourceProvider.getString(settingsOptions.getLanguageLabelResId()));
        interfaceLanguageText.set(resourceProvider.getString(settingsOptions.getInterfaceLanguageResId()));
        unitSystemLabel.set(resourceProvider.getString(settingsOptions.getUnitSystemLabelResId()));
        unitSystemMetricText.set(resourceProvider.getString(settingsOptions.getUnitSystemMetricResId()));
        unitSystemImperialText.set(resourceProvider.getString(settingsOptions.getUnitSystemImperialResId()));
        infoText.set(resourceProvider.getString(settingsOptions.getInfoLabelResId()));

        final BaseUserSettings userSettings = userSettingsManager.load();
        final Locale locale = userSettings.getLocale();
        // The language is named in its own language; for example, a German locale gives "Deutsch".
        languageText.set(locale.getDisplayLanguage(locale));
        isImperialSystemChecked.set(userSettings.getMeasurementSystem() == MeasurementSystem.IMPERIAL);
        // A saved country code takes precedence. Without one, the locale's country is used; if
        // that is empty, no code matches and the region's first country is selected.
        loadCountries(locale, userSettings.getCountryCode() != null ? userSettings.getCountryCode() : locale.getCountry(),
                userSettings.getDeviceDataRecordType());
    }

    /**
     * Selects the given country (the one the user chose, else the device's) if it belongs to the
     * saved region, otherwise the first country of that region.
     */
    private void loadCountries(Locale locale, String selectedCountryCode, DataRecordType dataRecordType) {
        final List<Locale> countryLocales = new ArrayList<>();
        // Each code becomes a locale with only a country, so getDisplayCountry returns its name in
        // the user's language.
        for (String countryCode : Locale.getISOCountries()) {
            countryLocales.add(new Locale("", countryCode));
        }
        // The Collator sorts by the language's rules rather than by char values, so accented names
        // are placed next to their base letters.
        final Collator collator = Collator.getInstance(locale);
        Collections.sort(countryLocales, (first, second) -> collator.compare(first.getDisplayCountry(locale), second.getDisplayCountry(locale)));

        final List<String> countryNames = new ArrayList<>();
        int selectedPosition = -1;
        countryCodes.clear();
        for (Locale countryLocale : countryLocales) {
            // Remembers the first country, in sorted order, whose region matches the saved one;
            // this is the fallback selection.
            if (selectedPosition < 0 && DataRecordType.getFromLocale(countryLocale) == dataRecordType) {
                selectedPosition = countryNames.size();
            }
            countryCodes.add(countryLocale.getCountry());
            countryNames.add(countryLocale.getDisplayCountry(locale));
        }
        final int countryPosition = countryCodes.indexOf(selectedCountryCode);
        // A code whose region differs from the saved dataRecordType is not selected, even though
        // it is the saved one, and the fallback from the loop is kept instead.
        if (countryPosition >= 0 && DataRecordType.getFromLocale(new Locale("", selectedCountryCode)) == dataRecordType) {
            selectedPosition = countryPosition;
        }
        countries.set(countryNames);
        // If no country matches the region, selectedPosition is still -1 here, and the first
        // country is selected.
        selectedCountryPosition.set(Math.max(selectedPosition, 0));
    }

    public void onCountrySelected(int position) {
        // Out-of-range positions are ignored, and so is the current position, so the view
        // reporting the current selection again does not save anything.
        if (position < 0 || position >= countryCodes.size() || Integer.valueOf(position).equals(selectedCountryPosition.get())) {
            return;
        }
        selectedCountryPosition.set(position);
        final BaseUserSettings userSettings = userSettingsManager.load();
        userSettings.setCountryCode(countryCodes.get(position));
        // The region is derived from the chosen country and saved with it. This keeps both
        // consistent for loadCountries on the next onCreate.
        userSettings.setDeviceDataRecordType(DataRecordType.getFromLocale(new Locale("", countryCodes.get(position))));
        userSettingsManager.save(userSettings);
    }

    public void onMetricButtonClick() {
        saveMeasurementSystem(MeasurementSystem.METRIC);
    }

    public void onImperialButtonClick() {
        saveMeasurementSystem(MeasurementSystem.IMPERIAL);
    }

    /**
     * Both unit buttons end up here, so clicking the system that is already chosen saves the same
     * value again. The checked state is updated only after saving.
     */
    private void saveMeasurementSystem(MeasurementSystem measurementSystem) {
        final BaseUserSettings userSettings = userSettingsManager.load();
        userSettings.setMeasurementSystem(measurementSystem);
        userSettingsManager.save(userSettings);
        isImperialSystemChecked.set(measurementSystem == MeasurementSystem.IMPERIAL);
    }
}
