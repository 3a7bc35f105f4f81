package com.pelberio.shared.ui.base.fragments;

import at.solvonex.mobile.csslib.mvvm.fragment.components.BaseFragmentComponent;

/**
 * Base of the shared library's fragment components (the toolbar, dialogs, analytics, services).
 */
public abstract class SwarovskiBaseFragmentComponent extends BaseFragmentComponent {
}
