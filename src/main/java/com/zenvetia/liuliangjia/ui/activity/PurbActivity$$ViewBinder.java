/*
 * Looks up the PurbActivity views by resource ID and stores them in the target's matching fields,
 * then clears those fields again in unbind. The pairs must match the @Bind annotations in
 * PurbActivity.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class PurbActivity$$ViewBinder<T extends PurbActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Needs the activity's layout already inflated. A missing ID makes findRequiredView throw,
   * naming the field in the message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    view = finder.findRequiredView(source, R.id.tofriend_purb, "field 'tofriendPurb'");
    target.tofriendPurb = finder.castView(view, R.id.tofriend_purb, "field 'tofriendPurb'");
    view = finder.findRequiredView(source, R.id.tophone_purb, "field 'tophonePurb'");
    target.tophonePurb = finder.castView(view, R.id.tophone_purb, "field 'tophonePurb'");
    view = finder.findRequiredView(source, R.id.tophonebook_purb, "field 'tophonebookPurb'");
    // The three choice images are cast to the field type declared in PurbActivity.
    target.tophonebookPurb = finder.castView(view, R.id.tophonebook_purb, "field 'tophonebookPurb'");
  }

  /**
   * Nulls all six fields set in bind.
   */
  @Override public void unbind(T target) {
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.tofriendPurb = null;
    target.tophonePurb = null;
    target.tophonebookPurb = null;
  }
}
