/*
 * Generated ButterKnife binder that fills LoginActivity's three header view fields from the
 * inflated layout when ButterKnife.bind runs, and sets them back to null on unbind.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class LoginActivity$$ViewBinder<T extends com.zenvetia.liuliangjia.ui.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up as a required view by its id and cast to the field's type; the quoted
   * field name only labels the error if a lookup fails, so a layout lacking any of these ids stops
   * binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
  }

  @Override public void unbind(T target) {
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
  }
}
