/*
 * Backs a RecyclerView with NetIndexBean entries, binding each to a row with a title, a
 * description and an icon drawn from its netIcon resource id. Row taps go to the
 * OnItemClickListener set through setmOnItemClickListener, together with the row's current layout
 * position.
 */
package com.zenvetia.liuliangjia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.bean.NetIndexBean;

import java.util.List;

public class NetIndexAdapter extends RecyclerView.Adapter<NetViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<NetIndexBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public NetIndexAdapter(Context context, List<NetIndexBean> mIndexList) {
        mList = mIndexList;
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public NetViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching gives the row the parent's layout params,
        // and RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.net_index_adapter, viewGroup, false);
        return new NetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NetViewHolder holder, int position) {
        holder.tv_netindex_title.setText(mList.get(position).netTitle);
        holder.tv_netindex_des.setText(mList.get(position).netDes);
        holder.iv_netindex_icon.setImageResource(mList.get(position).netIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time instead of being captured at bind time, so it
                // reflects any moves since binding.
                int layoutPosition = holder.getLayoutPosition();
                // A plain tap is reported through onItemClick. A listener must be set before
                // any row is tapped.
                mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must be non-null.
        return mList.size();
    }

    /**
     * Callback that receives the tapped row view and its layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
