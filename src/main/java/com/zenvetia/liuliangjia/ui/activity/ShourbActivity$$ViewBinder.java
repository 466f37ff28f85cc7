/*
 * Looks up four views of ShourbActivity's layout and stores them in the activity's fields: the
 * header's left image, its title and right text, and the list view. bind finds each view by
 * resource id through the Finder and casts it to the field's type. unbind clears the same four
 * fields.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class ShourbActivity$$ViewBinder<T extends ShourbActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required; a missing id or a wrong view type stops binding with an error naming
   * the quoted field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
    target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
    view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
    target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
    view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
    target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    view = finder.findRequiredView(source, R.id.listview_shouqifa, "field 'listviewShouqifa'");
    target.listviewShouqifa = finder.castView(view, R.id.listview_shouqifa, "field 'listviewShouqifa'");
  }

  /**
   * Nulls only the four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.listviewShouqifa = null;
  }
}
