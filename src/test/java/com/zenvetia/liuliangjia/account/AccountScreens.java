package com.zenvetia.liuliangjia.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.zenvetia.liuliangjia.AppHarness;

import org.robolectric.shadows.ShadowToast;

/** What the account tests do on a screen: type into a field, click a view, read a text or the toast. */
abstract class AccountScreens extends AppHarness {

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }


    static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Waits for a reply that shows this toast. */
    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
