/*
 * Feeds a RecyclerView with one header row at position 0 followed by one row per list entry, so
 * every adapter position is one greater than its index in mList. The header is filled from two
 * separately set sources. Activity data supplies up to three activity images and the looping
 * banner images, while header data supplies the logo and the top bar color. Each setter redraws
 * every row, so the header is rebound whenever either source changes. Clicks from both row kinds
 * go to one OnViewClickListener, which has no null check and must be set before any tap.
 */
package com.galvifen.foxshop.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.galvifen.foxshop.R;
import com.galvifen.foxshop.model.res.WelfareListRes;
import com.galvifen.foxshop.model.res.WelfareRes;
import com.wenjian.loopbanner.LoopAdapter;
import com.wenjian.loopbanner.LoopBanner;

import java.util.ArrayList;
import java.util.List;

import js.baselibrary.utils.RoundUtils;
import js.baselibrary.utils.view.GlideUtils;

public class WelfareAdapter extends RecyclerView.Adapter {
    /**
     * View type codes; getItemViewType returns HEADER_TYPE for position 0 and CONTENT for every
     * other position.
     */
    private static final int HEADER_TYPE = 1;
    private static final int CONTENT = 2;
    private static final int FOOTER_TYPE = 3;
    private Activity mContext;
    /**
     * Entry i of this list is shown at adapter position i + 1, because position 0 is taken by the
     * header.
     */
    private List<WelfareListRes.DataBean> mList;
    /**
     * Position that isFooter compares against; it starts at 1 and is replaced through setTotal.
     */
    private int                       mTotal = 1;
    /**
     * Supplies the logo URL and the top bar color string; while it is null the header keeps the
     * layout's own logo and background.
     */
    private WelfareRes.DataBean mHeaderData;
    /**
     * Supplies the activity images and banner list; it is read both when the header is bound and
     * later inside click handlers.
     */
    private WelfareRes         mActivityData;
    private OnViewClickListener mOnViewClickListener;

    public WelfareAdapter(Activity context, List<WelfareListRes.DataBean> data) {
        mContext = context;
        mList = data;
    }

