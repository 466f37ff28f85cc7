/*
 * Backs a ListView with plain text rows, one per string, each drawn with the platform's
 * single-line list item layout.
 */
package com.zenvetia.liuliangjia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvetia.liuliangjia.global.MyApplication;

import java.util.List;

/**
 * Rows under a red packet's header, one text each; a null list shows no rows.
 */
public class QiangrbDetail_Adpater extends BaseAdapter {

    List<String> list;

    public QiangrbDetail_Adpater(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list asks getItem and getView for nothing.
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

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with the application context and no parent; recycled rows skip this and
            // only have their text reset below.
            convertView = LayoutInflater.from(MyApplication.getMyContext()).inflate(android.R.layout.simple_list_item_1, null);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(i));
        return convertView;
    }
}
