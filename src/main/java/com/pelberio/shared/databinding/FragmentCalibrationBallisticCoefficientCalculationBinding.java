/*
 * Holds typed references to the views of the ballistic-coefficient calibration layout. inflate
 * creates the layout and passes its root to bind. bind looks each view up by ID in a fixed order
 * and either returns a binding holding all of them or throws, naming the first absent one. The
 * toolbar is an included layout, so it is wrapped in its own ToolbarBinding rather than stored as
 * a plain view. Callers reach the root through getRoot and the children through the public final
 * fields.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;
import com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem;
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButton;

public final class FragmentCalibrationBallisticCoefficientCalculationBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to
   * LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DecimalInputListItem airPressureInput;

  @NonNull
  public final DecimalInputListItem distanceBetweenMeasuringPointsInput;

  @NonNull
  public final CustomFontTextView elevationInfoView;

  @NonNull
  public final ToggleButton measurementPointTwoTypeToggle;

  @NonNull
  public final LinearLayout measurementPointTwoWrapper;

  @NonNull
  public final DecimalInputListItem referenceBallisticCoefficientInput;

  @NonNull
  public final DecimalInputListItem relativeElevationOffsetInput;

  @NonNull
  public final DecimalInputListItem temperatureInput;

  /**
   * Binding for the included toolbar layout, giving access to that layout's own child views.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final DecimalInputListItem velocityPointOneInput;

  @NonNull
  public final DecimalInputListItem velocityPointTwoInput;

  /**
   * Private so that instances come only from bind, which has already checked that every view was
   * found.
   */
  private FragmentCalibrationBallisticCoefficientCalculationBinding(@NonNull LinearLayout rootView,
      @NonNull DecimalInputListItem airPressureInput,
      @NonNull DecimalInputListItem distanceBetweenMeasuringPointsInput,
      @NonNull CustomFontTextView elevationInfoView,
      @NonNull ToggleButton measurementPointTwoTypeToggle,
      @NonNull LinearLayout measurementPointTwoWrapper,
      @NonNull DecimalInputListItem referenceBallisticCoefficientInput,
      @NonNull DecimalInputListItem relativeElevationOffsetInput,
      @NonNull DecimalInputListItem temperatureInput, @NonNull ToolbarBinding toolbar,
      @NonNull DecimalInputListItem velocityPointOneInput,
      @NonNull DecimalInputListItem velocityPointTwoInput) {
    this.rootView = rootView;
    this.airPressureInput = airPressureInput;
    this.distanceBetweenMeasuringPointsInput = distanceBetweenMeasuringPointsInput;
    this.elevationInfoView = elevationInfoView;
    this.measurementPointTwoTypeToggle = measurementPointTwoTypeToggle;
    this.measurementPointTwoWrapper = measurementPointTwoWrapper;
    this.referenceBallisticCoefficientInput = referenceBallisticCoefficientInput;
    this.relativeElevationOffsetInput = relativeElevationOffsetInput;
    this.temperatureInput = temperatureInput;
    this.toolbar = toolbar;
    this.velocityPointOneInput = velocityPointOneInput;
    this.velocityPointTwoInput = velocityPointTwoInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalibrationBallisticCoefficientCalculationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalibrationBallisticCoefficientCalculationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, because the parent only
    // supplies layout parameters and the returned view must be the layout's own root, which bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_calibration_ballistic_coefficient_calculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalibrationBallisticCoefficientCalculationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one falls through to the exception below.
    int id;
    // id is assigned before each lookup, so when a break leaves the labelled block it still holds
    // the ID that was not found, which the code after the block reports.
    missingId: {
      id = R.id.airPressureInput;
      DecimalInputListItem airPressureInput = rootView.findViewById(id);
      if (airPressureInput == null) {
        break missingId;
      }

      id = R.id.distanceBetweenMeasuringPointsInput;
      DecimalInputListItem distanceBetweenMeasuringPointsInput = rootView.findViewById(id);
      if (distanceBetweenMeasuringPointsInput == null) {
        break missingId;
      }

      id = R.id.elevationInfoView;
      CustomFontTextView elevationInfoView = rootView.findViewById(id);
      if (elevationInfoView == null) {
        break missingId;
      }

      id = R.id.measurementPointTwoTypeToggle;
      ToggleButton measurementPointTwoTypeToggle = rootView.findViewById(id);
      if (measurementPointTwoTypeToggle == null) {
        break missingId;
      }

      id = R.id.measurementPointTwoWrapper;
      LinearLayout measurementPointTwoWrapper = rootView.findViewById(id);
      if (measurementPointTwoWrapper == null) {
        break missingId;
      }

      id = R.id.referenceBallisticCoefficientInput;
      DecimalInputListItem referenceBallisticCoefficientInput = rootView.findViewById(id);
      if (referenceBallisticCoefficientInput == null) {
        break missingId;
      }

      id = R.id.relativeElevationOffsetInput;
      DecimalInputListItem relativeElevationOffsetInput = rootView.findViewById(id);
      if (relativeElevationOffsetInput == null) {
        break missingId;
      }

      id = R.id.temperatureInput;
      DecimalInputListItem temperatureInput = rootView.findViewById(id);
      if (temperatureInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because ToolbarBinding.bind does its own lookups on the included
      // layout's children and can throw for those too.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.velocityPointOneInput;
      DecimalInputListItem velocityPointOneInput = rootView.findViewById(id);
      if (velocityPointOneInput == null) {
        break missingId;
      }

      id = R.id.velocityPointTwoInput;
      DecimalInputListItem velocityPointTwoInput = rootView.findViewById(id);
      if (velocityPointTwoInput == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new FragmentCalibrationBallisticCoefficientCalculationBinding((LinearLayout) rootView,
          airPressureInput, distanceBetweenMeasuringPointsInput, elevationInfoView,
          measurementPointTwoTypeToggle, measurementPointTwoWrapper,
          referenceBallisticCoefficientInput, relativeElevationOffsetInput, temperatureInput,
          binding_toolbar, velocityPointOneInput, velocityPointTwoInput);
    }
    // getResourceName gives the full name with package, type and entry, so the message points at
    // the exact ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
