/*
 * Checks that the strategy, user-agreement and user-guide screens load their UrlUtil addresses
 * into their WebViews, and that the guide's back arrow steps back through the WebView's history
 * before it finishes the screen. The Robolectric WebView records the last loaded URL, and the test
 * adds history entries itself so the guide's back handling has two pages to walk.
 */
package com.zenvetia.liuliangjia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.AppHarness;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.activity.MakeMoneyActivity;
import com.zenvetia.liuliangjia.ui.activity.StartegyActivity;
import com.zenvetia.liuliangjia.ui.activity.UserProtocolActivity;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import org.junit.Test;

/** The strategy page, the user guide (back inside the page first) and the user agreement. */
public class WebPagesTest extends AppHarness {

    /**
     * Reads the text of a title view; the guide puts its title in a view other than the shared
     * title bar's.
     */
    private static String title(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesLoadTheirUrlsAndTheGuideGoesBackInsideThePageFirst() {
        StartegyActivity strategy = start(StartegyActivity.class);
        assertEquals(UrlUtil.startegyUrl, shadowOf((WebView) strategy.findViewById(R.id.wv_startegy)).getLastLoadedUrl());
        strategy.findViewById(R.id.iv_startegy_back).performClick();
        assertTrue(strategy.isFinishing());

        UserProtocolActivity protocol = start(UserProtocolActivity.class);
        assertEquals("用户协议", title(protocol, R.id.tv_basetitle));
        assertEquals(UrlUtil.userProtocolUrl, shadowOf((WebView) protocol.findViewById(R.id.webview_userpro)).getLastLoadedUrl());

        MakeMoneyActivity guide = start(MakeMoneyActivity.class);
        assertEquals("用户指南", title(guide, R.id.tv_homewifi_ssid));
        WebView web = (WebView) guide.findViewById(R.id.wv_startegy);
        assertEquals(UrlUtil.makeMoneyUrl, shadowOf(web).getLastLoadedUrl());
        // a link in the page opens in the same view
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, UrlUtil.startegyUrl));
        assertEquals(UrlUtil.startegyUrl, shadowOf(web).getLastLoadedUrl());
        // the history a device's WebView keeps of the two pages (Robolectric's keeps none by itself)
        shadowOf(web).pushEntryToHistory(UrlUtil.makeMoneyUrl);
        shadowOf(web).pushEntryToHistory(UrlUtil.startegyUrl);
        // With two history entries, the first press goes back to the guide URL instead of
        // finishing; the second, with no page left to go back to, finishes the screen.
        guide.findViewById(R.id.iv_startegy_back).performClick();
        assertFalse(guide.isFinishing());
        assertEquals(UrlUtil.makeMoneyUrl, web.getUrl());
        guide.findViewById(R.id.iv_startegy_back).performClick();
        assertTrue(guide.isFinishing());
    }
}
