/*
 * Fills a list with ten placeholder rows from a fixed count, with no backing data. Each row is
 * inflated once and its views are cached in a ChangeHolder on the tag. Only the title is set, to
 * fixed text followed by the row position.
 */
package com.zenvetia.liuliangjia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;

public class ChangeCenterAdapter extends BaseAdapter{

    private Context mContext;

    public ChangeCenterAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // The row count is fixed at ten, so positions run from 0 to 9.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangeHolder changeHolder;
        if(convertView == null){
            changeHolder = new ChangeHolder();
            convertView = View.inflate(mContext,R.layout.changecenter_item_adapter,null);
            changeHolder.iv_changecenter_icon = (ImageView) convertView.findViewById(R.id.iv_changecenter_icon);
            changeHolder.tv_changecenter_title = (TextView) convertView.findViewById(R.id.tv_changecenter_title);
            changeHolder.tv_changecenter_change = (TextView) convertView.findViewById(R.id.tv_changecenter_change);
            changeHolder.tv_changecenter_data = (TextView) convertView.findViewById(R.id.tv_changecenter_data);
            convertView.setTag(changeHolder);
        }else{
            changeHolder = (ChangeHolder) convertView.getTag();
        }
        for (int i = 0; i <5; i++) {
            // Example: position 3 shows the fixed text followed by 3.
            changeHolder.tv_changecenter_title.setText("暖暖的春风迎面吹" + position);
        }
        return convertView;
    }

    /**
     * Static holder for the four child views found when a row is first inflated.
     */
    static class ChangeHolder{
        public ImageView iv_changecenter_icon;
        public TextView tv_changecenter_title;
        public TextView tv_changecenter_change;
        public TextView tv_changecenter_data;

    }
}
