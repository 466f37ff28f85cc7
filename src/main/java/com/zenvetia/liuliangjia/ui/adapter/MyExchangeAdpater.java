/*
 * Shows exchange records, one row each with the date, the flow amount and a status label coloured
 * by status code. newList replaces the backing list and addList appends to it, and both trigger a
 * redraw. Rows reuse their views through a ViewHolder kept in the tag.
 */
package com.zenvetia.liuliangjia.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.bean.MyExchangeInfo;
import com.zenvetia.liuliangjia.global.MyApplication;

import java.util.List;

//兑换记录适配器
public class MyExchangeAdpater extends BaseAdapter {
	List<MyExchangeInfo.DataEntity> list;
	public MyExchangeAdpater(List<MyExchangeInfo.DataEntity>list){
		this.list=list;
	}
	@Override
	public int getCount() {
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

	public void newList(List<MyExchangeInfo.DataEntity> newlist){
		list=newlist;
		notifyDataSetChanged();
	}
	/**
	 * Appends into the list last passed in, which must be non-null and accept addAll.
	 */
	public void addList(List<MyExchangeInfo.DataEntity> newlist){
		list.addAll(newlist);
		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView==null){
			convertView= LayoutInflater.from(MyApplication.getMyContext()).inflate(R.layout.myexchang_item, null);
			viewHolder=new ViewHolder();
			viewHolder.time=(TextView) convertView.findViewById(R.id.time_myexchangitem);
			viewHolder.flow=(TextView) convertView.findViewById(R.id.flow_myexchangitem);
			viewHolder.state=(TextView) convertView.findViewById(R.id.state_myexchangitem);
			convertView.setTag(viewHolder);

		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}

		viewHolder.time.setText(list.get(position).getDateTime());
		viewHolder.flow.setText(list.get(position).getFlow());

		// Status 0 is grey, 1 and 3 are green, and 2 is red. Any other code sets no colour, so a
		// recycled row keeps its previous one.
		if(list.get(position).getStatus()==0){
			viewHolder.state.setTextColor(Color.parseColor("#909090"));
		}else if(list.get(position).getStatus()==3){
			viewHolder.state.setTextColor(Color.parseColor("#00b62c"));
		}else if(list.get(position).getStatus()==2){
			viewHolder.state.setTextColor(Color.parseColor("#ee0202"));
		}else if(list.get(position).getStatus()==1){
			viewHolder.state.setTextColor(Color.parseColor("#00b62c"));
		}else{
			viewHolder.state.setText(list.get(position).getStatusStr());
		}
		// Runs for every status, so the label always comes from getStatusStr.
		viewHolder.state.setText(list.get(position).getStatusStr());
		return convertView;
	}
	class ViewHolder{
		TextView time,flow,state;
	}

}
