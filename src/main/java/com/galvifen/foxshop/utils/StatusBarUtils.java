/*
 * Hides the status bar of the given activity through ImmersionBar to give a full-screen layout.
 */
package com.galvifen.foxshop.utils;

import android.app.Activity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtils {
    public static void fullscreen(Activity activity) {
        ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }
}
