/*
 * Connects the six view fields of ExchangeCenter (the back image, four LinearLayout entries and
 * the GridView) to its layout and releases them again. bind finds each id in source, casts the
 * view to the type of the field and stores it on target. unbind sets all six back to null, after
 * which the activity must not use them.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class ExchangeCenter$$ViewBinder<T extends ExchangeCenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text names the field in ButterKnife's error when the id is missing or the
    // view has a different type.
    view = finder.findRequiredView(source, R.id.iv_excenter_back, "field 'ivExcenterBack'");
    target.ivExcenterBack = finder.castView(view, R.id.iv_excenter_back, "field 'ivExcenterBack'");
    view = finder.findRequiredView(source, R.id.ll_excenter_liuliang, "field 'llExcenterLiuliang'");
    target.llExcenterLiuliang = finder.castView(view, R.id.ll_excenter_liuliang, "field 'llExcenterLiuliang'");
    view = finder.findRequiredView(source, R.id.ll_excenter_youhui, "field 'llExcenterYouhui'");
    target.llExcenterYouhui = finder.castView(view, R.id.ll_excenter_youhui, "field 'llExcenterYouhui'");
    view = finder.findRequiredView(source, R.id.ll_excenter_dache, "field 'llExcenterDache'");
    target.llExcenterDache = finder.castView(view, R.id.ll_excenter_dache, "field 'llExcenterDache'");
    view = finder.findRequiredView(source, R.id.ll_excenter_jilu, "field 'llExcenterJilu'");
    target.llExcenterJilu = finder.castView(view, R.id.ll_excenter_jilu, "field 'llExcenterJilu'");
    view = finder.findRequiredView(source, R.id.gv_excenter, "field 'gvExcenter'");
    target.gvExcenter = finder.castView(view, R.id.gv_excenter, "field 'gvExcenter'");
  }

  @Override public void unbind(T target) {
    target.ivExcenterBack = null;
    target.llExcenterLiuliang = null;
    target.llExcenterYouhui = null;
    target.llExcenterDache = null;
    target.llExcenterJilu = null;
    target.gvExcenter = null;
  }
}
