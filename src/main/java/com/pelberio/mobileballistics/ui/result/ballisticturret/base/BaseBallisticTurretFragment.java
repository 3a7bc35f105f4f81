/*
 * Base fragment for turret result screens that keeps its host activity as a
 * BallisticResultProviderActivity from attach onward and fails at attach time if the host is of
 * another type.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelberio.mobileballistics.ui.result.BallisticResultProviderActivity;

public abstract class BaseBallisticTurretFragment extends Fragment {

    protected BallisticResultProviderActivity ballisticResultProviderActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            ballisticResultProviderActivity = (BallisticResultProviderActivity) context;
        } catch (ClassCastException e) {
            // Rethrown with the host's description so a wrong host is reported at attach rather
            // than on first use of the field.
            throw new ClassCastException(context.toString() + " must implement BallisticConfigurationIdProver");
        }
    }
}
