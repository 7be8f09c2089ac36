/*
 * Shows the member page: the stored user's avatar and nickname, plus a cover, logo, top-bar
 * colour, ads list, up to five avatars and a looping activity banner from each MemberViewModel
 * response. The data is requested each time the fragment becomes visible once its view model
 * exists, and initListener subscribes to the result. Buttons open the member details, settings and
 * QR code screens directly. The other buttons open web dialogs on URLs from the last response.
 */
package com.galvifen.foxshop.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvifen.foxshop.R;
import com.galvifen.foxshop.activity.MemberDetailsActivity;
import com.galvifen.foxshop.activity.QrCodeActivity;
import com.galvifen.foxshop.activity.SettingActivity;
import com.galvifen.foxshop.adapter.MemberAdsAdapter;
import com.galvifen.foxshop.databinding.FragmentMemberBinding;
import com.galvifen.foxshop.model.res.MemberRes;
import com.galvifen.foxshop.viewmodel.MemberViewModel;
import com.wenjian.loopbanner.LoopAdapter;

import java.util.ArrayList;
import java.util.List;

import js.baselibrary.BaseActivity;
import js.baselibrary.BaseFragment;
import js.baselibrary.utils.DialogUtils;
import js.baselibrary.utils.SpUtils;
import js.baselibrary.utils.view.GlideUtils;

/**
 * @describe 会员主页
 */
