package com.pelberio.shared.ui.base.menu;

import android.view.Menu;
import android.view.MenuItem;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.BaseActivity;

/**
 * An activity whose toolbar has the confirm item (R.id.menuConfirmWhite); its fragment
 * (a MenuConfirmViewModelFragment) handles the item. The up arrow closes the activity.
 */
public abstract class MenuConfirmActivity extends BaseActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
