/*
 * Fills TaobgSayActivity's seven view fields from its layout and clears them again. bind looks up
 * each id in source with findRequiredView, which throws if the view is absent, then castView
 * checks the view against the field's type before the assignment. The quoted string names the
 * field in any such error. unbind sets the same seven fields back to null so the target no longer
 * holds the views.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class TaobgSayActivity$$ViewBinder<T extends com.zenvetia.liuliangjia.ui.activity.TaobgSayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = (ImageView) finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = (TextView) finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = (TextView) finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    view = finder.findRequiredView(source, R.id.num_taobgsay, "field 'numTaobgsay'");
    target.numTaobgsay = (TextView) finder.castView(view, R.id.num_taobgsay, "field 'numTaobgsay'");
    view = finder.findRequiredView(source, R.id.say_taobgsay, "field 'sayTaobgsay'");
    target.sayTaobgsay = (TextView) finder.castView(view, R.id.say_taobgsay, "field 'sayTaobgsay'");
    view = finder.findRequiredView(source, R.id.change_taobgsay, "field 'changeTaobgsay'");
    target.changeTaobgsay = (TextView) finder.castView(view, R.id.change_taobgsay, "field 'changeTaobgsay'");
    // buttonTaobgsay is the only field cast to Button; the others are ImageView or TextView, so
    // changing a view's type in the layout makes the cast here fail.
    view = finder.findRequiredView(source, R.id.button_taobgsay, "field 'buttonTaobgsay'");
    target.buttonTaobgsay = (Button) finder.castView(view, R.id.button_taobgsay, "field 'buttonTaobgsay'");
  }

  /**
   * Must null each field that bind sets; a field added to bind but left out here keeps its view
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.numTaobgsay = null;
    target.sayTaobgsay = null;
    target.changeTaobgsay = null;
    target.buttonTaobgsay = null;
  }
}
