/*
 * Connects the welcome settings layout to a SettingsViewModelComponent: it reads the component's
 * observable fields, writes them into the labels, the country spinner and the included unit system
 * toggle, and passes metric, imperial and country choices back to it. A long dirty mask ties the
 * methods together: observable changes through onFieldChange, setModel and invalidateAll set bits,
 * and executeBindings takes and clears the mask, rereads only the fields whose bits are set and
 * updates only the matching views. Every per-field mask also holds the model bit and the
 * full-rebind bit, so replacing the model or invalidating refreshes all fields. The included
 * toggle is a contained child whose invalidation, pending state, lifecycle owner and execution
 * follow this binding.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

/**
 * Binds the settings to their view model component: the labels, the country list and the chosen
 * country, the language and the unit system toggle.
 */
public class FragmentWelcomeSettingsBindingImpl extends FragmentWelcomeSettingsBinding {

  /**
   * Ten binding slots; the include sits under slot 0, the root LinearLayout, and its binding fills
   * slot 9.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * With no ID map, every slot is filled from the layout's binding markers and the single include.
   */
  private static final SparseIntArray sViewsWithIds = null;
  static {
    // The 10 matches the slot count passed to mapBindings: slots 0 to 8 are the root and its
    // views, slot 9 the included toggle.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0,
        new String[] {"view_button_toggle"},
        new int[] {9},
        new int[] {com.pelberio.shared.R.layout.view_button_toggle});
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Text views fed by the model: slot 1 shows headerLabel and follows isHeaderVisible, 2
   * countryLabel, 4 languageLabel, 5 languageText, 6 interfaceLanguageText, 7 unitSystemLabel and
   * 8 infoText.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  // listeners
  @NonNull
  private final com.pelberio.shared.helper.functional.SafeAction mCallbackMetric;
  /**
   * The metric and imperial callbacks go to the toggle's first and second buttons; like the
   * country listener, each reads mModel when invoked, so it follows a model set later and does
   * nothing while the model is null.
   */
  @NonNull
  private final com.pelberio.shared.helper.functional.SafeAction mCallbackImperial;
  /**
   * Passes the chosen position, not the item text, to onCountrySelected; a cleared selection is
   * ignored.
   */
  @NonNull
  private final android.widget.AdapterView.OnItemSelectedListener mCallbackCountrySelected;

  public FragmentWelcomeSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the 10-slot array the private
    // constructor casts from.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentWelcomeSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 14 local fields: ids 0 to 12 hold the model's observables and 13 is the last id
    // onFieldChange accepts.
    super(bindingComponent, root, 14
        , (com.pelberio.shared.databinding.ViewButtonToggleBinding) bindings[9]
        , (android.widget.Spinner) bindings[3]
        );
    // Makes the toggle a child of this binding, so a rebind it requests is carried out in this
    // binding's pass, where executeBindingsOn runs it.
    setContainedBinding(this.inUnitSystemToggle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each view's binding marker tag is cleared once the view has been taken from the array.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.spSettingsCountry.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // listeners
    mCallbackMetric = () -> {
      com.pelberio.shared.ui.welcome.SettingsViewModelComponent model = mModel;
      if ((model) != (null)) {
        model.onMetricButtonClick();
      }
    };
    mCallbackImperial = () -> {
      com.pelberio.shared.ui.welcome.SettingsViewModelComponent model = mModel;
      if ((model) != (null)) {
        model.onImperialButtonClick();
      }
    };
    mCallbackCountrySelected = new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
        com.pelberio.shared.ui.welcome.SettingsViewModelComponent model = mModel;
        if ((model) != (null)) {
          model.onCountrySelected(position);
        }
      }

