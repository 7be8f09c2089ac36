package js.baselibrary;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

/**
 * The manifest's application class. It keeps the instance that getInstance hands out as an
 * app-wide Context, and starts the SDKs before the first screen opens.
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        Fresco.initialize(this);
        JPushInterface.init(this);
        JVerificationInterface.init(this);
    }
}
