/*
 * Lets ButterKnife fill the five view fields of a PersonBrifActivity by resource id when bind runs
 * in onCreate. Each view is required and is cast to its field's type. unbind sets the same five
 * fields to null.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class PersonBrifActivity$$ViewBinder<T extends PersonBrifActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A layout missing any of these ids makes binding fail during onCreate instead of leaving a
   * field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_beif_brif, "field 'edBeifBrif'");
    target.edBeifBrif = finder.castView(view, R.id.ed_beif_brif, "field 'edBeifBrif'");
    view = finder.findRequiredView(source, R.id.iv_cancel_brif, "field 'ivCancelBrif'");
    target.ivCancelBrif = finder.castView(view, R.id.iv_cancel_brif, "field 'ivCancelBrif'");
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
  }

  @Override public void unbind(T target) {
    target.edBeifBrif = null;
    target.ivCancelBrif = null;
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
  }
}
