/*
 * Feeds a list view with apprentice rows, each showing a nickname, an intro, an avatar and a level
 * badge. newList swaps the backing list and addList extends it, and both ask the view to redraw.
 * getView reuses row views through a ViewHolder kept in each row's tag. It resets the avatar to a
 * default, then asks OkHttpClientManager's display delegate to load the real one.
 */
package com.zenvetia.liuliangjia.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.bean.ApprenticeInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;

import java.util.List;

public class ApprenticeAdapter extends BaseAdapter {
	List<ApprenticeInfo.DataEntity> list;

	public ApprenticeAdapter(List<ApprenticeInfo.DataEntity> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so no rows are requested.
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
	public void newList(List<ApprenticeInfo.DataEntity> newlist){
		list=newlist;
		notifyDataSetChanged();
	}
	/**
	 * Appends into the list last handed over by the constructor or newList, so that list must be
	 * non-null and accept addAll.
	 */
	public void addList(List<ApprenticeInfo.DataEntity> newlist){
		list.addAll(newlist);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Only a fresh row is inflated and has its child views looked up; recycled rows reuse the
		// holder stored in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(MyApplication.getMyContext()).inflate(R.layout.apprentice_item, null);
			viewHolder = new ViewHolder();
			viewHolder.image = (ImageView) convertView.findViewById(R.id.image_appitem);
			viewHolder.jibei = (ImageView) convertView.findViewById(R.id.dengji_appitem);
			viewHolder.name = (TextView) convertView.findViewById(R.id.name_appitem);
			viewHolder.age = (TextView) convertView.findViewById(R.id.agesex_appitem);
			viewHolder.intro = (TextView) convertView.findViewById(R.id.intro_appitem);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if(null==list.get(position).getNickName())
		Log.i("nullllll","adpaterrrrrr");
		if(null==viewHolder.name)
		Log.i("nullllll","viewhold");

		viewHolder.name.setText(list.get(position).getNickName());
		viewHolder.intro.setText(list.get(position).getIntro());
		// A reused row first shows the default avatar, so it never keeps another apprentice's.
		viewHolder.image.setImageResource(R.drawable.temptouxiang);
		if (list.get(position).getHead() != null) {
			// The avatar is loaded only when head is non-null and its text is longer than 8
			// characters. Otherwise the default avatar stays.
			if (list.get(position).getHead().length() > 8){
				OkHttpClientManager.getDisplayImageDelegate().displayImage(viewHolder.image, list.get(position).getHead(),R.drawable.temptouxiang,this);
			}
		}
		// Types 1, 2 and 3 choose the ji1, ji2 and ji3 badge; any other type only logs, so a
		// recycled row keeps the badge it showed before.
		if (list.get(position).getType() == 1) {
			viewHolder.jibei.setImageResource(R.drawable.ji1);
		} else if (list.get(position).getType() == 2) {
			viewHolder.jibei.setImageResource(R.drawable.ji2);
		} else if (list.get(position).getType() == 3) {
			viewHolder.jibei.setImageResource(R.drawable.ji3);
		} else {
			Log.i("级别出现不是123", "apprenticeadpate");
		}
		return convertView;
	}

	/**
	 * Caches the row's child views so getView looks them up once per inflated row.
	 */
	class ViewHolder {
		ImageView image, jibei;
		TextView name, age, intro;
	}

}
