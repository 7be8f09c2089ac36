package js.baselibrary.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import js.baselibrary.AppApplication;

/**
 * Version of the installed app, as declared in its manifest.
 */
public class PackageUtils {

    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    private static PackageInfo getPackageInfo() {
        AppApplication app = AppApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
