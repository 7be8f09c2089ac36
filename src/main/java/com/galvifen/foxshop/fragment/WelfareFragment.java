/*
 * Builds the welfare screen: a RecyclerView whose WelfareAdapter is fed by two WelfareViewModel
 * requests. One request returns the welfare data, which supplies the banner and header. The other
 * returns a paged list of items. mPage is shared by the refresh and load-more listeners and by the
 * list observer: page 1 replaces the adapter's items and any later page appends. Adapter callbacks
 * open article details, the customer-service page or a banner link.
 */
package com.galvifen.foxshop.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvifen.foxshop.R;
import com.galvifen.foxshop.activity.ArticleDetailsActivity;
import com.galvifen.foxshop.activity.HomeActivity;
import com.galvifen.foxshop.adapter.WelfareAdapter;
import com.galvifen.foxshop.databinding.FragmentWelfareBinding;
import com.galvifen.foxshop.model.res.WelfareListRes;
import com.galvifen.foxshop.model.res.WelfareRes;
import com.galvifen.foxshop.viewmodel.WelfareViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import js.baselibrary.BaseActivity;
import js.baselibrary.BaseFragment;
import js.baselibrary.utils.DialogUtils;

public class WelfareFragment extends BaseFragment implements View.OnClickListener {
    private FragmentWelfareBinding binding;
    private WelfareViewModel viewModel;
    private LinearLayoutManager layoutmanager;
    private WelfareAdapter adapter;
    /**
     * One-based page number. Refresh resets it to 1 and load-more increments it. The list observer
     * reads its value when the response arrives to choose between replacing and appending.
     */
    private int mPage = 1;
    private WelfareRes.DataBean mBean;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welfare, container, false);
        viewModel=ViewModelProviders.of(this).get(WelfareViewModel.class);
        layoutmanager = new LinearLayoutManager(getContext());
        binding.recyclerview.setLayoutManager(layoutmanager);
        adapter = new WelfareAdapter(getActivity(),new ArrayList<WelfareListRes.DataBean>());
        binding.recyclerview.setAdapter(adapter);
        return binding.getRoot();
    }

    public void getData() {
        // Repeats both requests with the current mPage, without resetting it to 1.
        viewModel.getWelfareList(mPage);
        viewModel.getWelfareData();
    }

    @Override
    protected void initListener() {
        // Requests go out before the observers are attached; LiveData still hands a registered
        // observer the latest value once it is active.
        viewModel.getWelfareList(mPage);
        viewModel.getWelfareData();
        /*福利活动*/
        viewModel.getWelfareOk().observe(this, new Observer<WelfareRes>() {
            @Override
            public void onChanged(WelfareRes welfareRes) {
                /*福利banner*/
                adapter.setActivityData(welfareRes);
                /* header*/
                setThemeData(welfareRes.getData());
            }
        });
        /*福利列表*/
        viewModel.getWelfareListOk().observe(this, new Observer<WelfareListRes>() {
            @Override
            public void onChanged(WelfareListRes res) {
                // Called on every list response, including load-more pages, so a pull-refresh
                // spinner never stays open.
                binding.refreshLayout.finishRefresh();
                adapter.setTotal(res.getTotal());
                // A first page replaces all items and puts the footer text back to its loading
                // message.
                if(mPage==1){
                    adapter.setData(res.getData());
                    binding.tvLoadEmpty.setText("加载中..");
                }else {
                    // The check counts this page with the items held. With total 25 and 20 items
                    // held, a page returning 5 gives 25, so the message appears with the last
                    // items.
                    if (adapter.getData().size()+res.getData().size()>=res.getTotal()) {
                        binding.tvLoadEmpty.setText("-亲，没有更多了-");
                    }
                    binding.refreshLayout.finishLoadmore();
                    // Appended after the end check, which is why the check adds both sizes itself.
                    adapter.addData(res.getData());
                }

            }
        });
        adapter.setOnViewClickListener(new WelfareAdapter.OnViewClickListener() {
            @Override
            public void onclick(View v, int position) {
                switch (v.getId()){
                    case R.id.iv_cover:
                        /*跳转文章详情*/
                        ArticleDetailsActivity.start((BaseActivity) getActivity(),adapter.getData().get(position).getId());
                        break;
                    case R.id.iv_custom:
                        // mBean is set by setThemeData once the welfare data is in; until then
                        // the icon does nothing.
                        if (mBean == null) {
                            break;
                        }
                        DialogUtils.showWebDialog((BaseActivity) getActivity(), mBean.getCsUrl());
                        break;
                }
            }

            @Override
            public void onSelect(int position) {

                // Only casts the host activity; selecting an item has no other effect here.
                HomeActivity activity = (HomeActivity) getActivity();
            }

            @Override
            public void onBannerClick(String url) {
                DialogUtils.showWebDialog((BaseActivity) getActivity(), url);
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging at 1 and reloads the header data as well as the list.
                mPage = 1;
                viewModel.getWelfareList(mPage);
                viewModel.getWelfareData();
            }
        });
        binding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the observer sees the new page and appends;
                // only the list is refetched.
                mPage++;
                viewModel.getWelfareList(mPage);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }


    /**
     * Keeps the bean for the customer-service icon and passes it on as the adapter's header.
     */
    public void setThemeData(WelfareRes.DataBean bean) {
        mBean = bean;
        adapter.setHeaderData(bean);
    }
}
