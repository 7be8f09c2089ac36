package js.baselibrary.utils;

import java.io.File;

import js.baselibrary.AppApplication;

/**
 * sdApkPath is the existing directory the update APK is downloaded to: "apk" in the app's external
 * files dir, or in its cache dir when there is no external storage. Both lie under the
 * FileProvider's roots.
 */
public class GlobalConfig {

    private static GlobalConfig instance;
    public String sdApkPath;

    private GlobalConfig() {
        File dir = AppApplication.getInstance().getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(AppApplication.getInstance().getCacheDir(), "apk");
            dir.mkdirs();
        }
        sdApkPath = dir.getAbsolutePath();
    }

    public static GlobalConfig getInstance() {
        if (instance == null) {
            instance = new GlobalConfig();
        }
        return instance;
    }
}
