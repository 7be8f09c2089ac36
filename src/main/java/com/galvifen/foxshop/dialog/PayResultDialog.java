/*
 * Shows a payment result message in a dialog, and the second text view closes it. newInstance puts
 * the message in static state instead of the fragment arguments. onCreateView reads that state
 * when the view is built.
 */
package com.galvifen.foxshop.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galvifen.foxshop.R;

import js.baselibrary.utils.StringUtils;

public class PayResultDialog extends DialogFragment {
    private TextView tv_part1;
    private TextView tv_part2;
    private OnconfirmClick onconfirmClick;
    /**
     * These are static and shared by every instance, so a dialog whose view is made after a later
     * newInstance call shows that call's text.
     */
    public static String mPart1; public static String mPart2;

    public static PayResultDialog newInstance(String message) {
        PayResultDialog mDialog = new PayResultDialog();
        mPart1=message;
        return mDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setOnConfirmClick(OnconfirmClick onconfirmClick) {
        this.onconfirmClick = onconfirmClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root are not resolved
        // against a container.
        View view = View.inflate(getContext(), R.layout.dialog_pay_result, null);
        tv_part1 = view.findViewById(R.id.tv_part1);
        tv_part2 = view.findViewById(R.id.tv_part2);
        // An empty message keeps the layout's own text.
        if (StringUtils.notNull(mPart1)) {
            tv_part1.setText(mPart1);
        }

        // tv_part2 serves as the button that closes the dialog.
        tv_part2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayResultDialog.this.dismiss();
            }
        });
        return view;

    }




    public interface OnconfirmClick {
        void onclick(String editString);
    }


}
