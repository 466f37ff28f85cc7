/*
 * Looks up the five views of the phone entry screen, the back icon, title, right text, number
 * field and next button, and stores them in the activity's fields. bind finds each id with
 * findRequiredView, which throws when the id isn't found in the source, then casts it to the
 * field's type; unbind sets every one of those fields back to null.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;

public class ToPhoneTaorbActivity$$ViewBinder<T extends ToPhoneTaorbActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_baseleft, "field 'ivBaseleft'");
        target.ivBaseleft = finder.castView(view, R.id.iv_baseleft, "field 'ivBaseleft'");
        view = finder.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
        target.tvBasetitle = finder.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'");
        view = finder.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright'");
        target.tvBaseright = finder.castView(view, R.id.tv_baseright, "field 'tvBaseright'");
        view = finder.findRequiredView(source, R.id.ed_tophone, "field 'edTophone'");
        target.edTophone = finder.castView(view, R.id.ed_tophone, "field 'edTophone'");
        view = finder.findRequiredView(source, R.id.next_tophone, "field 'nextTophone'");
        target.nextTophone = finder.castView(view, R.id.next_tophone, "field 'nextTophone'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views after the binding ends.
        target.ivBaseleft = null;
        target.tvBasetitle = null;
        target.tvBaseright = null;
        target.edTophone = null;
        target.nextTophone = null;
    }
}
