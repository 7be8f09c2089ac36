/*
 * Shows an update prompt in the ad layout: an image from the version bean, a close button and a go
 * button that starts a background download. The bean arrives in the fragment arguments under "res"
 * and is read in onCreate, before onCreateView binds the view. The go button shows a toast, starts
 * UpdateService with the bean's download URL as the "apkUrl" extra and dismisses. The download
 * then carries on in the service after the dialog is gone.
 */
package com.galvifen.foxshop.dialog;

import android.content.Intent;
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
import com.galvifen.foxshop.model.res.VersionRes;
import com.galvifen.foxshop.service.download.UpdateService;

import js.baselibrary.utils.tips.ToastUtils;
import js.baselibrary.utils.view.GlideUtils;

public class VersionDialog extends DialogFragment {
    private DialogAdBinding binding;
    private VersionRes.DataBean mVersionRes;

    public VersionDialog() {
        // For the fragment manager, which makes the dialog again after rotation or process
        // restore; the data comes back from the arguments in onCreate.
    }

    public VersionDialog(VersionRes.DataBean res ){
        Bundle args = new Bundle();
        args.putSerializable("res", res);
        setArguments(args);
    }

    public static VersionDialog newInstance(VersionRes.DataBean res) {
        return new VersionDialog(res);
    }

    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss avoids a throw when the host has already saved its state, but this
        // add may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVersionRes = (VersionRes.DataBean) getArguments().getSerializable("res");
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyMinDialogWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_ad, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        GlideUtils.putDisk(mVersionRes.getImageUrl(), binding.ivCover);
        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              ToastUtils.show("安装包后台下载中,请稍候");
                Intent intent = new Intent(getActivity(), UpdateService.class);
                // The URL goes in as an intent extra because the service runs apart from this
                // fragment and outlives it.
                intent.putExtra("apkUrl",mVersionRes.getDownloadUrl());
                getActivity().startService(intent);

                dismiss();
            }
        });
    }
}