      @Override
      public void onNothingSelected(android.widget.AdapterView<?> parent) {
      }
    };
    // Starts with a full rebind so the first executeBindings reads every model field and wires the
    // three listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than OR-ed: bit 15 alone is enough because every per-field mask in
      // executeBindings includes it, e.g. 0x8000 & 0xc001 is nonzero.
      mDirtyFlags = 0x8000L;
    }
    // Also invalidates the included toggle so its views are redrawn with the values handed to it.
    inUnitSystemToggle.invalidateAll();
    // Schedules executeBindings rather than running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toggle counts as pending here, since executeBindings runs it through
    // executeBindingsOn.
    if (inUnitSystemToggle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the model variable is known; the return value tells the caller whether the id was
    // handled, and an object of another type fails the cast with ClassCastException.
    if (BR.model == variableId) {
      setModel((com.pelberio.shared.ui.welcome.SettingsViewModelComponent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.pelberio.shared.ui.welcome.SettingsViewModelComponent Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 14 is in every field mask, so the next pass rereads all 13 fields of the new model and
      // reregisters their observables, but it does not rewire the listeners, which read mModel
      // when called.
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included toggle observes with the same lifecycle.
    inUnitSystemToggle.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * The local field ids are those of the updateRegistration calls in executeBindings; each
   * observable sets its own dirty flag.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-value notifications (BR._all) count; e.g. a change on id 4,
    // selectedCountryPosition, sets 1L << 4 = 0x10. Returning true lets the base class schedule a
    // rebind; any other id or property returns false and changes nothing.
    if (localFieldId >= 0 && localFieldId <= 13 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a change that arrives during this
      // pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mModel is read once, so every field in this pass comes from the same model.
    com.pelberio.shared.ui.welcome.SettingsViewModelComponent model = mModel;
    com.pelberio.shared.helper.databinding.ObservableString modelHeaderLabel = null;
    java.lang.String modelHeaderLabelGet = null;
    androidx.databinding.ObservableBoolean modelIsHeaderVisible = null;
    boolean modelIsHeaderVisibleGet = false;
    com.pelberio.shared.helper.databinding.ObservableString modelCountryLabel = null;
    java.lang.String modelCountryLabelGet = null;
    androidx.databinding.ObservableField<java.util.List<java.lang.String>> modelCountries = null;
    java.util.List<java.lang.String> modelCountriesGet = null;
    androidx.databinding.ObservableField<java.lang.Integer> modelSelectedCountryPosition = null;
    java.lang.Integer modelSelectedCountryPositionGet = null;
    com.pelberio.shared.helper.databinding.ObservableString modelLanguageLabel = null;
    java.lang.String modelLanguageLabelGet = null;
    com.pelberio.shared.helper.databinding.ObservableString modelLanguageText = null;
    java.lang.String modelLanguageTextGet = null;
    com.pelberio.shared.helper.databinding.ObservableString modelInterfaceLanguageText = null;
    java.lang.String modelInterfaceLanguageTextGet = null;
    com.pelberio.shared.helper.databinding.ObservableString modelUnitSystemLabel = null;
    java.lang.String modelUnitSystemLabelGet = null;
    com.pelberio.shared.helper.databinding.ObservableString modelUnitSystemMetricText = null;
    java.lang.String modelUnitSystemMetricTextGet = null;
    com.pelberio.shared.helper.databinding.ObservableString modelUnitSystemImperialText = null;
    java.lang.String modelUnitSystemImperialTextGet = null;
    androidx.databinding.ObservableBoolean modelIsImperialSystemChecked = null;
    boolean modelIsImperialSystemCheckedGet = false;
    com.pelberio.shared.helper.databinding.ObservableString modelInfoText = null;
    java.lang.String modelInfoTextGet = null;

    // Each block rereads one field when its own bit, the model bit or the full-rebind bit is set;
    // e.g. a headerLabel change sets 0x1, and 0x1 & 0xc002 is zero, so visibility is not reread.
    if ((dirtyFlags & 0xc001L) != 0) {
      if (model != null) {
        // read model.headerLabel
        modelHeaderLabel = model.headerLabel;
      }
      // Replaces whatever observable was watched under id 0; with a null model it receives null,
      // so the old observable is unregistered and the label gets null text.
      updateRegistration(0, modelHeaderLabel);
      if (modelHeaderLabel != null) {
        // read model.headerLabel.get()
        modelHeaderLabelGet = modelHeaderLabel.get();
      }
    }
    if ((dirtyFlags & 0xc002L) != 0) {
      if (model != null) {
        // read model.isHeaderVisible
        modelIsHeaderVisible = model.isHeaderVisible;
      }
      updateRegistration(1, modelIsHeaderVisible);
      if (modelIsHeaderVisible != null) {
        // read model.isHeaderVisible.get()
        modelIsHeaderVisibleGet = modelIsHeaderVisible.get();
      }
    }
    if ((dirtyFlags & 0xc004L) != 0) {
      if (model != null) {
        // read model.countryLabel
        modelCountryLabel = model.countryLabel;
      }
      updateRegistration(2, modelCountryLabel);
      if (modelCountryLabel != null) {
        // read model.countryLabel.get()
        modelCountryLabelGet = modelCountryLabel.get();
      }
    }
    if ((dirtyFlags & 0xc008L) != 0) {
      if (model != null) {
        // read model.countries
        modelCountries = model.countries;
      }
      updateRegistration(3, modelCountries);
      if (modelCountries != null) {
        // read model.countries.get()
        modelCountriesGet = modelCountries.get();
      }
    }
    // The mask also holds bit 3, so a new country list makes the selection be reread and applied
    // again to the new adapter; e.g. flags 0x8 & 0xc018 = 0x8.
    if ((dirtyFlags & 0xc018L) != 0) {
      if (model != null) {
        // read model.selectedCountryPosition
        modelSelectedCountryPosition = model.selectedCountryPosition;
      }
      updateRegistration(4, modelSelectedCountryPosition);
      if (modelSelectedCountryPosition != null) {
        // read model.selectedCountryPosition.get()
        modelSelectedCountryPositionGet = modelSelectedCountryPosition.get();
      }
    }
    if ((dirtyFlags & 0xc020L) != 0) {
      if (model != null) {
        // read model.languageLabel
        modelLanguageLabel = model.languageLabel;
      }
      updateRegistration(5, modelLanguageLabel);
      if (modelLanguageLabel != null) {
        // read model.languageLabel.get()
        modelLanguageLabelGet = modelLanguageLabel.get();
      }
    }
    if ((dirtyFlags & 0xc040L) != 0) {
      if (model != null) {
        // read model.languageText
        modelLanguageText = model.languageText;
      }
      updateRegistration(6, modelLanguageText);
      if (modelLanguageText != null) {
        // read model.languageText.get()
        modelLanguageTextGet = modelLanguageText.get();
      }
    }
    if ((dirtyFlags & 0xc080L) != 0) {
      if (model != null) {
        // read model.interfaceLanguageText
        modelInterfaceLanguageText = model.interfaceLanguageText;
      }
      updateRegistration(7, modelInterfaceLanguageText);
      if (modelInterfaceLanguageText != null) {
        // read model.interfaceLanguageText.get()
        modelInterfaceLanguageTextGet = modelInterfaceLanguageText.get();
      }
    }
    if ((dirtyFlags & 0xc100L) != 0) {
      if (model != null) {
        // read model.unitSystemLabel
        modelUnitSystemLabel = model.unitSystemLabel;
      }
      updateRegistration(8, modelUnitSystemLabel);
      if (modelUnitSystemLabel != null) {
        // read model.unitSystemLabel.get()
        modelUnitSystemLabelGet = modelUnitSystemLabel.get();
      }
    }
    if ((dirtyFlags & 0xc200L) != 0) {
      if (model != null) {
        // read model.unitSystemMetricText
        modelUnitSystemMetricText = model.unitSystemMetricText;
      }
      updateRegistration(9, modelUnitSystemMetricText);
      if (modelUnitSystemMetricText != null) {
        // read model.unitSystemMetricText.get()
        modelUnitSystemMetricTextGet = modelUnitSystemMetricText.get();
      }
    }
    if ((dirtyFlags & 0xc400L) != 0) {
      if (model != null) {
        // read model.unitSystemImperialText
        modelUnitSystemImperialText = model.unitSystemImperialText;
      }
      updateRegistration(10, modelUnitSystemImperialText);
      if (modelUnitSystemImperialText != null) {
        // read model.unitSystemImperialText.get()
        modelUnitSystemImperialTextGet = modelUnitSystemImperialText.get();
      }
    }
    if ((dirtyFlags & 0xc800L) != 0) {
      if (model != null) {
        // read model.isImperialSystemChecked
        modelIsImperialSystemChecked = model.isImperialSystemChecked;
      }
      updateRegistration(11, modelIsImperialSystemChecked);
      if (modelIsImperialSystemChecked != null) {
        // read model.isImperialSystemChecked.get()
        modelIsImperialSystemCheckedGet = modelIsImperialSystemChecked.get();
      }
    }
    if ((dirtyFlags & 0xd000L) != 0) {
      if (model != null) {
        // read model.infoText
        modelInfoText = model.infoText;
      }
      updateRegistration(12, modelInfoText);
      if (modelInfoText != null) {
        // read model.infoText.get()
        modelInfoTextGet = modelInfoText.get();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x8000L) != 0) {
      // Listeners are attached only on a full rebind (bit 15); setModel does not need them
      // attached again because they read mModel when they fire.
      this.inUnitSystemToggle.setFirstButtonClick(mCallbackMetric);
      this.inUnitSystemToggle.setSecondButtonClick(mCallbackImperial);
      this.spSettingsCountry.setOnItemSelectedListener(mCallbackCountrySelected);
    }
    if ((dirtyFlags & 0xc001L) != 0) {
      this.mboundView1.setText(modelHeaderLabelGet);
    }
    if ((dirtyFlags & 0xc002L) != 0) {
      // A null model or observable leaves the value false, so the header is GONE and takes no
      // space rather than being INVISIBLE.
      this.mboundView1.setVisibility(modelIsHeaderVisibleGet ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xc004L) != 0) {
      this.mboundView2.setText(modelCountryLabelGet);
    }
    if ((dirtyFlags & 0xc008L) != 0) {
      android.widget.ArrayAdapter<java.lang.String> spSettingsCountryAdapter = null;
      // A new ArrayAdapter is made each time the list changes; a null list sets a null adapter,
      // which empties the spinner.
      if (modelCountriesGet != null) {
        spSettingsCountryAdapter = new android.widget.ArrayAdapter<>(this.spSettingsCountry.getContext(),
            android.R.layout.simple_spinner_item, modelCountriesGet);
        spSettingsCountryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      }
      this.spSettingsCountry.setAdapter(spSettingsCountryAdapter);
    }
    if ((dirtyFlags & 0xc018L) != 0) {
      // the selection is set after the entries it selects from
      if (modelSelectedCountryPositionGet != null && modelSelectedCountryPositionGet < this.spSettingsCountry.getCount()
          && this.spSettingsCountry.getSelectedItemPosition() != modelSelectedCountryPositionGet) {
        this.spSettingsCountry.setSelection(modelSelectedCountryPositionGet);
      }
    }
    if ((dirtyFlags & 0xc020L) != 0) {
      this.mboundView4.setText(modelLanguageLabelGet);
    }
    if ((dirtyFlags & 0xc040L) != 0) {
      this.mboundView5.setText(modelLanguageTextGet);
    }
    if ((dirtyFlags & 0xc080L) != 0) {
      this.mboundView6.setText(modelInterfaceLanguageTextGet);
    }
    if ((dirtyFlags & 0xc100L) != 0) {
      this.mboundView7.setText(modelUnitSystemLabelGet);
    }
    if ((dirtyFlags & 0xc200L) != 0) {
      this.inUnitSystemToggle.setFirstButtonText(modelUnitSystemMetricTextGet);
    }
    if ((dirtyFlags & 0xc400L) != 0) {
      this.inUnitSystemToggle.setSecondButtonText(modelUnitSystemImperialTextGet);
    }
    if ((dirtyFlags & 0xc800L) != 0) {
      // The first button is metric and is checked whenever imperial is not; with no model the flag
      // reads false, so metric shows as checked.
      this.inUnitSystemToggle.setIsFirstButtonChecked(!modelIsImperialSystemCheckedGet);
    }
    if ((dirtyFlags & 0xd000L) != 0) {
      this.mboundView8.setText(modelInfoTextGet);
    }
    // Runs the toggle's own pending bindings last, after the texts, checked state and callbacks
    // above have been handed to it.
    executeBindingsOn(inUnitSystemToggle);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.headerLabel
      flag 1 (0x2L): model.isHeaderVisible
      flag 2 (0x4L): model.countryLabel
      flag 3 (0x8L): model.countries
      flag 4 (0x10L): model.selectedCountryPosition
      flag 5 (0x20L): model.languageLabel
      flag 6 (0x40L): model.languageText
      flag 7 (0x80L): model.interfaceLanguageText
      flag 8 (0x100L): model.unitSystemLabel
      flag 9 (0x200L): model.unitSystemMetricText
      flag 10 (0x400L): model.unitSystemImperialText
      flag 11 (0x800L): model.isImperialSystemChecked
      flag 12 (0x1000L): model.infoText
      flag 13 (0x2000L): inUnitSystemToggle
      flag 14 (0x4000L): model
      flag 15 (0x8000L): full rebind (set by invalidateAll)
  flag mapping end*/
}
