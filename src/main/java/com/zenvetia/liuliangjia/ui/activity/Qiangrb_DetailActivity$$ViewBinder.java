/*
 * Finds the four views of Qiangrb_DetailActivity by resource ID and stores them in the target's
 * matching fields, then nulls them in unbind. The pairs must match that activity's @Bind
 * annotations.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class Qiangrb_DetailActivity$$ViewBinder<T extends Qiangrb_DetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The layout must already be inflated. A missing ID makes findRequiredView throw and name the
   * field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_qrbdetail, "field 'listviewQrbdetail'");
    target.listviewQrbdetail = finder.castView(view, R.id.listview_qrbdetail, "field 'listviewQrbdetail'");
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
  }

  /**
   * Nulls all four fields set in bind.
   */
  @Override public void unbind(T target) {
    target.listviewQrbdetail = null;
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
  }
}
