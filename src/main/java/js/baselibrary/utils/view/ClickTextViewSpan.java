/*
 * A clickable text span that, when tapped, shows a NormalWebDialog built from its URL on the
 * activity's support fragment manager under the tag "dialog". Colour and underline are fixed when
 * it is built: the short constructor uses the yellow colour resource with no underline, while the
 * long one takes both from the caller.
 */
package js.baselibrary.utils.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;

import js.baselibrary.R;
import js.baselibrary.dialog.NormalWebDialog;

public class ClickTextViewSpan extends ClickableSpan {

    private final String mUrl;
    private final AppCompatActivity mContext;
    private final boolean drawUnderLine;
    private final int color;

    public ClickTextViewSpan(AppCompatActivity context, String url) {
        mContext = context;
        mUrl = url;
        // The colour is resolved once, with no theme, so later theme changes do not reach this
        // span.
        color=context.getResources().getColor(R.color.yellow, null);
        drawUnderLine=false;
    }

    public ClickTextViewSpan(AppCompatActivity context, String url,int color,boolean drawUnderLine) {
        mContext = context;
        mUrl = url;
        this.color = color;
        this.drawUnderLine = drawUnderLine;
    }

    @Override
    public void onClick(View view) {
        LogUtils.i("clickedddddddddd");
            if (!NormalWebDialog.newInstance(mUrl).isAdded()){
                NormalWebDialog.newInstance(mUrl).show(mContext.getSupportFragmentManager(),"dialog");
            }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call sets the link colour and turns underline on, so the next two lines must
        // follow it to replace both, which is what lets the underline be switched off.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(drawUnderLine);
    }
}
