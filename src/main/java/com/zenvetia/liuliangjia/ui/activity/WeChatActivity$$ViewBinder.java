/*
 * Connects the two views of a WeChatActivity layout to its fields. bind looks up each required
 * view by id in the source, casts it and stores it on the target. unbind sets both fields back to
 * null.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class WeChatActivity$$ViewBinder<T extends com.zenvetia.liuliangjia.ui.activity.WeChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a layout without
    // this view stops binding.
    view = finder.findRequiredView(source, R.id.gain_wechat_back, "field 'gainWechatBack'");
    target.gainWechatBack = finder.castView(view, R.id.gain_wechat_back, "field 'gainWechatBack'");
    view = finder.findRequiredView(source, R.id.lv_wechat_number, "field 'lvWechatNumber'");
    target.lvWechatNumber = finder.castView(view, R.id.lv_wechat_number, "field 'lvWechatNumber'");
  }

  @Override
  public void unbind(T target) {
    target.gainWechatBack = null;
    target.lvWechatNumber = null;
  }
}
