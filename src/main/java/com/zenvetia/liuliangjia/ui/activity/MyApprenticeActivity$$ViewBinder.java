/*
 * Butter Knife binder for MyApprenticeActivity that copies seven required views from source into
 * fields of target and clears them again in unbind. The head and foot lines are stored as plain
 * View, so they are assigned without a cast. Every other view is cast to its field's type.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class MyApprenticeActivity$$ViewBinder<T extends MyApprenticeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Any missing id or wrong view type makes binding fail with an error naming the field, so the
   * layout must contain all seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    view = finder.findRequiredView(source, R.id.listview_myapprentice, "field 'listviewMyapprentice'");
    target.listviewMyapprentice = finder.castView(view, R.id.listview_myapprentice, "field 'listviewMyapprentice'");
    view = finder.findRequiredView(source, R.id.nodata_myapprentice, "field 'nodataMyapprentice'");
    target.nodataMyapprentice = finder.castView(view, R.id.nodata_myapprentice, "field 'nodataMyapprentice'");
    view = finder.findRequiredView(source, R.id.head_line_myapprentice, "field 'headLineMyapprentice'");
    // The field is typed View, so the looked-up view is stored directly with no castView check.
    target.headLineMyapprentice = view;
    view = finder.findRequiredView(source, R.id.foot_line_myapprentice, "field 'footLineMyapprentice'");
    target.footLineMyapprentice = view;
  }

  /**
   * Nulls the same seven fields bound above; the two lists must be kept matched.
   */
  @Override public void unbind(T target) {
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.listviewMyapprentice = null;
    target.nodataMyapprentice = null;
    target.headLineMyapprentice = null;
    target.footLineMyapprentice = null;
  }
}
