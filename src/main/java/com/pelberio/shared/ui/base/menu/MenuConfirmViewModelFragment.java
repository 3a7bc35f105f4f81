package com.pelberio.shared.ui.base.menu;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import at.solvonex.mobile.csslib.mvvm.fragment.ViewModelFragment;
import at.solvonex.mobile.csslib.mvvm.viewmodel.ViewModel;

import com.pelberio.shared.R;

/**
 * A view model fragment in a MenuConfirmActivity: a tap on the confirm item calls
 * onMenuConfirmClicked and then, unless the fragment says otherwise, closes the activity.
 */
public abstract class MenuConfirmViewModelFragment<T extends ViewModel> extends ViewModelFragment<T> {

    private MenuItem confirmItem;
    private boolean confirmEnabled = true;

    public abstract void onMenuConfirmClicked();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setConfirmItem(menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        setConfirmItem(menu);
    }

    private void setConfirmItem(Menu menu) {
        confirmItem = menu.findItem(R.id.menuConfirmWhite);
        enableConfirmSymbol(confirmEnabled);
    }

    /**
     * A disabled confirm item is shown dimmed and does not react.
     */
    protected void enableConfirmSymbol(boolean enabled) {
        confirmEnabled = enabled;
        if (confirmItem != null) {
            confirmItem.setEnabled(enabled);
            if (confirmItem.getIcon() != null) {
                confirmItem.getIcon().mutate().setAlpha(enabled ? 255 : 100);
            }
        }
    }

    /**
     * True by default: the activity closes once the confirmation is handled.
     */
    protected boolean shouldFinishActivityOnMenuConfirm() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuConfirmWhite) {
            onMenuConfirmClicked();
            if (shouldFinishActivityOnMenuConfirm() && getActivity() != null) {
                getActivity().finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
