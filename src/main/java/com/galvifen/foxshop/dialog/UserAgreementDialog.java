/*
 * Shows a non-cancelable agreement dialog with agree and disagree buttons. Its text has two
 * bracketed titles turned into clickable bold links. Either button passes its own label text to
 * the OnconfirmClick callback and then dismisses, so the caller tells the two answers apart by
 * that text. Both handlers call the callback without a null check, so setOnConfirmClick must be
 * called before the user can tap.
 */
package com.galvifen.foxshop.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.galvifen.foxshop.R;

import js.baselibrary.utils.view.ClickBoldTextViewSpan;

public class UserAgreementDialog extends DialogFragment {
    private TextView tv_agree,tv_content;
    private AppCompatActivity mContext;
    private OnconfirmClick onconfirmClick;

    private static final String CONTENT="狐狸家为了更好地保护您的隐私和信息安全，根据国家相关法律规定和国家标准发布《狐狸家隐私政策协议》、《狐狸家用户服务条款》，请您在使用前务必仔细阅读并透彻理解。\n" +
            "若您同意前述隐私政策，请点击“同意”按钮并开始使用我们的产品和服务，我们会全力保护您的个人信息安全。\n" +
            "感谢您对狐狸家的信任和理解。";
    public static UserAgreementDialog newInstance(AppCompatActivity activity) {
        UserAgreementDialog mDialog = new UserAgreementDialog();
        mDialog.mContext=activity;
        return mDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyMinDialogWidth);
    }


    public void setOnConfirmClick(OnconfirmClick onconfirmClick) {
        this.onconfirmClick = onconfirmClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_user_agreement, null);
        tv_agree = view.findViewById(R.id.tv_agree);
        tv_content = view.findViewById(R.id.tv_content);
        TextView tv_unagree = view.findViewById(R.id.tv_disagree);
        tv_content.setText(CONTENT);
        // Back presses and outside taps cannot close the dialog, so choosing a button is the only
        // way out.
        setCancelable(false);

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onconfirmClick.onclick(tv_agree.getText().toString());
                UserAgreementDialog.this.dismiss();
            }
        });
        tv_unagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onconfirmClick.onclick(tv_unagree.getText().toString());
                UserAgreementDialog.this.dismiss();
            }
        });

        // Runs after the plain setText above and replaces that text with a spanned copy of the
        // same string.
        setTxtColor();

        return view;

    }

    private void setTxtColor() {
        // Without a link movement method the spans are drawn but do not receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());//  响应点击事件的

        tv_content.setHighlightColor(getResources().getColor(R.color.white));// 设置点击时的高亮色


        SpannableStringBuilder sp = new SpannableStringBuilder(CONTENT);

        ClickBoldTextViewSpan clickBoldTextViewSpan = new ClickBoldTextViewSpan((AppCompatActivity) getActivity(), "http://app.shop.example/url/privacy.html");
        // Span bounds come from indexOf on CONTENT, so each title must appear in it exactly as
        // written. The span covers the first occurrence, and if the title is absent indexOf gives
        // -1 and setSpan throws. With INCLUSIVE_EXCLUSIVE, text inserted at the start joins the
        // span and text inserted at the end does not.
        sp.setSpan(clickBoldTextViewSpan, CONTENT.indexOf("《狐狸家隐私政策协议》"), CONTENT.indexOf("《狐狸家隐私政策协议》") + "《狐狸家隐私政策协议》".length()
                , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A new span object is needed for the second title, because calling setSpan again with the
        // first one moves it instead of adding a second link.
        clickBoldTextViewSpan = new ClickBoldTextViewSpan((AppCompatActivity) getActivity(), "http://app.shop.example/url/service.html");
        sp.setSpan(clickBoldTextViewSpan, CONTENT.indexOf("《狐狸家用户服务条款》"), CONTENT.indexOf("《狐狸家用户服务条款》") + "《狐狸家用户服务条款》".length()
                , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_content.setText(sp);
    }

    public interface OnconfirmClick {
        void onclick(String editString);
    }


}
