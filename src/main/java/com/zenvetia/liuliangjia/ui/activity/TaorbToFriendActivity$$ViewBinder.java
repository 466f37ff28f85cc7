/*
 * Looks up the four views of the friend picker screen and stores them in the activity's fields;
 * unbind clears them again. bind finds each id with findRequiredView, which throws when the id
 * isn't found in the source, then casts the view into the matching field. The text label in each
 * call names the field in that error.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class TaorbToFriendActivity$$ViewBinder<T extends TaorbToFriendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
        target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
        view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
        target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
        view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
        target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
        view = finder.findRequiredView(source, R.id.button1_taotofriend, "field 'button1Taotofriend'");
        target.button1Taotofriend = finder.castView(view, R.id.button1_taotofriend, "field 'button1Taotofriend'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the activity's references to its views once the binding
        // ends.
        target.ivBaseleft = null;
        target.tvBasetitle = null;
        target.tvBaseright = null;
        target.button1Taotofriend = null;
    }
}
