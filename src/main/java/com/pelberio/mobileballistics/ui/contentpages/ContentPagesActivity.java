/*
 * Plain container activity that only inflates the content pages layout; any fragment it shows
 * comes from that layout, not from code here.
 */
package com.pelberio.mobileballistics.ui.contentpages;

import android.os.Bundle;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.base.BaseActivity;

public class ContentPagesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content_pages);
    }
}
