/*
 * Connects the four views that NicknameActivity gets through ButterKnife: the clear icon and the
 * three title-bar views. bind finds each id in the source and casts it to the field type, failing
 * on a missing id, and unbind sets all four fields back to null. The edit box is not among them;
 * the activity looks it up itself.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class NicknameActivity$$ViewBinder<T extends com.zenvetia.liuliangjia.ui.activity.NicknameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cancel_nickname, "field 'ivCancelNickname'");
    target.ivCancelNickname = finder.castView(view, R.id.iv_cancel_nickname, "field 'ivCancelNickname'");
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
  }

  @Override
  public void unbind(T target) {
    // Only these four fields are cleared; the activity's own findViewById field is left alone.
    target.ivCancelNickname = null;
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
  }
}
