/*
 * Copies the views of PersonInfoActivity's layout into its annotated fields and clears them again.
 * bind looks up each id in source through the Finder and casts the view to the field's type, and
 * unbind sets the same fourteen fields back to null. bind has to run before the activity touches
 * any of these fields. The activity calls ButterKnife.bind in onCreate right after setContentView,
 * so all the ids already exist in the view tree.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

/**
 * The type parameter T lets one binder serve PersonInfoActivity and its subclasses. Fields are
 * assigned directly on target, so in the activity they must stay visible to this package and must
 * not be private.
 */
public class PersonInfoActivity$$ViewBinder<T extends com.zenvetia.liuliangjia.ui.activity.PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws if the id is missing from the tree under
   * source, and castView throws if the view is not the field's type. The quoted text only names
   * the field in that error. Fields are set one after another, so an exception partway through
   * leaves the earlier fields set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_idcard_personinfo, "field 'tvIdcardPersoninfo'");
    target.tvIdcardPersoninfo = finder.castView(view, R.id.tv_idcard_personinfo, "field 'tvIdcardPersoninfo'");
    view = finder.findRequiredView(source, R.id.tv_brithday_personinfo, "field 'tvBrithdayPersoninfo'");
    target.tvBrithdayPersoninfo = finder.castView(view, R.id.tv_brithday_personinfo, "field 'tvBrithdayPersoninfo'");
    view = finder.findRequiredView(source, R.id.tv_city_personinfo, "field 'tvCityPersoninfo'");
    target.tvCityPersoninfo = finder.castView(view, R.id.tv_city_personinfo, "field 'tvCityPersoninfo'");
    view = finder.findRequiredView(source, R.id.tv_brif_personinfo, "field 'tvBrifPersoninfo'");
    target.tvBrifPersoninfo = finder.castView(view, R.id.tv_brif_personinfo, "field 'tvBrifPersoninfo'");
    view = finder.findRequiredView(source, R.id.tv_nickname_personinfo, "field 'tvNicknamePersoninfo'");
    target.tvNicknamePersoninfo = finder.castView(view, R.id.tv_nickname_personinfo, "field 'tvNicknamePersoninfo'");
    view = finder.findRequiredView(source, R.id.line_city_personinfo, "field 'lineCityPersoninfo'");
    target.lineCityPersoninfo = finder.castView(view, R.id.line_city_personinfo, "field 'lineCityPersoninfo'");
    view = finder.findRequiredView(source, R.id.line_brief_personinfo, "field 'lineBriefPersoninfo'");
    target.lineBriefPersoninfo = finder.castView(view, R.id.line_brief_personinfo, "field 'lineBriefPersoninfo'");
    view = finder.findRequiredView(source, R.id.line_idcard_personinfo, "field 'lineIdcardPersoninfo'");
    target.lineIdcardPersoninfo = finder.castView(view, R.id.line_idcard_personinfo, "field 'lineIdcardPersoninfo'");
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    view = finder.findRequiredView(source, R.id.line_quit_personinfo, "field 'lineQuitPersoninfo'");
    target.lineQuitPersoninfo = finder.castView(view, R.id.line_quit_personinfo, "field 'lineQuitPersoninfo'");
    view = finder.findRequiredView(source, R.id.line_head_personinfo, "field 'lineHeadPersoninfo'");
    target.lineHeadPersoninfo = finder.castView(view, R.id.line_head_personinfo, "field 'lineHeadPersoninfo'");
    view = finder.findRequiredView(source, R.id.im_head_personinfo, "field 'imHeadPersoninfo'");
    target.imHeadPersoninfo = finder.castView(view, R.id.im_head_personinfo, "field 'imHeadPersoninfo'");
  }

  /**
   * Drops the view references so the views can be garbage-collected. It only clears fields that
   * bind filled, not the rows the activity looks up itself with findViewById.
   */
  @Override public void unbind(T target) {
    target.tvIdcardPersoninfo = null;
    target.tvBrithdayPersoninfo = null;
    target.tvCityPersoninfo = null;
    target.tvBrifPersoninfo = null;
    target.tvNicknamePersoninfo = null;
    target.lineCityPersoninfo = null;
    target.lineBriefPersoninfo = null;
    target.lineIdcardPersoninfo = null;
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.lineQuitPersoninfo = null;
    target.lineHeadPersoninfo = null;
    target.imHeadPersoninfo = null;
  }
}
