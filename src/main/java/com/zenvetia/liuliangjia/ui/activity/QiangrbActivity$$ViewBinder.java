/*
 * Finds the QiangrbActivity views by resource ID, casts each to its field type and stores it in
 * the target. unbind clears the same four fields.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class QiangrbActivity$$ViewBinder<T extends QiangrbActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The list view is cast to the WifiListView type declared in QiangrbActivity. A missing or
   * differently typed element fails here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    view = finder.findRequiredView(source, R.id.listview_mainqiangrb, "field 'listviewMainqiangrb'");
    target.listviewMainqiangrb = finder.castView(view, R.id.listview_mainqiangrb, "field 'listviewMainqiangrb'");
  }

  /**
   * Nulls all four fields set in bind.
   */
  @Override public void unbind(T target) {
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.listviewMainqiangrb = null;
  }
}
