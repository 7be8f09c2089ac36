package js.baselibrary.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the running activities: BaseActivity adds each one in onCreate and removes it in
 * onDestroy, so the top of the stack is the activity created last.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The activity created last that is not destroyed yet, or null when there is none.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes every tracked activity and empties the stack. Activities started afterwards are
     * tracked again.
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
