/*
 * Holds the picker's progress and is Parcelable so it can travel in fragment arguments and saved
 * state. Each step writes its choice into it, and the next step reads those choices to load its
 * rows.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The picker's progress: the number of the current step (0 manufacturer, 1 caliber, 2 bullet) and
 * what was chosen in the steps before.
 */
public class SelectAmmunitionModel implements Parcelable {

    /**
     * Starts at 0 in a new model, which is the first step.
     */
    private int currentStep;
    /**
     * Kept next to the manufacturer name; the caliber and bullet steps read only the name.
     */
    private String ammunitionManufacturerId;
    private String ammunitionManufacturer;
    private String ammunitionCaliberName;
    private Integer ammunitionId;

    public SelectAmmunitionModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    protected SelectAmmunitionModel(Parcel in) {
        currentStep = in.readInt();
        ammunitionManufacturerId = in.readString();
        ammunitionManufacturer = in.readString();
        ammunitionCaliberName = in.readString();
        // readValue and writeValue keep a null id null, which a plain int could not do.
        ammunitionId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentStep);
        dest.writeString(ammunitionManufacturerId);
        dest.writeString(ammunitionManufacturer);
        dest.writeString(ammunitionCaliberName);
        dest.writeValue(ammunitionId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /**
     * The framework uses this to rebuild the model in getParcelable.
     */
    public static final Creator<SelectAmmunitionModel> CREATOR = new Creator<SelectAmmunitionModel>() {
        @Override
        public SelectAmmunitionModel createFromParcel(Parcel in) {
            return new SelectAmmunitionModel(in);
        }

        @Override
        public SelectAmmunitionModel[] newArray(int size) {
            return new SelectAmmunitionModel[size];
        }
    };

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public String getAmmunitionManufacturerId() {
        return ammunitionManufacturerId;
    }

    public void setAmmunitionManufacturerId(String ammunitionManufacturerId) {
        this.ammunitionManufacturerId = ammunitionManufacturerId;
    }

    public String getAmmunitionManufacturer() {
        return ammunitionManufacturer;
    }

    public void setAmmunitionManufacturer(String ammunitionManufacturer) {
        this.ammunitionManufacturer = ammunitionManufacturer;
    }

    public String getAmmunitionCaliberName() {
        return ammunitionCaliberName;
    }

    public void setAmmunitionCaliberName(String ammunitionCaliberName) {
        this.ammunitionCaliberName = ammunitionCaliberName;
    }

    public Integer getAmmunitionId() {
        return ammunitionId;
    }

    public void setAmmunitionId(Integer ammunitionId) {
        this.ammunitionId = ammunitionId;
    }
}
