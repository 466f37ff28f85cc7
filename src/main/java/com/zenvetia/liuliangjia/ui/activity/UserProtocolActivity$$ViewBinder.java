/*
 * Looks up the user agreement screen's WebView, back icon, title and right text and stores them in
 * the activity's fields. bind finds each id with findRequiredView, which throws when the id isn't
 * found in the source, then casts it to the field's type. unbind sets all four fields to null so
 * the activity holds no views once the binding ends.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class UserProtocolActivity$$ViewBinder<T extends UserProtocolActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview_userpro, "field 'webviewUserpro'");
        target.webviewUserpro = finder.castView(view, R.id.webview_userpro, "field 'webviewUserpro'");
        view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
        target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
        view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
        target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
        view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
        target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
    }

    @Override
    public void unbind(T target) {
        target.webviewUserpro = null;
        target.ivBaseleft = null;
        target.tvBasetitle = null;
        target.tvBaseright = null;
    }
}
