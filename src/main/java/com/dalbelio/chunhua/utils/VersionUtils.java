package com.dalbelio.chunhua.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed version, and the version code whose agreement the user accepted.
 */
public class VersionUtils {
    private static final String PREFS = "version";
    private static final String AGREED_CODE = "agreed_code";

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAppVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    /** The installed version code. */
    public static int getVersionCode(Context context) {
        return (int) packageInfo(context).getLongVersionCode();
    }

    /** The version code stored when the agreement was accepted, 0 before that. */
    public static int getAppVersionCode(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(AGREED_CODE, 0);
    }

    public static void putAppVersionCode(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(AGREED_CODE, getVersionCode(context)).apply();
    }
}
