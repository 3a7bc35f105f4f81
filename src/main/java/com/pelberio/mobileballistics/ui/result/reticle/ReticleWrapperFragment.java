package com.pelberio.mobileballistics.ui.result.reticle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelberio.mobileballistics.R;

/**
 * The reticle tab of the result screen. Its layout declares the parts of the tab: the reticle with
 * its values ({@link ReticleFragment}), the zero range info, the configuration summary and the
 * grid of reticle settings. The grid comes last in the layout because it tells the host that the
 * tab is ready, which loads the result; the other parts are registered for that event by then.
 */
public class ReticleWrapperFragment extends Fragment {

    /**
     * The arguments are empty; every part reads the result from the host activity.
     */
    public static ReticleWrapperFragment newInstance() {
        ReticleWrapperFragment fragment = new ReticleWrapperFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_reticle_wrapper, container, false);
    }
}
