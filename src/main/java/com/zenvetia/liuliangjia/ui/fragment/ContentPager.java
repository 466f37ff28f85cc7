package com.zenvetia.liuliangjia.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a page's success view. The view is built once, then loadData runs on the UI thread;
 * a non-null result shows the view.
 */
public abstract class ContentPager extends FrameLayout {

    private View mSuccessView;

    public ContentPager(Context context) {
        super(context);
        // loadData writes to views of the success view, so that view is built first.
        mSuccessView = creatSuccessView();
        if (mSuccessView != null) {
            addView(mSuccessView);
        }
        showPage(loadData());
    }

    private void showPage(Object result) {
        if (mSuccessView != null) {
            mSuccessView.setVisibility(result != null ? View.VISIBLE : View.GONE);
        }
    }

    protected abstract Object loadData();

    protected abstract View creatSuccessView();
}
