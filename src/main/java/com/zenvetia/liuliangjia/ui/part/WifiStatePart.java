package com.zenvetia.liuliangjia.ui.part;

import android.content.Context;
import android.view.View;

import com.zenvetia.liuliangjia.R;

/**
 * The wifi status block of the wifi panel (state icon and text, like, help); the activity looks up
 * its views and adds it to its container.
 */
public class WifiStatePart {

    private View view;

    public WifiStatePart(Context context) {
        view = View.inflate(context, R.layout.wifi_state_part, null);
    }

    public View getView() {
        return view;
    }
}
