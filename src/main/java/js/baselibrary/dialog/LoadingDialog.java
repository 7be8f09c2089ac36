/*
 * Shows a loading dialog through one shared DialogFragment that is created on the first call to
 * newInstance and returned on later calls. show ignores a destroyed FragmentManager, and it
 * ignores calls made while isPending is set. isPending is set just before showing and cleared in
 * onDetach, so the dialog can be shown again once it has been detached. The view inflates
 * dialog_layout over a transparent window background, and onStart turns off the dimming behind it.
 * setTitle only changes the message once the view exists.
 */
package js.baselibrary.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Timer;

import js.baselibrary.R;

public class LoadingDialog extends DialogFragment {

    private TextView tv_msg;
    /**
     * This class never clears the instance, so the same fragment is shown again on every later
     * use.
     */
    static LoadingDialog instance;
    private boolean isPending; // 当前DialogFragment是否已在显示中
    private static long mLastShoTime;
    private Timer timer;

    public static LoadingDialog newInstance() {
        if (instance == null) {
            instance = new LoadingDialog();
        }
        mLastShoTime = System.currentTimeMillis();
        return instance;
    }


    public void show(FragmentManager manager, String tag) {
        if (manager.isDestroyed()) {// 防止在已销毁的FragmentManager上显示
            return;
        }
        // A second call before onDetach returns here, so callers that overlap share one dialog
        // instead of adding it twice.
        if(isPending)return;
        isPending = true;
        super.show(manager, tag);
    }

    public void dismiss() {
        // Dismissal is allowed after the host has saved its state, where a plain dismiss would
        // throw an exception.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Without this reset, every later show call would return early and the dialog could never
        // be shown again.
        isPending = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setTitle(String msg) {
        // Calls made before onCreateView has run are dropped, because tv_msg is still null at that
        // point.
        if (tv_msg != null) tv_msg.setText(msg);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A value of 0 turns off the dimming, so the screen behind the dialog stays at full
        // brightness.
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a transparent window background, only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final View view = inflater.inflate(R.layout.dialog_layout, container, false);
        tv_msg = view.findViewById(R.id.tv_msg);
        return view;
    }

}
