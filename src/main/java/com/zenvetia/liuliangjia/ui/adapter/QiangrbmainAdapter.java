/*
 * Binds QiangrbMainInfo.DataEntity items to ListView rows, each showing a user name, the total and
 * remaining counts, and whether the entry can still be grabbed. getView inflates a row only when
 * no recycled view is offered, and keeps its child views in a ViewHolder stored as the view's tag.
 * newList swaps in another list and addList appends to the current one; each then calls
 * notifyDataSetChanged so the list redraws.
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
import com.zenvetia.liuliangjia.bean.QiangrbMainInfo;
import com.zenvetia.liuliangjia.global.MyApplication;

import java.util.List;

public class QiangrbmainAdapter extends BaseAdapter {

    List<QiangrbMainInfo.DataEntity>list ;

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show here
     * after notifyDataSetChanged; a null list gives a count of 0.
     */
    public QiangrbmainAdapter(List<QiangrbMainInfo.DataEntity> list) {
        this.list = list;
    }


    //返回数据量
    @Override
    public int getCount() {
        // 如果传进来的list为空，返回0，否则返回list的长度
        return list==null?0:list.size();
    }
    //返回list中对应位置的数据
    @Override
    public Object getItem(int i) {
        return list.get(i);
    }
    //返回list中对应位置的数据的id
    @Override
    public long getItemId(int i) {
        return i;
    }

    public void newList(List<QiangrbMainInfo.DataEntity> newlist){
        list=newlist;
        notifyDataSetChanged();
    }
    public void addList(List<QiangrbMainInfo.DataEntity> newlist){

        list.addAll(newlist);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if(convertView==null){
            convertView = LayoutInflater.from(MyApplication.getMyContext()).inflate(R.layout.qiangrb_item,null);
            viewHolder = new ViewHolder();
            viewHolder.head = (ImageView) convertView.findViewById(R.id.head_mainqiangitem);
            viewHolder.rb = (ImageView) convertView.findViewById(R.id.rb_mainqiangitem);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name_mainqiangitem);
            viewHolder.text = (TextView) convertView.findViewById(R.id.text_mainqiangitem);
            viewHolder.intro = (TextView) convertView.findViewById(R.id.intro_mainqiangitem);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(list.get(i).getUserName());
        // For an entry with total 10 and count 3 the line reads 总额10个,还剩3个.
        viewHolder.intro.setText("总额"+list.get(i).getTotal()+"个,还剩"+list.get(i).getCount()+"个");
        // A clickable row view consumes the touch itself, so the ListView's item-click listener
        // fires only for status 0 rows, which show 抢红包; any other status shows 抢过了 instead.
        if (list.get(i).getStatus()==0) {
            viewHolder.text.setText("抢红包");
            viewHolder.rb.setImageResource(R.drawable.have_rb);
            convertView.setClickable(false);
        } else {
            viewHolder.rb.setImageResource(R.drawable.no_rb);
            viewHolder.text.setText("抢过了");
            convertView.setClickable(true);
        }
        if (viewHolder.head != null && viewHolder.head.toString().length() > 8) {
            Log.i(viewHolder.head.toString(), "myhead");
        }

        return convertView;
    }


    /**
     * Caches one row's child views; an instance lives in the row view's tag from first inflation
     * and is reused each time that view is recycled.
     */
    class ViewHolder{
        ImageView head,rb;
        TextView name,text,intro;

    }
}
