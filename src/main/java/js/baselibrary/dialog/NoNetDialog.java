/*
 * Shows a "no network" dialog through one shared instance that is created on the first call to
 * newInstance. Its refresh button checks the network. With no network it only shows a toast and
 * stays open. Otherwise it calls the OnDisMiss listener and dismisses, and onDismiss then calls
 * the same listener a second time. closeBtnAction carries the JavascriptInterface annotation and
 * moves the dismiss onto the UI thread.
 */
package js.baselibrary.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import js.baselibrary.R;
import js.baselibrary.utils.NetworkUtils;
import js.baselibrary.utils.tips.ToastUtils;

public class NoNetDialog extends DialogFragment implements View.OnClickListener
{

    /**
     * This class never clears the instance, so a listener set by one caller stays in place until
     * another caller replaces it.
     */
    static NoNetDialog instance;
    public static String mUrl;
    private OnDisMiss mDismiss;

    public static NoNetDialog newInstance()
    {
        if (instance == null)
        {
            instance = new NoNetDialog();
        }
        return instance;
    }

    public void setOnDisMiss(OnDisMiss listener)
    {
        mDismiss = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // This runs on every dismissal, whether it comes from the refresh button, closeBtnAction
        // or the system.
        if (mDismiss != null)
        {
            mDismiss.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The dialog takes its window style from MyMinDialogWidth.
        setStyle(STYLE_NORMAL, R.style.MyMinDialogWidth);
    }

    @JavascriptInterface
    public void closeBtnAction()
    {
        if (getActivity() != null)
        {
            // Methods called from page scripts run off the UI thread, so the dismiss is posted to
            // the activity's UI thread.
            getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    dismiss();
                }
            });
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        final View view = View.inflate(getContext(), R.layout.dialog_no_net, null);
        view.findViewById(R.id.tvrefresh).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // When the check fails, the dialog stays open so the user can try again.
                if (!NetworkUtils.isAvailable(getActivity()))
                {
                    ToastUtils.show(getActivity(), "暂无网络");
                }
                else
                {
                    if (mDismiss != null)
                    {
                        // The listener runs here and again from onDismiss once dismiss below takes
                        // effect, so one refresh calls it twice.
                        mDismiss.dismiss();
                    }
                    dismiss();
                }
            }
        });
        return view;
    }


    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.iv_back)
        {
            dismiss();
        }
    }

    public interface OnDisMiss
    {
        void dismiss();
    }
}
