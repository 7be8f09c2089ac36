/*
 * Fills the tv_msg text of a view that EasySnackBar builds from snackbar_top_layout, then shows
 * the same message through ToastUtils.show with the parent's context.
 */
package js.baselibrary.utils.tips;

import android.view.View;
import android.widget.TextView;

import com.sun.easysnackbar.EasySnackBar;

import js.baselibrary.R;

public class SnackBarUtils {
    public static void show(View parent, String msg){
        View contentView=EasySnackBar.convertToContentView(parent,R.layout.snackbar_top_layout);
        TextView tvMsg=contentView.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        ToastUtils.show(parent.getContext(),msg);
    }
}
