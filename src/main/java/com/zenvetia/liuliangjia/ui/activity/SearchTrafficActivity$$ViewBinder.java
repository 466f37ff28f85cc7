/*
 * Looks up the fifteen views of SearchTrafficActivity's layout and assigns them to the activity's
 * fields, then clears them again. They are two round progress bars, two header images, three
 * buttons and eight text views for the common, idle and wifi figures. bind fetches each view by
 * resource id from source through the Finder, casts it to the field's type and assigns it. unbind
 * nulls exactly the same fields. The activity calls bind in onCreate right after setContentView,
 * before initView reads any field.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.view.RoundProgressBar;
import com.zenvetia.liuliangjia.ui.view.RoundProgressBar2;

public class SearchTrafficActivity$$ViewBinder<T extends SearchTrafficActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id stops binding with an error naming the quoted field.
   * The casts follow each field's declared type, such as RoundProgressBar or Button.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first progress bar is a RoundProgressBar and the last one bound is a RoundProgressBar2,
    // so the two ids cannot be swapped in the layout.
    view = finder.findRequiredView(source, R.id.roundProgressBar_1, "field 'roundProgressBar1'");
    target.roundProgressBar1 = finder.castView(view, R.id.roundProgressBar_1, "field 'roundProgressBar1'");
    view = finder.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack'");
    target.ivSearchBack = finder.castView(view, R.id.iv_search_back, "field 'ivSearchBack'");
    view = finder.findRequiredView(source, R.id.iv_search_setting, "field 'ivSearchSetting'");
    target.ivSearchSetting = finder.castView(view, R.id.iv_search_setting, "field 'ivSearchSetting'");
    view = finder.findRequiredView(source, R.id.bt_search_correct, "field 'btSearchCorrect'");
    target.btSearchCorrect = finder.castView(view, R.id.bt_search_correct, "field 'btSearchCorrect'");
    view = finder.findRequiredView(source, R.id.tv_search_common, "field 'tvSearchCommon'");
    target.tvSearchCommon = finder.castView(view, R.id.tv_search_common, "field 'tvSearchCommon'");
    view = finder.findRequiredView(source, R.id.tv_search_idle, "field 'tvSearchIdle'");
    target.tvSearchIdle = finder.castView(view, R.id.tv_search_idle, "field 'tvSearchIdle'");
    // The expend and surplus text views come in pairs per category: common, then idle, then wifi.
    view = finder.findRequiredView(source, R.id.tv_searchcommon_expend, "field 'tvSearchcommonExpend'");
    target.tvSearchcommonExpend = finder.castView(view, R.id.tv_searchcommon_expend, "field 'tvSearchcommonExpend'");
    view = finder.findRequiredView(source, R.id.tv_searchcommon_surplus, "field 'tvSearchcommonSurplus'");
    target.tvSearchcommonSurplus = finder.castView(view, R.id.tv_searchcommon_surplus, "field 'tvSearchcommonSurplus'");
    view = finder.findRequiredView(source, R.id.tv_searchilde_expend, "field 'tvSearchildeExpend'");
    target.tvSearchildeExpend = finder.castView(view, R.id.tv_searchilde_expend, "field 'tvSearchildeExpend'");
    view = finder.findRequiredView(source, R.id.tv_searchilde_surplus, "field 'tvSearchildeSurplus'");
    target.tvSearchildeSurplus = finder.castView(view, R.id.tv_searchilde_surplus, "field 'tvSearchildeSurplus'");
    view = finder.findRequiredView(source, R.id.tv_searchwifi_expend, "field 'tvSearchwifiExpend'");
    target.tvSearchwifiExpend = finder.castView(view, R.id.tv_searchwifi_expend, "field 'tvSearchwifiExpend'");
    view = finder.findRequiredView(source, R.id.tv_searchwifi_surplus, "field 'tvSearchwifiSurplus'");
    target.tvSearchwifiSurplus = finder.castView(view, R.id.tv_searchwifi_surplus, "field 'tvSearchwifiSurplus'");
    // These two buttons are bound after the wifi texts. The activity registers click listeners on
    // both.
    view = finder.findRequiredView(source, R.id.bt_search_dui, "field 'btSearchDui'");
    target.btSearchDui = finder.castView(view, R.id.bt_search_dui, "field 'btSearchDui'");
    view = finder.findRequiredView(source, R.id.bt_search_mai, "field 'btSearchMai'");
    target.btSearchMai = finder.castView(view, R.id.bt_search_mai, "field 'btSearchMai'");
    view = finder.findRequiredView(source, R.id.roundProgressBar_2, "field 'roundProgressBar2'");
    target.roundProgressBar2 = finder.castView(view, R.id.roundProgressBar_2, "field 'roundProgressBar2'");
  }

  /**
   * Sets each of the fifteen fields bound above to null.
   */
  @Override public void unbind(T target) {
    target.roundProgressBar1 = null;
    target.ivSearchBack = null;
    target.ivSearchSetting = null;
    target.btSearchCorrect = null;
    target.tvSearchCommon = null;
    target.tvSearchIdle = null;
    target.tvSearchcommonExpend = null;
    target.tvSearchcommonSurplus = null;
    target.tvSearchildeExpend = null;
    target.tvSearchildeSurplus = null;
    target.tvSearchwifiExpend = null;
    target.tvSearchwifiSurplus = null;
    target.btSearchDui = null;
    target.btSearchMai = null;
    target.roundProgressBar2 = null;
  }
}
