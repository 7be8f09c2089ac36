package com.galvifen.foxshop.activity;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvifen.foxshop.R;
import com.galvifen.foxshop.adapter.MemberDetailsAdapter;
import com.galvifen.foxshop.databinding.ActivityMemberDetailsBinding;
import com.galvifen.foxshop.dialog.PayResultDialog;
import com.galvifen.foxshop.viewmodel.MemberViewModel;

import java.util.ArrayList;

import js.baselibrary.BaseActivity;
import js.baselibrary.dialog.NoNetDialog;
import js.baselibrary.utils.NetworkUtils;

public class MemberDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMemberDetailsBinding binding;
    private MemberViewModel viewModel;
    private MemberDetailsAdapter adapter;

    public static void start(BaseActivity context) {
        context.startActivity(new Intent(context, MemberDetailsActivity.class));
    }


    @Override
    protected void initView() {
        tintStatusBar("#ededed");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_details);
        viewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, which is replaced once the details response arrives.
        adapter = new MemberDetailsAdapter(this, new ArrayList<>());
        adapter.setOnViewClickListener(new MemberDetailsAdapter.OnViewClickListener() {
            @Override
            public void onItemClick(int position) {
                PayResultDialog dialog = PayResultDialog.newInstance("");
                if (!dialog.isAdded()) {
                    dialog.show(getSupportFragmentManager(), "");
                }

            }
        });
        binding.recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);
        // The spinner is shown before the request. It is hidden one second after data arrives,
        // posted through ivBack so it runs on the UI thread.
        showLoading();
        viewModel.getMemberDetailsData();
        // Observing after the request was sent still receives the result, because LiveData
        // delivers its latest value to new observers.
        viewModel.getMemberDetailsOk().observe(this, memberDetailsRes -> {
            binding.ivBack.postDelayed(() -> hideLoading(), 1000);
            adapter.setData(memberDetailsRes.getData());
        });
        // When offline, the request has already been sent once. Dismissing the no-network dialog
        // sends it again.
        if (!NetworkUtils.isAvailable(this)) {
            NoNetDialog dialog = NoNetDialog.newInstance();
            if (!dialog.isAdded()) {
                dialog.show(getSupportFragmentManager(), "");
            }
            dialog.setOnDisMiss(() -> {
                viewModel.getMemberDetailsData();
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
