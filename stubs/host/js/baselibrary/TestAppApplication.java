/*
 * Host stand-in: the application class Robolectric (the app's host here) creates in place of AppApplication.
 * Fresco's native loader cannot load .so files on the JVM, so it is put in test mode before the app starts.
 */
package js.baselibrary;

import com.facebook.soloader.SoLoader;

public class TestAppApplication extends AppApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
