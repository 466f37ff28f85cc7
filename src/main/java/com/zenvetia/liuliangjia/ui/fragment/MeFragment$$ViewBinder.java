/*
 * Connects the layout's views to MeFragment's fields and releases them again, through
 * ButterKnife's finder so the same code works for any view source. bind looks up twenty views by
 * resource id and stores each in the matching field of the target; unbind sets those same twenty
 * fields back to null. The two lists must stay in step: a field in one and not the other is either
 * never set or never released. MeFragment calls bind through ButterKnife.bind in onCreateView and
 * unbind through ButterKnife.unbind in onDestroyView.
 */
package com.zenvetia.liuliangjia.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.zenvetia.liuliangjia.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view takes two steps: findRequiredView locates it under source and fails with the quoted
   * field description if the id is absent, and castView converts it to the type of the field it is
   * assigned to, so a layout view of the wrong type fails here rather than later. The one local
   * view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_me_setting, "field 'ivMeSetting'");
    target.ivMeSetting = finder.castView(view, R.id.iv_me_setting, "field 'ivMeSetting'");
    view = finder.findRequiredView(source, R.id.tv_me_nikename, "field 'tvMeNikename'");
    target.tvMeNikename = finder.castView(view, R.id.tv_me_nikename, "field 'tvMeNikename'");
    view = finder.findRequiredView(source, R.id.tv_me_intro, "field 'tvMeIntro'");
    target.tvMeIntro = finder.castView(view, R.id.tv_me_intro, "field 'tvMeIntro'");
    view = finder.findRequiredView(source, R.id.btn_me_login, "field 'btnMeLogin'");
    target.btnMeLogin = finder.castView(view, R.id.btn_me_login, "field 'btnMeLogin'");
    view = finder.findRequiredView(source, R.id.im_me_qiandao, "field 'imMeQiandao'");
    target.imMeQiandao = finder.castView(view, R.id.im_me_qiandao, "field 'imMeQiandao'");
    view = finder.findRequiredView(source, R.id.tv_me_day, "field 'tvMeDay'");
    target.tvMeDay = finder.castView(view, R.id.tv_me_day, "field 'tvMeDay'");
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = finder.castView(view, R.id.day, "field 'day'");
    view = finder.findRequiredView(source, R.id.btn_me_sign, "field 'btnMeSign'");
    target.btnMeSign = finder.castView(view, R.id.btn_me_sign, "field 'btnMeSign'");
    view = finder.findRequiredView(source, R.id.line_money_me, "field 'lineMoneyMe'");
    target.lineMoneyMe = finder.castView(view, R.id.line_money_me, "field 'lineMoneyMe'");
    view = finder.findRequiredView(source, R.id.line_tudi_me, "field 'lineTudiMe'");
    target.lineTudiMe = finder.castView(view, R.id.line_tudi_me, "field 'lineTudiMe'");
    view = finder.findRequiredView(source, R.id.line_info_me, "field 'lineInfoMe'");
    target.lineInfoMe = finder.castView(view, R.id.line_info_me, "field 'lineInfoMe'");
    view = finder.findRequiredView(source, R.id.line_myexchange_me, "field 'lineMyexchangeMe'");
    target.lineMyexchangeMe = finder.castView(view, R.id.line_myexchange_me, "field 'lineMyexchangeMe'");
    view = finder.findRequiredView(source, R.id.tv_moneynum_me, "field 'tvMoneynumMe'");
    target.tvMoneynumMe = finder.castView(view, R.id.tv_moneynum_me, "field 'tvMoneynumMe'");
    view = finder.findRequiredView(source, R.id.tv_apprenticenum_me, "field 'tvApprenticenumMe'");
    target.tvApprenticenumMe = finder.castView(view, R.id.tv_apprenticenum_me, "field 'tvApprenticenumMe'");
    view = finder.findRequiredView(source, R.id.tv_info_me, "field 'tvInfoMe'");
    target.tvInfoMe = finder.castView(view, R.id.tv_info_me, "field 'tvInfoMe'");
    view = finder.findRequiredView(source, R.id.iv_moneypic_me, "field 'ivMoneypicMe'");
    // The cast target comes from the field's declared type, which here is a TextView.
    target.ivMoneypicMe = finder.castView(view, R.id.iv_moneypic_me, "field 'ivMoneypicMe'");
    view = finder.findRequiredView(source, R.id.iv_redpoint_me, "field 'ivRedpointMe'");
    target.ivRedpointMe = finder.castView(view, R.id.iv_redpoint_me, "field 'ivRedpointMe'");
    view = finder.findRequiredView(source, R.id.line_topersoninfo_me, "field 'lineTopersoninfoMe'");
    target.lineTopersoninfoMe = finder.castView(view, R.id.line_topersoninfo_me, "field 'lineTopersoninfoMe'");
    view = finder.findRequiredView(source, R.id.iv_me_header, "field 'ivMeHeader'");
    target.ivMeHeader = finder.castView(view, R.id.iv_me_header, "field 'ivMeHeader'");
    view = finder.findRequiredView(source, R.id.iv_infojiadina, "field 'ivInfojiadina'");
    target.ivInfojiadina = finder.castView(view, R.id.iv_infojiadina, "field 'ivInfojiadina'");
  }

  /**
   * Clearing every field drops the fragment's references to the old view tree once its view is
   * destroyed. After this, any MeFragment code that reads these fields sees null, which is why its
   * network callbacks check getView() before touching them.
   */
  @Override public void unbind(T target) {
    target.ivMeSetting = null;
    target.tvMeNikename = null;
    target.tvMeIntro = null;
    target.btnMeLogin = null;
    target.imMeQiandao = null;
    target.tvMeDay = null;
    target.day = null;
    target.btnMeSign = null;
    target.lineMoneyMe = null;
    target.lineTudiMe = null;
    target.lineInfoMe = null;
    target.lineMyexchangeMe = null;
    target.tvMoneynumMe = null;
    target.tvApprenticenumMe = null;
    target.tvInfoMe = null;
    target.ivMoneypicMe = null;
    target.ivRedpointMe = null;
    target.lineTopersoninfoMe = null;
    target.ivMeHeader = null;
    target.ivInfojiadina = null;
  }
}
