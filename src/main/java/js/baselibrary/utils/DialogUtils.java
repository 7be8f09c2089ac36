/*
 * Shows dialogs from an Activity: a web-page dialog fragment for a URL, or a non-cancelable
 * two-button alert whose buttons call back into caller-supplied interfaces before dismissing.
 */
package js.baselibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import js.baselibrary.BaseActivity;
import js.baselibrary.dialog.NormalWebDialog;
import js.baselibrary.utils.tips.ToastUtils;

public class DialogUtils {

    public static void showWebDialog(BaseActivity activity, String url) {
        // An empty URL shows a failure toast and no dialog is created.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.show("链接获取失败");
            return;
        }
        NormalWebDialog dialog = NormalWebDialog.newInstance(url);
        if (!dialog.isAdded()) {
            // Shown through the activity's support fragment manager with the tag "dialog".
            dialog.show(activity.getSupportFragmentManager(), "dialog");
        }
    }
    public static void showWebDialog(BaseActivity activity, String url, NormalWebDialog.OnClickListener listener) {
        if (StringUtils.isEmpty(url)) {
            ToastUtils.show("链接获取失败");
            return;
        }
        NormalWebDialog dialog = NormalWebDialog.newInstance(url);
        if (!dialog.isAdded()) {
            dialog.show(activity.getSupportFragmentManager(), "dialog");
        }
        dialog.setOnClickListener(listener);
    }

    public static void showDialog(Activity activity, String title, String msg, DialogUtils.OnConfirmClick onConfirmClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(msg);
        // Not cancelable, so back presses and outside touches do nothing; only a button closes the
        // dialog.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Called without a null check, so callers must pass a listener.
                onConfirmClick.onclick();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only dismisses; this variant gives the caller no callback for it.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Same layout with a 去开启 confirm label, and the cancel button also reports through
     * onCancelClick.
     */
    public static void showDialog(Activity activity, String title, String msg, OnConfirmClick onConfirmClick, OnCancelClick onCancelClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onConfirmClick.onclick();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // As the dialog is not cancelable, this button is the only route to onCancel; both
                // listeners must be non-null.
                onCancelClick.onCancel();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Listeners are invoked from the dialog button handlers, on the main thread.
     */
    public interface OnConfirmClick {
        void onclick();
    }

    public interface OnCancelClick {
        void onCancel();
    }
}
