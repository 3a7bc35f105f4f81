/*
 * Shows and removes a loading dialog through BaseDialogFragment's static helpers, using one fixed
 * tag so dismissFragment finds the instance that showFragment added. Title and message travel in
 * the arguments; onCreateDialog builds an AlertDialog around a custom view and leaves out
 * whichever text is empty.
 */
package com.pelberio.shared.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.pelberio.shared.R;

/**
 * A dialog with an indeterminate progress bar that the user cannot close; it stays until
 * dismissFragment is called. At most one is shown per fragment manager.
 */
public class LoadingDialogFragment extends BaseDialogFragment {

    /**
     * Evaluates to "LoadingDialogFragment"; both static methods use it.
     */
    private static final String FRAGMENT_TAG = LoadingDialogFragment.class.getSimpleName();

    public static void showFragment(FragmentManager fragmentManager, String title, String message) {
        final LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.setArguments(createArguments(title, message));
        // A non-cancelable dialog fragment is not dismissed by the back button or by taps outside
        // it.
        fragment.setCancelable(false);
        showFragment(fragmentManager, fragment, FRAGMENT_TAG);
    }

    public static void dismissFragment(FragmentManager fragmentManager) {
        dismissFragment(fragmentManager, FRAGMENT_TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_loading_dialog, null, false);
        final TextView messageView = view.findViewById(R.id.tvLoadingMessage);
        messageView.setText(getMessage());
        // GONE rather than INVISIBLE, so an empty message takes no space.
        messageView.setVisibility(getMessage().isEmpty() ? View.GONE : View.VISIBLE);

        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                .setView(view);
        // With an empty title the dialog gets no title row at all.
        if (!getTitle().isEmpty()) {
            builder.setTitle(getTitle());
        }
        return builder.create();
    }
}
