/*
 * Base for dialog fragments that carry a title and a message in their argument bundle and are
 * shown or removed by tag through a FragmentManager. Subclasses build their arguments with
 * createArguments, read them back with getTitle and getMessage, and supply the Dialog in
 * onCreateDialog. showFragment replaces any fragment already registered under the tag before
 * showing the new one. Both show and dismiss run pending transactions immediately, so the change
 * has taken effect when they return.
 */
package com.pelberio.shared.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.solvonex.mobile.csslib.log.Log;

public abstract class BaseDialogFragment extends DialogFragment {
    protected static final String TAG = BaseDialogFragment.class.getSimpleName();
    private static final String ARGUMENT_TITLE = "ARGUMENT_TITLE";
    protected static final String ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE";

    protected static Bundle createArguments(final String title, final String message) {
        final Bundle args = new Bundle();
        args.putString(ARGUMENT_TITLE, title);
        args.putString(ARGUMENT_MESSAGE, message);
        return args;
    }

    protected static void showFragment(final FragmentManager fragmentManager,
                                     final BaseDialogFragment fragment,
                                     final String tag) {
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        // Removing the old fragment in the same transaction as the show keeps a repeated show from
        // stacking a second dialog under the same tag.
        final Fragment dialogFragment = fragmentManager.findFragmentByTag(tag);
        if (dialogFragment != null) {
            ft.remove(dialogFragment);
            Log.d(TAG, "Remove BaseDialogFragment.");
        }

        // show commits the transaction and can throw IllegalStateException, for example after the
        // host has saved its state; the exception is logged and the dialog is simply not shown.
        try {
            fragment.show(ft, tag);
        } catch (IllegalStateException e) {
            Log.e(fragment, "Error at showing dialog fragment. Ignoring show().", e);
        }

        fragmentManager.executePendingTransactions();
        Log.d(TAG, String.format("Show loading dialog with tag: %s", tag));
    }

    protected static void dismissFragment(FragmentManager fragmentManager, String fragmentTag) {
        final DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragment);
            // commitAllowingStateLoss lets the removal go through even after the host has saved
            // its state, unlike the plain show above.
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            Log.d(TAG, String.format("Dismiss loading dialog with tag: %s", fragmentTag));
        }
    }


    protected String getTitle() {
        // Requires that arguments were set, normally from createArguments; a missing key yields an
        // empty string.
        return getArguments().getString(ARGUMENT_TITLE, "");
    }

    protected String getMessage() {
        return getArguments().getString(ARGUMENT_MESSAGE, "");
    }

    @Override
    public abstract Dialog onCreateDialog(Bundle savedInstanceState);
}
