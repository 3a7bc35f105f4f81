package com.pelberio.shared.ui.input;

/**
 * Checks the text of an input field against the value it stands for.
 */
public interface InputValidator {

    /**
     * While disabled, the validator leaves the field alone (text set programmatically).
     */
    boolean isEnabled();

    boolean isCurrentInputValid();
}
