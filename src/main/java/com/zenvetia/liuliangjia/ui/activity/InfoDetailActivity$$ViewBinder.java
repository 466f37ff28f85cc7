/*
 * Binds the seven views used by InfoDetailActivity. bind finds each one by resource id in source,
 * casts it to the target field's type and assigns it. unbind resets the same seven fields to null.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class InfoDetailActivity$$ViewBinder<T extends com.zenvetia.liuliangjia.ui.activity.InfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from the layout, so every binding here is
    // mandatory. castView likewise fails if the found view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    view = finder.findRequiredView(source, R.id.title_infodetail, "field 'titleInfodetail'");
    target.titleInfodetail = finder.castView(view, R.id.title_infodetail, "field 'titleInfodetail'");
    view = finder.findRequiredView(source, R.id.time_infodetail, "field 'timeInfodetail'");
    target.timeInfodetail = finder.castView(view, R.id.time_infodetail, "field 'timeInfodetail'");
    // The header container is bound as a LinearLayout, so the element with this id must be a
    // LinearLayout or a subclass of it.
    view = finder.findRequiredView(source, R.id.line_head_personinfo, "field 'lineHeadPersoninfo'");
    target.lineHeadPersoninfo = finder.castView(view, R.id.line_head_personinfo, "field 'lineHeadPersoninfo'");
    view = finder.findRequiredView(source, R.id.context_infodetail, "field 'contextInfodetail'");
    target.contextInfodetail = finder.castView(view, R.id.context_infodetail, "field 'contextInfodetail'");
  }

  /**
   * Clears exactly the fields that bind assigned, releasing the view references the target holds.
   */
  @Override public void unbind(T target) {
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.titleInfodetail = null;
    target.timeInfodetail = null;
    target.lineHeadPersoninfo = null;
    target.contextInfodetail = null;
  }
}
