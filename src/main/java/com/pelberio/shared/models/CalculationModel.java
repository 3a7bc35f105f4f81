package com.pelberio.shared.models;

/**
 * The drag model a trajectory is calculated with. Stored by name.
 */
public enum CalculationModel {
    G1,
    G7
}
