/*
 * Shows exchange volume options as a single-choice list. selectedPosition holds the chosen row:
 * setSelect writes it, and getView reads it to paint that row with white text on duihuan_bg1 and
 * every other row with black text on duihuan_bg. getClickPosition reports the choice and falls
 * back to the first option while nothing is chosen.
 */
package com.zenvetia.liuliangjia.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.bean.ExchangeDetail;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.activity.ExChangeActivity;

import java.util.List;

//流量兑换中心适配器
public class ExchangeAdapter extends BaseAdapter {
    private List<ExchangeDetail.DataEntity.DetailEntity> mList;
    private Context mContext;

    public ExchangeAdapter(List<ExchangeDetail.DataEntity.DetailEntity> detail, Context context) {
        mList = detail;
        mContext = context;
    }

    /**
     * -1 means nothing is chosen; it matches no position, so every row draws unselected.
     */
    private int selectedPosition = -1;

    //设置选中
    public void setSelect(int position) {
        // Selecting position 0 also calls updateButton, so mContext must be an ExChangeActivity. No
        // redraw is triggered, so the highlight appears only on the next getView pass.
        selectedPosition = position;
        if (position == 0) {
            ((ExChangeActivity) mContext).updateButton();
        }

    }

    //获取选中
    public int getClickPosition() {
        // Example: before any setSelect the result is 0; after setSelect(3) it is 3.
        return selectedPosition > -1 ? selectedPosition : 0;
    }

    @Override
    public int getCount() {
        // mList must be non-null; a null list fails here instead of counting as empty.
        return mList.size();
    }

    @Override
    public ExchangeDetail.DataEntity.DetailEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExHolder exHolder;
        if (convertView == null) {
            exHolder = new ExHolder();
            convertView = View.inflate(MyApplication.getMyContext(), R.layout.exchangecenter_items, null);
            exHolder.rbtn_flow = (TextView) convertView.findViewById(R.id.rbtn_flow);
            convertView.setTag(exHolder);
        } else {
            exHolder = (ExHolder) convertView.getTag();
        }
        /**
         * 赋值模块
         */
        ExchangeDetail.DataEntity.DetailEntity entity = getItem(position);
        exHolder.rbtn_flow.setText(entity.getVolume());

        /**
         * 判断状态
         */
        if (selectedPosition == position) {
            exHolder.rbtn_flow.setTextColor(Color.parseColor("#ffffff"));
            exHolder.rbtn_flow.setBackgroundResource(R.drawable.duihuan_bg1);
        } else {
            exHolder.rbtn_flow.setTextColor(Color.parseColor("#000000"));
            exHolder.rbtn_flow.setBackgroundResource(R.drawable.duihuan_bg);
        }
        return convertView;
    }

}
