/*
 * Shows a notice dialog in the same layout as the ad dialog: an image from the notice bean, a
 * close button and a go button. The go button runs the optional onGoListener and then dismisses,
 * so what "go" does is decided entirely by that listener. The bean is carried in the fragment
 * arguments under "res" and read in onCreate. The listener is a plain field, so it is not kept
 * when the fragment manager rebuilds the dialog.
 */
package com.galvifen.foxshop.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvifen.foxshop.R;
import com.galvifen.foxshop.databinding.DialogAdBinding;
import com.galvifen.foxshop.model.res.NotifyRes;

import js.baselibrary.utils.view.GlideUtils;

public class NotifyDialog extends DialogFragment {
    private DialogAdBinding binding;
    private NotifyRes.DataBean mNotifyRes;

    public NotifyDialog() {
        // For the fragment manager, which makes the dialog again after rotation or process
        // restore; the data comes back from the arguments in onCreate.
    }

    public NotifyDialog(NotifyRes.DataBean res ){
        Bundle args = new Bundle();
        args.putSerializable("res", res);
        setArguments(args);
    }

    public static NotifyDialog newInstance(NotifyRes.DataBean res) {
        return new NotifyDialog(res);
    }

    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Commits allowing state loss, so showing after the host saved its state does not throw,
        // but the add may be dropped on restore.
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNotifyRes = (NotifyRes.DataBean) getArguments().getSerializable("res");
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyMinDialogWidth);
    }

    /**
     * Can be called before or after show, because the click handler reads mListener at the moment
     * of the click.
     */
    public void setOnGoListener(onGoListener listener ){
        mListener=listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_ad, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        GlideUtils.putDisk(mNotifyRes.getImageUrl(), binding.ivCover);
        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // With no listener set, the go button only dismisses.
              if(mListener!=null){
                  mListener.onclick();
              }
                dismiss();
            }
        });
    }
    private onGoListener mListener;
    public interface onGoListener {
        void onclick();
    }

}
