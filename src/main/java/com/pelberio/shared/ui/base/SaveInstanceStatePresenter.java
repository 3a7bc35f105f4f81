package com.pelberio.shared.ui.base;

import android.os.Bundle;

/**
 * A presenter whose state survives the recreation of its screen: the screen stores the returned
 * bundle in its saved instance state and hands it back after the recreation.
 */
public interface SaveInstanceStatePresenter {

    Bundle onSaveInstanceState();

    void onRestoreSaveInstanceState(Bundle savedInstanceState);
}
