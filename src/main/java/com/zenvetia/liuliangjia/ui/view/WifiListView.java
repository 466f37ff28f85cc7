package com.zenvetia.liuliangjia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView with one header row of its own (collapsed, not clickable), added before any other
 * header, so list rows start at position 1.
 */
public class WifiListView extends ListView {

    public WifiListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View header = new View(context);
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
    }
}
