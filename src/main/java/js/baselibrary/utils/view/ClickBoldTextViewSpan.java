/*
 * A clickable text span that, when tapped, shows a NormalWebDialog built from its stored URL
 * through the activity's support fragment manager under the tag "dialog", and draws its text bold,
 * dark grey and underlined.
 */
package js.baselibrary.utils.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import js.baselibrary.dialog.NormalWebDialog;

public class ClickBoldTextViewSpan extends ClickableSpan {
    private String mUrl;
    private AppCompatActivity mContext;
    public ClickBoldTextViewSpan(AppCompatActivity context,String url) {
        mContext = context;
        mUrl = url;
    }

    @Override
    public void onClick(View view) {
        if (!NormalWebDialog.newInstance(mUrl).isAdded()){
            NormalWebDialog.newInstance(mUrl).show(mContext.getSupportFragmentManager(),"dialog");
        }
    }


    @Override
    public void updateDrawState( TextPaint ds) {
        // The base ClickableSpan applies the link colour and underline first; the lines after
        // override the colour and add bold on top of that.
        super.updateDrawState(ds);
        ds.setFakeBoldText(true);
        ds.setColor(Color.parseColor("#383838"));
        ds.setUnderlineText(true);
    }
}
