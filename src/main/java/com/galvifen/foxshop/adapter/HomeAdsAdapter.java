/*
 * Shows a list of emergency ad covers as images, each loaded through GlideUtils from the item's
 * cover address. Tapping an image passes its position to the listener set with
 * setOnViewClickListener. addData, setData and getData all work on the one list object the adapter
 * holds.
 */
package com.galvifen.foxshop.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvifen.foxshop.R;
import com.galvifen.foxshop.model.res.EmergencyRes;

import java.util.List;

import js.baselibrary.utils.view.GlideUtils;

public class HomeAdsAdapter extends RecyclerView.Adapter {
    private List<EmergencyRes.DataBean> mList;
    private Activity mContext;

    public HomeAdsAdapter(Activity mContext, List<EmergencyRes.DataBean> mList){
        this.mContext = mContext;
        this.mList = mList;
    }

    public void addData(List<EmergencyRes.DataBean> mList){
        // Appends to the held list object itself, so the list given to the constructor or to
        // setData grows too; a full refresh follows.
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * The previous list object is emptied before it is replaced, so any caller still holding it
     * sees it empty; the same list object given back is kept as it is.
     */
    public void setData(List<EmergencyRes.DataBean> mList){
        if (this.mList != mList) {
            this.mList.clear();
        }
        this.mList = mList;
        notifyDataSetChanged();
    }

    public List<EmergencyRes.DataBean> getData(){
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_member_ads,parent,false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String item = mList.get(position).getCover();
        ViewHolder viewHolder = (ViewHolder) holder;
        GlideUtils.put(item,viewHolder.iv_cover);
        // The click reports the position this holder was bound at. The listener is called with no
        // null check, so it must be set before covers can be tapped.
        viewHolder.iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onItemClick(position);
            }
        });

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
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever items shift.
        return position;
    }

    public interface OnViewClickListener {
        void onItemClick (int pos);
    }


}