public class MemberFragment extends BaseFragment implements View.OnClickListener {
    private FragmentMemberBinding binding;
    private MemberViewModel viewModel;
    private MemberAdsAdapter adapter;
    private MemberRes.DataBean mBean;
    /**
     * The last member response. It stays null until the first one arrives, and onClick relies on
     * it for every link button.
     */
    private MemberRes mRes;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_member, container, false);
        // The view model is created here, so visibility changes reported before initView request
        // nothing.
        viewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MemberAdsAdapter(getActivity(), new ArrayList<MemberRes.DataBean.AdsBean>());
        // Tapping an ad opens its showUrl in a web dialog.
        adapter.setOnViewClickListener(new MemberAdsAdapter.OnViewClickListener() {
            @Override
            public void onItemClick(int position) {
                DialogUtils.showWebDialog((BaseActivity) getActivity(), adapter.getData().get(position).getShowUrl());
            }
        });
        binding.recyclerview.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint may be called before initView, when viewModel is still null. Such a
        // call is ignored rather than failing.
        if (isVisibleToUser) {
            if (viewModel != null) {
                viewModel.getMemberData();
            }
        }
    }

    @Override
    protected void initListener() {
        // Assumes a stored user with a nested user record is already present when the listeners
        // are set up.
        GlideUtils.put(SpUtils.getUser().getUser().getHeadimgUrl(), binding.ivHead);
        binding.tvAuther.setText(SpUtils.getUser().getUser().getNickname());

        // Each response replaces mRes and redraws everything. Nabgcolor must be a string that
        // Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
        // IllegalArgumentException.
        viewModel.getMemberOk().observe(this, new Observer<MemberRes>() {
            @Override
            public void onChanged(MemberRes res) {
                mRes = res;
                GlideUtils.putDisk(res.getData().getNabgimageUrl(), binding.ivCover);
                GlideUtils.put(res.getData().getLogoUrl(), binding.ivLogo, R.drawable.logo);
                binding.rlTop.setBackgroundColor(Color.parseColor(res.getData().getNabgcolor()));
                adapter.setData(res.getData().getAds());
                setAvators(res);
                setAds(res);
            }
        });
        binding.ivCustom.setOnClickListener(this);
        binding.ivCard.setOnClickListener(this);
        binding.ivQrCode.setOnClickListener(this);
        binding.cvOrder.setOnClickListener(this);
        binding.tvAfter.setOnClickListener(this);
        binding.tvHelp.setOnClickListener(this);
        binding.tvApply.setOnClickListener(this);
        binding.tvBusiness.setOnClickListener(this);
        binding.tvSetting.setOnClickListener(this);
        binding.tvGift.setOnClickListener(this);
    }

    /**
     * 设置头像
     */
    private void setAvators(MemberRes res) {
        // Up to five avatars; the places past the server's list keep what they show.
        int count = res.getData().getAvatars().size();
        // Example: with three avatars, top1 to top3 load new images while top4 and top5 keep their
        // earlier ones.
        if (count > 0) GlideUtils.put(res.getData().getAvatars().get(0), binding.top1);
        if (count > 1) GlideUtils.put(res.getData().getAvatars().get(1), binding.top2);
        if (count > 2) GlideUtils.put(res.getData().getAvatars().get(2), binding.top3);
        if (count > 3) GlideUtils.put(res.getData().getAvatars().get(3), binding.top4);
        if (count > 4) GlideUtils.put(res.getData().getAvatars().get(4), binding.top5);
    }

    /**
     * 设置广告位
     */
    private void setAds(final MemberRes memberRes) {
        List<String> list = new ArrayList<>();
        // A null activities list gives an empty banner.
        if (memberRes.getData().getActivities() != null) {
            for (MemberRes.DataBean.ActivitiesBean ads : memberRes.getData().getActivities()) {
                list.add(ads.getImageUrl());
            }
        }
        // Banner positions match activity indexes because the list above is built in the same
        // order. A click looks up showUrl on the response captured for this banner.
        LoopAdapter<String> loopAdapter = new LoopAdapter<String>() {
            @Override
            protected void onBindView(ViewHolder viewHolder, String data, final int position) {
                final ImageView mView = (ImageView) viewHolder.itemView;
                mView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.putDisk(data, mView);
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showWebDialog((BaseActivity) getActivity(), memberRes.getData().getActivities().get(position).getShowUrl());
                    }
                });
            }
        };
        // A new adapter is built for every response and attached before its data is set.
        binding.lb1.setAdapter(loopAdapter);
        loopAdapter.setNewData(list);
    }


    @Override
    public void onClick(View v) {
        // The link buttons read the member response, so until it has arrived they do nothing.
        if (mRes == null && v.getId() != R.id.iv_card && v.getId() != R.id.tv_setting
                && v.getId() != R.id.iv_custom && v.getId() != R.id.iv_qrCode) {
            return;
        }
        // tv_setting and iv_custom both open the settings screen.
        switch (v.getId()) {
            case R.id.iv_card:
                MemberDetailsActivity.start((BaseActivity) getActivity());
                break;
            case R.id.tv_setting:
            case R.id.iv_custom:
                SettingActivity.start(getActivity());
                break;
            case R.id.iv_qrCode:
                QrCodeActivity.start(getActivity());
                break;
            case R.id.cv_order:
                DialogUtils.showWebDialog((BaseActivity) getActivity(), mRes.getData().getOrdersUrl());
                break;
            case R.id.tv_after:
                DialogUtils.showWebDialog((BaseActivity) getActivity(), mRes.getData().getAsUrl());
                break;
            case R.id.tv_help:
                DialogUtils.showWebDialog((BaseActivity) getActivity(), mRes.getData().getCsUrl());
                break;
            case R.id.tv_apply:
                DialogUtils.showWebDialog((BaseActivity) getActivity(), mRes.getData().getApplyingUrl());
                break;
            case R.id.tv_business:
                DialogUtils.showWebDialog((BaseActivity) getActivity(), mRes.getData().getJoinUrl());
                break;
            case R.id.tv_gift:
                DialogUtils.showWebDialog((BaseActivity) getActivity(), mRes.getData().getGiftUrl());
                break;
            default:
                break;
        }
    }

    public void setThemeData(MemberRes.DataBean data) {
        // Only stores the data; nothing else in this class reads mBean.
        mBean = data;
    }

}
