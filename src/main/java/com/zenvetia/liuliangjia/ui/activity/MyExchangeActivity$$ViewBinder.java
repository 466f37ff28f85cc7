/*
 * Connects the views of the exchange-history screen to the matching fields of MyExchangeActivity.
 * bind looks up each id in the given source through the ButterKnife finder and stores the view in
 * the target. unbind clears the same eight fields. bind has to run after the layout is set,
 * because findRequiredView fails on an id it cannot find, and the quoted description is what names
 * the field in that failure.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class MyExchangeActivity$$ViewBinder<T extends com.zenvetia.liuliangjia.ui.activity.MyExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    view = finder.findRequiredView(source, R.id.listview_myexchange, "field 'listviewMyexchange'");
    target.listviewMyexchange = finder.castView(view, R.id.listview_myexchange, "field 'listviewMyexchange'");
    view = finder.findRequiredView(source, R.id.title_myexchange, "field 'titleMyexchange'");
    target.titleMyexchange = finder.castView(view, R.id.title_myexchange, "field 'titleMyexchange'");
    // The two divider lines are declared as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.head_line_myexchange, "field 'headLineMyexchange'");
    target.headLineMyexchange = view;
    view = finder.findRequiredView(source, R.id.nodata_myexchange, "field 'nodataMyexchange'");
    target.nodataMyexchange = finder.castView(view, R.id.nodata_myexchange, "field 'nodataMyexchange'");
    view = finder.findRequiredView(source, R.id.foot_line_myexchange, "field 'footLineMyexchange'");
    target.footLineMyexchange = view;
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so any later use of these views in the activity
    // meets null.
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.listviewMyexchange = null;
    target.titleMyexchange = null;
    target.headLineMyexchange = null;
    target.nodataMyexchange = null;
    target.footLineMyexchange = null;
  }
}
