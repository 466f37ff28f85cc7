/*
 * Looks up each view that Pu_faActivity uses by its resource ID in the given source and stores it
 * in the matching field of the target. It also clears those same fields again on unbind. The
 * ID-to-field pairs here must match the @Bind annotations in Pu_faActivity, because bind fills the
 * fields and unbind nulls them.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class Pu_faActivity$$ViewBinder<T extends Pu_faActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs after the activity has set its content view, since every lookup searches the already
   * inflated hierarchy in source. The quoted field names are only used to describe a failure: a
   * missing ID makes findRequiredView throw rather than leave a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    // castView narrows the found View to the declared field type, such as ImageView here. A layout
    // element of another type fails at this point instead of later in the activity.
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    view = finder.findRequiredView(source, R.id.who_pubgfa, "field 'whoPubgfa'");
    target.whoPubgfa = finder.castView(view, R.id.who_pubgfa, "field 'whoPubgfa'");
    view = finder.findRequiredView(source, R.id.jian_pubgfa, "field 'jianPubgfa'");
    target.jianPubgfa = finder.castView(view, R.id.jian_pubgfa, "field 'jianPubgfa'");
    view = finder.findRequiredView(source, R.id.num_pubgfa, "field 'numPubgfa'");
    target.numPubgfa = finder.castView(view, R.id.num_pubgfa, "field 'numPubgfa'");
    view = finder.findRequiredView(source, R.id.jia_pubgfa, "field 'jiaPubgfa'");
    target.jiaPubgfa = finder.castView(view, R.id.jia_pubgfa, "field 'jiaPubgfa'");
    view = finder.findRequiredView(source, R.id.text_pubgfa, "field 'textPubgfa'");
    target.textPubgfa = finder.castView(view, R.id.text_pubgfa, "field 'textPubgfa'");
    view = finder.findRequiredView(source, R.id.change_pubgfa, "field 'changePubgfa'");
    target.changePubgfa = finder.castView(view, R.id.change_pubgfa, "field 'changePubgfa'");
    view = finder.findRequiredView(source, R.id.button_pubgfa, "field 'buttonPubgfa'");
    target.buttonPubgfa = finder.castView(view, R.id.button_pubgfa, "field 'buttonPubgfa'");
  }

  /**
   * Nulls all ten fields set in bind, so the activity no longer refers to its views. Any code that
   * touches them after this sees null.
   */
  @Override public void unbind(T target) {
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.whoPubgfa = null;
    target.jianPubgfa = null;
    target.numPubgfa = null;
    target.jiaPubgfa = null;
    target.textPubgfa = null;
    target.changePubgfa = null;
    target.buttonPubgfa = null;
  }
}
