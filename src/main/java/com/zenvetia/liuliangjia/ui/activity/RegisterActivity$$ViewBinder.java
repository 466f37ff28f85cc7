/*
 * Looks up five views of RegisterActivity's layout and stores them in the activity's fields, then
 * clears those fields again. bind asks the Finder for each view by resource id inside source,
 * casts it to the field's declared type and assigns it. unbind sets the same five fields to null.
 * bind must run before the activity touches these fields, and nothing reads them after unbind.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: findRequiredView fails with the quoted field description if the id is
   * absent from source. castView fails in the same way if the view is not of the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    view = finder.findRequiredView(source, R.id.tv_getcode_register, "field 'tvGetcodeRegister'");
    target.tvGetcodeRegister = finder.castView(view, R.id.tv_getcode_register, "field 'tvGetcodeRegister'");
    view = finder.findRequiredView(source, R.id.tv_agree_register, "field 'tvAgreeRegister'");
    target.tvAgreeRegister = finder.castView(view, R.id.tv_agree_register, "field 'tvAgreeRegister'");
  }

  /**
   * Nulls only the fields that bind set, so the activity no longer holds on to the views.
   */
  @Override public void unbind(T target) {
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.tvGetcodeRegister = null;
    target.tvAgreeRegister = null;
  }
}
