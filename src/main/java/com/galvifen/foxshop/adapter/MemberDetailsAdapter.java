/*
 * Lists member detail images between a fixed header and footer. Position 0 is the header,
 * positions 1 to n show the n image addresses, and position n+1 is the footer. getItemViewType
 * picks the row kind from the position, onCreateViewHolder inflates the matching layout, and only
 * content rows get an image loaded. The footer's button reports position 0 to the listener.
 */
package com.galvifen.foxshop.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvifen.foxshop.R;

import java.util.List;

import js.baselibrary.utils.view.GlideUtils;

public class MemberDetailsAdapter extends RecyclerView.Adapter {

    private static final int HEADER_TYPE = 1;
    private static final int CONTENT = 2;
    private static final int FOOTER_TYPE = 3;
    private List<String> mList;
    private Activity mContext;

    public MemberDetailsAdapter(Activity mContext, List<String> mList){
        this.mContext = mContext;
        this.mList = mList;
    }

    public void addData(List<String> mList){
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public void setData(List<String> mList){
        // The old list object is cleared before being replaced unless the same object is passed
        // back, so callers holding it see it empty.
        if (this.mList != mList) {
            this.mList.clear();
        }
        this.mList = mList;
        notifyDataSetChanged();
    }

    public List<String> getData(){
        return mList;
    }



    public boolean isFooter(int position) {
        // The footer sits one past the last image: with 3 images it is at position 4, and with
        // none it is at position 1, right after the header.
        return position == mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return HEADER_TYPE;
        } else if (isFooter(position)) {
            return FOOTER_TYPE;
        }
        return CONTENT;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == HEADER_TYPE ?
                new HeaderVIewHolder(LayoutInflater.from(mContext).
                        inflate(R.layout.header_member_details,parent,false))
                :viewType == FOOTER_TYPE ?
                    new FooterViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.footer_member_details,parent,false))
                :new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_member_ads,parent,false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder)  {
            ViewHolder viewHolder = (ViewHolder)holder;
            // Content rows are shifted by the header, so position 1 shows mList.get(0). Header and
            // footer holders are other classes, so they get no image here.
            GlideUtils.put(mList.get(position-1),viewHolder.iv_cover);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder{
        TextView tv_next;
        public FooterViewHolder(View itemView) {
            super(itemView);
            tv_next = itemView.findViewById(R.id.tv_next);
            tv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer always reports 0, not its row position, and the listener must be
                    // set before the footer is tapped.
                    mOnViewClickListener.onItemClick(0);
                }
            });
        }
    }

    public class HeaderVIewHolder extends RecyclerView.ViewHolder{
        ImageView iv_cover;
        public HeaderVIewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_cover;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
        }
    }

    private OnViewClickListener mOnViewClickListener;

    public void setOnViewClickListener(OnViewClickListener mOnViewClickListener) {
        this.mOnViewClickListener = mOnViewClickListener;
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the header and footer, so an empty list still shows both: a count of
        // 2.
        return mList.size()+2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    public interface OnViewClickListener {
        void onItemClick (int pos);
    }


}
