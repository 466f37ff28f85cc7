/*
 * Binds UserAttention.DataEntity items to ListView rows, each with a photo loaded through the
 * shared ImageLoader, a name, an award count and one action button. When isAttention is 0 the
 * button reads 抢流量, and a tap copies the entry's number, opens the launcher activity named in the
 * click handler and shows a toast. Otherwise the button reads 已抢过. Row views are recycled through
 * a NumberHolder kept in each view's tag.
 */
package com.zenvetia.liuliangjia.ui.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.bean.UserAttention;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.utils.ImageLoaderOptions;
import com.zenvetia.liuliangjia.utils.ToastUtil;

import java.util.List;

public class WeChatAdapter extends BaseAdapter {

	private List<UserAttention.DataEntity> mList;
    private boolean isClick;
    private int isAttention;
    private Context mContext;
    /**
     * The list is kept by reference and must be non-null, since getCount calls size on it
     * directly.
     */
    public WeChatAdapter(Context context, List<UserAttention.DataEntity> mlist) {
        this.mList = mlist;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public UserAttention.DataEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        NumberHolder holder;
        if (convertView == null) {
            holder = new NumberHolder();
            // 设置资源
            convertView = View.inflate(MyApplication.getMyContext(), R.layout.wechat_adatper, null);
            holder.iv_wechata_gongzhonghao = (ImageView) convertView.findViewById(R.id.iv_wechata_gongzhonghao);
            holder.gain_wechata_mingcheng = (TextView) convertView.findViewById(R.id.gain_wechata_mingcheng);
            holder.bt_wechata_qiangliu = (Button) convertView.findViewById(R.id.bt_wechata_qiangliu);
            holder.gain_wechata_num = (TextView) convertView.findViewById(R.id.gain_wechata_num);
            convertView.setTag(holder);
        } else {
            holder = (NumberHolder) convertView.getTag();
        }

        final UserAttention.DataEntity dataEntity = mList.get(position);

        // isAttention and isClick are shared by every row and overwritten on each bind, so the
        // click handler reads the state again with getIsClick(position).
        isAttention = mList.get(position).getIsAttention();

        if (mList.get(position).getIsAttention() == 0) {
            isClick = true;
            holder.bt_wechata_qiangliu.setText("抢流量");
            holder.bt_wechata_qiangliu.setBackgroundResource(R.drawable.gain_button_shape);
        } else {
            isClick = false;
            holder.bt_wechata_qiangliu.setText("已抢过");
            holder.bt_wechata_qiangliu.setBackgroundResource(R.drawable.gain_button_shape2);

        }

        if (!dataEntity.getPhoto().equals(holder.iv_wechata_gongzhonghao.getTag())) {
            holder.gain_wechata_mingcheng.setTag(dataEntity.getPhoto());
            ImageLoader.getInstance().displayImage(dataEntity.getPhoto(),holder.iv_wechata_gongzhonghao, ImageLoaderOptions.list_options);
        }

        // Appending an empty string makes the award a CharSequence, so setText shows the value
        // itself whatever numeric type getAwardAccount returns.
        holder.gain_wechata_num.setText(dataEntity.getAwardAccount() + "");
        holder.gain_wechata_mingcheng.setText(dataEntity.getName());

        // The holder is copied to a final local so the anonymous listener can capture it; a new
        // listener replaces the old one on every bind, so a recycled button always acts on the
        // position it was last bound to.
        final NumberHolder finalHolder = holder;
        holder.bt_wechata_qiangliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick = getIsClick(position);

                if (isClick) {
                    // The number goes to the clipboard before the other app starts, so the user
                    // can paste it there; FLAG_ACTIVITY_NEW_TASK lets startActivity run from
                    // mContext even when that context is not an Activity.
                    ClipboardManager copy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    copy.setText(mList.get(position).getNumber() + "");
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    mContext.startActivity(intent);
                    ToastUtil.showToast("成功复制微信公众号");
                    finalHolder.bt_wechata_qiangliu.postInvalidate();
                } else {
                    // Only this branch changes the button's look at click time; the 抢流量 branch
                    // leaves text and background as bound, and postInvalidate there just asks for
                    // a redraw.
                    finalHolder.bt_wechata_qiangliu.setText("已抢过");
                    finalHolder.bt_wechata_qiangliu.setBackgroundResource(R.drawable.gain_button_shape2);
                }

            }
        });

        return convertView;
    }



    /**
     * Returns true only when the entry's isAttention field is 0, the same test getView uses to
     * label the button 抢流量.
     */
    public boolean getIsClick(int position) {
        if (getItem(position).isAttention == 0) {
            return true;
        }
        return false;
    }

	/**
	 * Caches one row's child views; an instance lives in the row view's tag from first inflation
	 * and is reused each time that view is recycled.
	 */
	class NumberHolder {

        private ImageView iv_wechata_gongzhonghao;
        private TextView gain_wechata_mingcheng;
        private TextView  gain_wechata_num;
        private Button bt_wechata_qiangliu;
    }

}
