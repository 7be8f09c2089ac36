/*
 * Shows a dialog with a remote image and two buttons: one closes it, the other opens the bean's
 * show URL in a web dialog through the host activity and then closes. The bean travels only in the
 * fragment arguments under the key "res", so the dialog must be built with newInstance or the
 * one-argument constructor. onCreate reads the bean back, and onCreateView, which runs later in
 * the lifecycle, binds it to the view.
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
import com.galvifen.foxshop.model.res.FlashRes;

import js.baselibrary.BaseActivity;
import js.baselibrary.utils.DialogUtils;
import js.baselibrary.utils.view.GlideUtils;

public class AdDialog extends DialogFragment {
    private DialogAdBinding binding;
    private FlashRes.DataBean mFlashRes;

    public AdDialog() {
        // For the fragment manager, which makes the dialog again after rotation or process
        // restore; the data comes back from the arguments in onCreate.
    }

    public AdDialog(FlashRes.DataBean res ){
        Bundle args = new Bundle();
        args.putSerializable("res", res);
        setArguments(args);
    }

    /**
     * Each call makes a new instance; none is kept here.
     */
    public static AdDialog newInstance(FlashRes.DataBean res) {
        return new AdDialog(res);
    }

    /**
     * commitAllowingStateLoss lets the dialog be shown after the host has saved its state without
     * throwing, at the cost that this add can be lost if that saved state is restored.
     */
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the bean that the one-argument constructor stored; initView reads this field,
        // so it has to be set here before the view exists.
        mFlashRes = (FlashRes.DataBean) getArguments().getSerializable("res");
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyMinDialogWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_ad, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        GlideUtils.putDisk(mFlashRes.getImageUrl(), binding.ivCover);
        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host activity to be a BaseActivity.
                DialogUtils.showWebDialog((BaseActivity) getActivity(),mFlashRes.getShowUrl());
                dismiss();
            }
        });
    }
}
