package com.zenvetia.liuliangjia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.bean.FriendInfo;

import java.util.List;

/**
 * Friend rows sorted by pinyin letter; the first row of each letter shows the letter above it.
 * The row's RadioButton shows whether the friend's phone is among the chosen phones, which the
 * list's item click adds and removes.
 */
public class Taorb_adpater extends BaseAdapter {

    private List<FriendInfo.DataEntity> list;
    private Context mContext;
    private List<String> chosen;

    public Taorb_adpater(Context context, List<FriendInfo.DataEntity> list, List<String> chosen) {
        this.mContext = context;
        this.list = list;
        this.chosen = chosen;
    }

    /**
     * Shows the given (filtered) list.
     */
    public void updateListView(List<FriendInfo.DataEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.taorb_friend_item, null);
            viewHolder = new ViewHolder();
            viewHolder.letter = (TextView) convertView.findViewById(R.id.catalog_tao_item);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name_tao_item);
            viewHolder.chosen = (RadioButton) convertView.findViewById(R.id.rb_tao_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FriendInfo.DataEntity friend = list.get(position);
        //该字母第一次出现的位置显示字母
        if (position == getPositionForSection(getSectionForPosition(position))) {
            viewHolder.letter.setVisibility(View.VISIBLE);
            viewHolder.letter.setText(friend.getSortLetters());
        } else {
            viewHolder.letter.setVisibility(View.GONE);
        }
        viewHolder.name.setText(friend.getNickName());
        viewHolder.chosen.setChecked(chosen.contains(friend.getPhone()));
        return convertView;
    }

    /**
     * Char code of the row's sort letter.
     */
    private int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * First position whose sort letter has the char code section, or -1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder {
        TextView letter, name;
        RadioButton chosen;
    }
}
