/*
 * Fills TaorbActivity's six view fields from its layout and clears them again. bind finds each id
 * in source with findRequiredView, which throws when the view is missing, and castView checks it
 * against the field's ImageView or TextView type. The quoted string names the field in such
 * errors. unbind resets the same six fields to null.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class TaorbActivity$$ViewBinder<T extends com.zenvetia.liuliangjia.ui.activity.TaorbActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = (ImageView) finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = (TextView) finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = (TextView) finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    // These three images are the option buttons that TaorbActivity registers as click targets.
    view = finder.findRequiredView(source, R.id.tofriend_taorb, "field 'tofriendTaorb'");
    target.tofriendTaorb = (ImageView) finder.castView(view, R.id.tofriend_taorb, "field 'tofriendTaorb'");
    view = finder.findRequiredView(source, R.id.tophone_taorb, "field 'tophoneTaorb'");
    target.tophoneTaorb = (ImageView) finder.castView(view, R.id.tophone_taorb, "field 'tophoneTaorb'");
    view = finder.findRequiredView(source, R.id.tophonebook_taorb, "field 'tophonebookTaorb'");
    target.tophonebookTaorb = (ImageView) finder.castView(view, R.id.tophonebook_taorb, "field 'tophonebookTaorb'");
  }

  /**
   * Must null each field bind sets, in step with bind.
   */
  @Override public void unbind(T target) {
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.tofriendTaorb = null;
    target.tophoneTaorb = null;
    target.tophonebookTaorb = null;
  }
}
