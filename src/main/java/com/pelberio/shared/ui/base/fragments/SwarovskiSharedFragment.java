package com.pelberio.shared.ui.base.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base of the shared library's plain (presenter based) fragments.
 */
public abstract class SwarovskiSharedFragment extends Fragment {
}
