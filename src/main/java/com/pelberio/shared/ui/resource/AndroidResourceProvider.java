package com.pelberio.shared.ui.resource;

import android.content.Context;

/**
 * Reads resources through the application context, so it may be kept for the life of the app.
 */
public class AndroidResourceProvider implements ResourceProvider {

    private final Context context;

    public AndroidResourceProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getString(int resourceId) {
        return context.getString(resourceId);
    }
}
