/*
 * Connects the views of the message-list screen to the fields of MyInfoActivity. bind looks up
 * each of seven ids in the source through the ButterKnife finder, and it must run after the layout
 * is set, because findRequiredView fails on an id it cannot find. unbind sets the same seven
 * fields back to null.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class MyInfoActivity$$ViewBinder<T extends com.zenvetia.liuliangjia.ui.activity.MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    view = finder.findRequiredView(source, R.id.listview_myinfo, "field 'listviewMyinfo'");
    target.listviewMyinfo = finder.castView(view, R.id.listview_myinfo, "field 'listviewMyinfo'");
    // The divider views are kept as plain View, so no cast is done; the other fields are cast to
    // their declared widget types.
    view = finder.findRequiredView(source, R.id.head_line_myinfo, "field 'headLineMyinfo'");
    target.headLineMyinfo = view;
    view = finder.findRequiredView(source, R.id.nodata_myinfo, "field 'nodataMyinfo'");
    target.nodataMyinfo = finder.castView(view, R.id.nodata_myinfo, "field 'nodataMyinfo'");
    view = finder.findRequiredView(source, R.id.foot_line_myinfo, "field 'footLineMyinfo'");
    target.footLineMyinfo = view;
  }

  @Override
  public void unbind(T target) {
    // Once this runs, any callback that still touches these fields meets null.
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.listviewMyinfo = null;
    target.headLineMyinfo = null;
    target.nodataMyinfo = null;
    target.footLineMyinfo = null;
  }
}
