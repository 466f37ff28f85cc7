/*
 * Connects the four view fields of DataStreamActivity to the views in its layout and releases them
 * again. bind looks up each id in source, casts the view to the type of the field and stores it on
 * target, and unbind sets the same four fields back to null.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class DataStreamActivity$$ViewBinder<T extends DataStreamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text is what ButterKnife puts in its exception when the id is not found or
    // the view has a different type.
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    view = finder.findRequiredView(source, R.id.listview_datastream, "field 'listviewDatastream'");
    target.listviewDatastream = finder.castView(view, R.id.listview_datastream, "field 'listviewDatastream'");
  }

  @Override public void unbind(T target) {
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.listviewDatastream = null;
  }
}
