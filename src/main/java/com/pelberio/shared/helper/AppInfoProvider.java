package com.pelberio.shared.helper;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's name and version as the installed package states them.
 */
public class AppInfoProvider {

    private final Context context;

    public AppInfoProvider(Context context) {
        this.context = context;
    }

    public String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Empty if the package cannot be read.
     */
    public String getVersionName() {
        try {
            final String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
