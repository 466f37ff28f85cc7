/*
 * Holds the title, description and icon views of one RecyclerView row, found once by id when the
 * row view is created so each later bind can set them without another lookup.
 */
package com.zenvetia.liuliangjia.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;

class NetViewHolder extends RecyclerView.ViewHolder {
	public TextView tv_netindex_title;
	public TextView tv_netindex_des;
	public ImageView iv_netindex_icon;


	public NetViewHolder(View itemView) {
		super(itemView);
		tv_netindex_title = (TextView) itemView.findViewById(R.id.tv_netindex_title);
		tv_netindex_des = (TextView) itemView.findViewById(R.id.tv_netindex_des);
		iv_netindex_icon = (ImageView) itemView.findViewById(R.id.iv_netindex_icon);
	}
}
