package com.zenvetia.liuliangjia.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The second ring of the traffic screen, same drawing in another colour.
 */
public class RoundProgressBar2 extends RoundProgressBar {

    public RoundProgressBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressColor = Color.parseColor("#f5a623");
    }
}
