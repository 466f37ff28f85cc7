/*
 * Holds an exchange row's text view, cached in the row tag.
 */
package com.zenvetia.liuliangjia.ui.adapter;

import android.widget.TextView;

class ExHolder {
    public TextView rbtn_flow;
}
