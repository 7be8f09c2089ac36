/*
 * Starts an activity with a shared-element scene transition, where the given view is paired with
 * the view in the target activity that has the same transition name.
 */
package js.baselibrary.utils.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

public class TransAnimationUtis {

    public static void toActivity(Activity activity,View view, Intent intent,String shareTransitionName){
        ActivityOptionsCompat activityOptionsCompat =ActivityOptionsCompat.makeSceneTransitionAnimation(activity,view,shareTransitionName);
        ActivityCompat.startActivity(activity,intent,activityOptionsCompat.toBundle()
        );
    }
}
