/*
 * Lets ButterKnife fill the eight view fields of a NoPasswordLoginActivity and clear them again.
 * When the activity calls ButterKnife.bind in onCreate, bind looks up each view by resource id in
 * the given source and casts it to the field's declared type. When the activity calls
 * ButterKnife.unbind in onDestroy, unbind sets the same eight fields to null so they stop holding
 * views.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class NoPasswordLoginActivity$$ViewBinder<T extends NoPasswordLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids makes binding fail during
   * onCreate instead of leaving a field null. The quoted field name is the text used in that
   * failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_nopassword, "field 'phoneNopassword'");
    target.phoneNopassword = finder.castView(view, R.id.phone_nopassword, "field 'phoneNopassword'");
    view = finder.findRequiredView(source, R.id.yanzheng_nopassword, "field 'yanzhengNopassword'");
    target.yanzhengNopassword = finder.castView(view, R.id.yanzheng_nopassword, "field 'yanzhengNopassword'");
    view = finder.findRequiredView(source, R.id.tv_thislogin_nopasswordlogin, "field 'tvThisloginNopasswordlogin'");
    target.tvThisloginNopasswordlogin = finder.castView(view, R.id.tv_thislogin_nopasswordlogin, "field 'tvThisloginNopasswordlogin'");
    view = finder.findRequiredView(source, R.id.tv_otherlogin_nopasswordlogin, "field 'tvOtherloginNopasswordlogin'");
    target.tvOtherloginNopasswordlogin = finder.castView(view, R.id.tv_otherlogin_nopasswordlogin, "field 'tvOtherloginNopasswordlogin'");
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    view = finder.findRequiredView(source, R.id.tv_getcode_nopassword1, "field 'tvGetcodeNopassword1'");
    target.tvGetcodeNopassword1 = finder.castView(view, R.id.tv_getcode_nopassword1, "field 'tvGetcodeNopassword1'");
  }

  /**
   * Clears exactly the fields that bind set. After this, any activity code that reads one of them,
   * such as a late timer callback, sees null.
   */
  @Override public void unbind(T target) {
    target.phoneNopassword = null;
    target.yanzhengNopassword = null;
    target.tvThisloginNopasswordlogin = null;
    target.tvOtherloginNopasswordlogin = null;
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.tvGetcodeNopassword1 = null;
  }
}
