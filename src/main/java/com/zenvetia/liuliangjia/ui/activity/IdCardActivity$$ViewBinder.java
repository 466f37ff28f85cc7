/*
 * Binds the five views that IdCardActivity reads into its package-visible fields, and clears them
 * again. bind looks each view up by resource id in the given source and casts it to the field's
 * declared type. unbind sets each of those fields back to null.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class IdCardActivity$$ViewBinder<T extends com.zenvetia.liuliangjia.ui.activity.IdCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so if the layout lacks any of these ids ButterKnife throws instead
    // of leaving the field null. The quoted field name is used in that error message.
    view = finder.findRequiredView(source, R.id.iv_cancel_idcard, "field 'ivCancelIdcard'");
    target.ivCancelIdcard = finder.castView(view, R.id.iv_cancel_idcard, "field 'ivCancelIdcard'");
    view = finder.findRequiredView(source, R.id.ed_name_idcard, "field 'edNameIdcard'");
    target.edNameIdcard = finder.castView(view, R.id.ed_name_idcard, "field 'edNameIdcard'");
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
  }

  @Override public void unbind(T target) {
    target.ivCancelIdcard = null;
    target.edNameIdcard = null;
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
  }
}