    /**
     * 添加数据
     */
    public void addData(List<WelfareListRes.DataBean> data) {
        // Appends to the end of the current backing list and then redraws every row instead of
        // notifying only the inserted range.
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * After this call the adapter holds the caller's list object itself, so later addData calls
     * grow that same list.
     */
    public void setData(List<WelfareListRes.DataBean> data) {
        mList.clear();
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * 判断是否是加载到顶了
     */
    public boolean isFooter(int position) {
        // True only when position equals the value last given to setTotal, which is 1 by default.
        return position == mTotal;
    }

    /**
     * Returns the live backing list, so changes made through it show up only after the next notify
     * call.
     */
    public List<WelfareListRes.DataBean> getData() {
        return mList;
    }

    @Override
    public int getItemViewType(int position) {
        // With three entries the count is 4, position 0 is the header, and positions 1 to 3 are
        // content rows.
        if (isHeader(position)) {
            return HEADER_TYPE;
        }
        return CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (viewType == HEADER_TYPE) {
            // The header is inflated with no parent, so layout_* attributes on the root of its
            // layout file are not applied.
            View header = View.inflate(mContext, R.layout.header_welfare, null);
            return new HeaderViewHolder(header);
        }
        // Inflating against parent with attachToRoot false resolves the row's layout params while
        // leaving RecyclerView to attach the view.
        View content = LayoutInflater.from(mContext).inflate(R.layout.item_welfare, parent, false);
        return new ViewHolder(content);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            // Converts the adapter position to a list index: position 1 reads mList[0].
            final WelfareListRes.DataBean data = mList.get(position - 1);
            String coverUrl = data.getCover();
            ViewHolder holder = (ViewHolder) viewHolder;
            GlideUtils.put(coverUrl,holder.iv_cover);
            holder.tv_title.setText(data.getShortTitle());
            holder.tv_des.setText(data.getArticleDes());
            holder.iv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the list index (position - 1) together with the cover view, so the
                    // first entry reports 0.
                    mOnViewClickListener.onclick(holder.iv_cover, position - 1);
                }
            });
        } else if (!(viewHolder instanceof FooterViewHolder)) {
            // Each activity slot is loaded only when the list has at least that many entries; with
            // two activities the third image view keeps its earlier content.
            if (mActivityData!=null&&mActivityData.getData().getActivities().size()>=1){
                GlideUtils.putDisk(mActivityData.getData().getActivities().get(0).getImageUrl(),((HeaderViewHolder) viewHolder).iv_activty1);
            }
            if (mActivityData!=null&&mActivityData.getData().getActivities().size()>=2){
                GlideUtils.putDisk(mActivityData.getData().getActivities().get(1).getImageUrl(),((HeaderViewHolder) viewHolder).iv_activty2);
            }
            if (mActivityData!=null&&mActivityData.getData().getActivities().size()>=3){
                GlideUtils.putDisk(mActivityData.getData().getActivities().get(2).getImageUrl(),((HeaderViewHolder) viewHolder).iv_activty3);
            }
            // The banner URL list is rebuilt on each header bind and stays empty when there is no
            // activity data or no banners.
            ArrayList<String> banner=new ArrayList<>();
            if (mActivityData!=null&&mActivityData.getData().getBanners().size()>=1) {
                for (WelfareRes.DataBean.BannersBean bannersBean : mActivityData.getData().getBanners()) {
                    banner.add(bannersBean.getImageUrl());
                }
            }
             if (mHeaderData!=null){
                 String logoUrl = mHeaderData.getLogoUrl();
                 HeaderViewHolder holder=(HeaderViewHolder) viewHolder;
                 // Color.parseColor throws IllegalArgumentException if the color string cannot be
                 // parsed, for example when it is empty.
                 GlideUtils.put(logoUrl,holder.iv_logo,R.drawable.logo);
                 holder.rl_top.setBackgroundColor(Color.parseColor(mHeaderData.getNabgcolor()));
            }
            // A new banner adapter is created on every header bind. A tapped banner's position
            // indexes the banner list in mActivityData, which lines up with the URL list because
            // both are built in the same order.
            LoopAdapter<String> adapter = new LoopAdapter<String>() {
                @Override
                protected void onBindView(LoopAdapter.ViewHolder holder, String data, int position) {
                    ImageView itemView = (ImageView) holder.itemView;
                    itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtils.putDisk(data,itemView);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnViewClickListener.onBannerClick(mActivityData.getData().getBanners().get(position).getShowUrl());
                        }
                    });
                }
            };
            ((HeaderViewHolder) viewHolder).lb1.setAdapter(adapter);
            // The URL list is handed over after the adapter has been attached to the banner view.
            adapter.setNewData(banner);
        }

    }

    /**
     * Redraws all rows so that the header picks up the new logo and color.
     */
    public void setHeaderData(WelfareRes.DataBean data) {
        mHeaderData = data;
        notifyDataSetChanged();

    }

    /**
     * Redraws all rows so that the header reloads the activity images and banners.
     */
    public void setActivityData(WelfareRes data){
        mActivityData=data;
        notifyDataSetChanged();

    }
    /**
     * Redraws all rows, although only isFooter reads this value.
     */
    public void setTotal(int total) {
        mTotal = total;
        notifyDataSetChanged();

    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so an empty list still shows the header row.
        return mList.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the adapter position.
        return position;
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Looks up the header views and wires their click handlers once, when the holder is created.
     * The handlers read mActivityData at tap time, so they use the latest data and not the data
     * present at creation.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_logo,iv_custom;
        public SimpleDraweeView iv_activty1;
        public SimpleDraweeView iv_activty2;
        public SimpleDraweeView iv_activty3;
        public TabLayout  tab_top;
        public TextView   tv_welfare;
        public TextView   tv_home;
        public TextView   tv_member;
        public RelativeLayout rl_top;
        public LoopBanner lb1;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            iv_custom = itemView.findViewById(R.id.iv_custom);
            iv_activty1 = itemView.findViewById(R.id.iv_activty1);
            iv_activty2 = itemView.findViewById(R.id.iv_activty2);
            iv_activty3 = itemView.findViewById(R.id.iv_activty3);
            tv_welfare = itemView.findViewById(R.id.tv_welfare);
            tv_home = itemView.findViewById(R.id.tv_home);
            tv_member = itemView.findViewById(R.id.tv_member);
            // Gives each of the three activity images the drawee hierarchy built by
            // RoundUtils.setCorners with the value 10.
            iv_activty1.setHierarchy(RoundUtils.setCorners(mContext,10));
            iv_activty2.setHierarchy(RoundUtils.setCorners(mContext,10));
            iv_activty3.setHierarchy(RoundUtils.setCorners(mContext,10));
            rl_top = itemView.findViewById(R.id.rl_top);
            lb1 = itemView.findViewById(R.id.lb1);
            tv_member.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The member text reports 2 and the home text reports 1; tv_welfare and
                    // tab_top get no handlers here.
                    mOnViewClickListener.onSelect(2);
                }
            });
            tv_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnViewClickListener.onSelect(1);

                }
            });
            iv_custom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same onclick callback as content covers, and the first content
                    // cover also reports 0, so the listener has to tell them apart by the view
                    // argument.
                    mOnViewClickListener.onclick(iv_custom,0);
                }
            });
            iv_activty1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same size guard as the binding code, so tapping an empty slot does
                    // nothing.
                    if (mActivityData!=null&&mActivityData.getData().getActivities().size()>=1)mOnViewClickListener.onBannerClick(mActivityData.getData().getActivities().get(0).getShowUrl());
                }
            });
            iv_activty2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActivityData!=null&&mActivityData.getData().getActivities().size()>=2)mOnViewClickListener.onBannerClick(mActivityData.getData().getActivities().get(1).getShowUrl());
                }
            });
            iv_activty3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActivityData!=null&&mActivityData.getData().getActivities().size()>=3)mOnViewClickListener.onBannerClick(mActivityData.getData().getActivities().get(2).getShowUrl());
                }
            });

        }
    }


    /**
     * Footer row holder with a single text view; onBindViewHolder skips it and leaves that view
     * untouched.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tv_load_empty;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tv_load_empty = itemView.findViewById(R.id.tv_load_empty);
        }
    }

    /**
     * Content row holder that keeps references to the cover, title and description views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView  tv_title;
        TextView  tv_des;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_des = itemView.findViewById(R.id.tv_des);
        }
    }

    /**
     * Single callback for every tap the adapter handles; onSelect carries a tab code, onclick a
     * view and index, and onBannerClick a target URL.
     */
    public interface OnViewClickListener {

        public void onSelect(int position);

        public void onclick(View view, int position);

        public void onItemClick(int position);

        public void onBannerClick(String url);

    }
}
