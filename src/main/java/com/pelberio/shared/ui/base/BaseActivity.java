package com.pelberio.shared.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelberio.shared.R;

/**
 * Base of the app's activities. On phones (R.bool.phone_layout) the screens are laid out for
 * portrait, so the activity is held in portrait unless a subclass allows rotation.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldEnforcePortraitOrientationOnPhone() && getResources().getBoolean(R.bool.phone_layout)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * True by default; an activity that may rotate on phones returns false.
     */
    protected boolean shouldEnforcePortraitOrientationOnPhone() {
        return true;
    }
}
