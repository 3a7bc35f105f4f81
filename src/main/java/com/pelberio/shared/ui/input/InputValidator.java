package com.pelberio.shared.ui.input;

/**
 * Checks what the user typed into an input.
 */
public interface InputValidator {

    boolean isEnabled();

    boolean isCurrentInputValid();
}
