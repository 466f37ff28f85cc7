/*
 * Starts the launcher and checks that its four bottom tabs and its ViewPager follow each other in
 * both directions, that the action bar is hidden, and that Back must be pressed twice to finish.
 */
package com.zenvetia.liuliangjia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.AppHarness;
import com.zenvetia.liuliangjia.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The launcher, its four tabs kept in step with the pager, Back twice to leave. */
public class MainActivityTest extends AppHarness {

    @Test
    public void tabsAndPagerStayInStepAndBackTwiceExits() {
        MainActivity activity = start(MainActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_base_viewpager);
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.rg_content_group);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.rb_bottom_net, tabs.getCheckedRadioButtonId());
        assertFalse(activity.getSupportActionBar().isShowing());

        // Tab ids in page order, so ids[page] is the tab for that page.
        int[] ids = {R.id.rb_bottom_net, R.id.rb_bottom_liuliang, R.id.rb_bottom_follow, R.id.rb_bottom_me};
        // Clicking from the last tab back to the first checks that each tab click moves the pager,
        // ending with a return to page 0.
        for (int page = 3; page >= 0; page--) {
            activity.findViewById(ids[page]).performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        // Setting the page directly checks the reverse link: the pager checks the matching radio
        // button.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            assertEquals(ids[page], tabs.getCheckedRadioButtonId());
        }

        // The first Back only shows a toast; a second press right after it finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
