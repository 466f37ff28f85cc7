/*
 * Binds the coin record list to rows of one layout. Each row holds a date area and a detail area,
 * and getView shows exactly one of them depending on the record's cash value. Rows are reused
 * through a ViewHolder kept in the view's tag. newList only swaps the reference, so redrawing is
 * left to the caller.
 */
package com.zenvetia.liuliangjia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.bean.MyDataStramInfo;

import java.util.List;

/**
 * Coin records. A row whose cash is 711 is a date row (describe holds the date); the others are
 * that date's entries. A null list shows no rows.
 */
public class DataStreamListview_adpater extends BaseAdapter {

    /**
     * May be null; getCount then reports zero rows, so getItem and getView are never called.
     */
    private List<MyDataStramInfo> list;
    private Context mContext;

    public DataStreamListview_adpater(List<MyDataStramInfo> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    /**
     * Replaces the list; the caller calls notifyDataSetChanged.
     */
    public void newList(List<MyDataStramInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps the ListView empty instead of failing.
        return list == null ? 0 : list.size();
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
        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle. Its child views are looked
        // up once and stored in the tag, so later reuse skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.datastream_listview_item, null);
            holder = new ViewHolder();
            holder.date = (TextView) convertView.findViewById(R.id.tv_datastream_date);
            holder.detail = (LinearLayout) convertView.findViewById(R.id.ll_datastream_detail);
            holder.describe = (TextView) convertView.findViewById(R.id.tv_datastream_describe);
            holder.cash = (TextView) convertView.findViewById(R.id.tv_datastream_cash);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyDataStramInfo info = list.get(position);
        // Both branches set the visibility of both areas, because a recycled view may have been a
        // date row or a detail row before.
        if (info.getCash() == 711) {
            holder.date.setVisibility(View.VISIBLE);
            holder.detail.setVisibility(View.GONE);
            holder.date.setText(info.getDescribe());
        } else {
            holder.date.setVisibility(View.GONE);
            holder.detail.setVisibility(View.VISIBLE);
            holder.describe.setText(info.getDescribe());
            // A positive value gets an explicit "+", and negatives already carry their "-". For
            // example, 5 shows "+5", -3 shows "-3" and 0 shows "0".
            holder.cash.setText((info.getCash() > 0 ? "+" : "") + info.getCash());
        }
        return convertView;
    }

    class ViewHolder {
        TextView date, describe, cash;
        LinearLayout detail;
    }
}
