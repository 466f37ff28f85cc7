/*
 * Butter Knife binder for MeSettingActivity. bind looks up each required view by its id in source
 * and casts it into the matching package-visible field of target. unbind clears the same eight
 * fields so the activity stops holding those views. The quoted field names are only used in the
 * library's error messages.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class MeSettingActivity$$ViewBinder<T extends MeSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when the id is absent from the layout,
   * and castView fails when the view is not the field's declared type, so binding stops at the
   * first mismatched entry.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_versionid_set, "field 'tvVersionidSet'");
    target.tvVersionidSet = finder.castView(view, R.id.tv_versionid_set, "field 'tvVersionidSet'");
    view = finder.findRequiredView(source, R.id.line_newversion_set, "field 'lineNewversionSet'");
    target.lineNewversionSet = finder.castView(view, R.id.line_newversion_set, "field 'lineNewversionSet'");
    view = finder.findRequiredView(source, R.id.line_userguide_set, "field 'lineUserguideSet'");
    target.lineUserguideSet = finder.castView(view, R.id.line_userguide_set, "field 'lineUserguideSet'");
    view = finder.findRequiredView(source, R.id.line_feedback_set, "field 'lineFeedbackSet'");
    target.lineFeedbackSet = finder.castView(view, R.id.line_feedback_set, "field 'lineFeedbackSet'");
    view = finder.findRequiredView(source, R.id.line_aboutme_set, "field 'lineAboutmeSet'");
    target.lineAboutmeSet = finder.castView(view, R.id.line_aboutme_set, "field 'lineAboutmeSet'");
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
  }

  /**
   * Nulls exactly the fields set in bind; a field added to one method must be added to the other.
   */
  @Override public void unbind(T target) {
    target.tvVersionidSet = null;
    target.lineNewversionSet = null;
    target.lineUserguideSet = null;
    target.lineFeedbackSet = null;
    target.lineAboutmeSet = null;
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
  }
}
