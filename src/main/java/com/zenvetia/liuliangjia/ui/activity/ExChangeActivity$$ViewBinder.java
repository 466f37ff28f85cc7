/*
 * Connects the eight view fields of ExChangeActivity (three info texts, the exchange button, the
 * back image, the record link, the price text and the item grid) to its layout and releases them
 * again. bind finds each id in source, casts it to the field's declared type and stores it on
 * target. unbind nulls every field that bind set. Fields are assigned one after another, so if a
 * lookup fails partway, the fields before it stay set.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.view.CustomGridView;

public class ExChangeActivity$$ViewBinder<T extends ExChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text goes into ButterKnife's error message when the id is missing or the
    // view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_exchange_phonenum, "field 'tvExchangePhonenum'");
    target.tvExchangePhonenum = finder.castView(view, R.id.tv_exchange_phonenum, "field 'tvExchangePhonenum'");
    view = finder.findRequiredView(source, R.id.tv_exchange_address, "field 'tvExchangeAddress'");
    target.tvExchangeAddress = finder.castView(view, R.id.tv_exchange_address, "field 'tvExchangeAddress'");
    view = finder.findRequiredView(source, R.id.tv_exchange_num, "field 'tvExchangeNum'");
    target.tvExchangeNum = finder.castView(view, R.id.tv_exchange_num, "field 'tvExchangeNum'");
    view = finder.findRequiredView(source, R.id.bt_exchange_duihuan, "field 'btExchangeDuihuan'");
    target.btExchangeDuihuan = finder.castView(view, R.id.bt_exchange_duihuan, "field 'btExchangeDuihuan'");
    view = finder.findRequiredView(source, R.id.iv_exchange_back, "field 'ivExchangeBack'");
    target.ivExchangeBack = finder.castView(view, R.id.iv_exchange_back, "field 'ivExchangeBack'");
    view = finder.findRequiredView(source, R.id.tv_exchange_jilu, "field 'tvExchangeJilu'");
    target.tvExchangeJilu = finder.castView(view, R.id.tv_exchange_jilu, "field 'tvExchangeJilu'");
    view = finder.findRequiredView(source, R.id.tv_exchange_money, "field 'tvExchangeMoney'");
    target.tvExchangeMoney = finder.castView(view, R.id.tv_exchange_money, "field 'tvExchangeMoney'");
    // castView takes its target type from the field, so the view with this id in the layout has to
    // be a CustomGridView.
    view = finder.findRequiredView(source, R.id.gv_exchange, "field 'gvExchange'");
    target.gvExchange = finder.castView(view, R.id.gv_exchange, "field 'gvExchange'");
  }

  /**
   * After unbind every field is null, so the activity must not touch these views from then on.
   */
  @Override public void unbind(T target) {
    target.tvExchangePhonenum = null;
    target.tvExchangeAddress = null;
    target.tvExchangeNum = null;
    target.btExchangeDuihuan = null;
    target.ivExchangeBack = null;
    target.tvExchangeJilu = null;
    target.tvExchangeMoney = null;
    target.gvExchange = null;
  }
}
