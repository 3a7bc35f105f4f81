package com.pelberio.shared.ui.toolbar;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent;

import com.pelberio.shared.helper.databinding.ObservableString;

/**
 * The toolbar's state in the view model: a title set here replaces the screen's default title.
 */
public class ToolbarViewModelComponent extends BaseViewModelComponent {

    public final ObservableString title = new ObservableString();
}
