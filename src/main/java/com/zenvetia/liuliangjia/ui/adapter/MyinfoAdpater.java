/*
 * Shows the message list, one row each with a subject, a shortened message body, the creation time
 * and a read-state icon. newList replaces the backing list and addList appends to it, and each
 * triggers a redraw. getView reuses views through a ViewHolder kept in the row tag and resets the
 * icon and colours from the status on every bind.
 */
package com.zenvetia.liuliangjia.ui.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.bean.InfoData;
import com.zenvetia.liuliangjia.global.MyApplication;

import java.util.List;

//消息列表适配器
public class MyinfoAdpater extends BaseAdapter {
	List<InfoData.InfoData_data> list;
	public MyinfoAdpater(List<InfoData.InfoData_data> list){
		this.list=list;
	}
	@Override
	public int getCount() {
		// A null list reports zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}
	public void newList(List<InfoData.InfoData_data> newlist){
		list=newlist;
		notifyDataSetChanged();
	}
	/**
	 * Appends into the list last passed in, which must be non-null and accept addAll.
	 */
	public void addList(List<InfoData.InfoData_data> newlist){
		list.addAll(newlist);
		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView==null){
			convertView= LayoutInflater.from(MyApplication.getMyContext()).inflate(R.layout.myinfo_item, null);
			viewHolder=new ViewHolder();
			viewHolder.image=(ImageView) convertView.findViewById(R.id.image_infoitem);
			viewHolder.time=(TextView) convertView.findViewById(R.id.time_infoitem);
			viewHolder.title=(TextView) convertView.findViewById(R.id.title_infoitem);
			viewHolder.content=(TextView) convertView.findViewById(R.id.content_infoitem);
			convertView.setTag(viewHolder);

		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// Logs each row's subject as it is bound.
		Log.i("adtape66666",""+list.get(position).getSubject());
		viewHolder.title.setText(list.get(position).getSubject());

		// Messages longer than 10 characters show only their first 10, and getMessage must be
		// non-null. Example: a 15-character message shows characters 0 to 9.
		if (list.get(position).getMessage().length()>10){
			viewHolder.content.setText(list.get(position).getMessage().substring(0,10));//截取字符串
		}else{
			viewHolder.content.setText(list.get(position).getMessage());
		}
 
		viewHolder.time.setText(list.get(position).getCreateTime());
		// A non-zero status (read) switches the icon to click_myinfo and the text to grey. Status 0
		// puts back the unread icon and colours of the layout, as the row may be a recycled read one.
		if (list.get(position).getStatus()!=0){
			viewHolder.image.setImageResource(R.drawable.click_myinfo);
			viewHolder.title.setTextColor(Color.parseColor("#909090"));
			viewHolder.time.setTextColor(Color.parseColor("#909090"));
			viewHolder.content.setTextColor(Color.parseColor("#909090"));
		}else{
			viewHolder.image.setImageResource(R.drawable.myinfo_unread);
			viewHolder.title.setTextColor(Color.parseColor("#333333"));
			viewHolder.time.setTextColor(Color.parseColor("#333333"));
			viewHolder.content.setTextColor(Color.parseColor("#333333"));
		}
		return convertView;
	}
	/**
	 * Caches the icon and the three text views of one row.
	 */
	class ViewHolder{
		ImageView image;
		TextView time,title,content;
	}

}
