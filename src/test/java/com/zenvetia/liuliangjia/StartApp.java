package com.zenvetia.liuliangjia;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvetia.liuliangjia.ui.activity.MainActivity;

import org.junit.Test;

/**
 * Starts the app as the host would: the backend stand-in first, then MainActivity under
 * Robolectric, and prints what the screen shows. Run: see README.md.
 */
public class StartApp extends AppHarness {

    @Test
    public void run() {
        MainActivity activity = start(MainActivity.class);
        waitFor(() -> true);
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.rg_content_group);
        StringBuilder screen = new StringBuilder("MainActivity, page "
                + ((ViewPager) activity.findViewById(R.id.vp_base_viewpager)).getCurrentItem() + "\ntabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            screen.append(' ').append(tab.getText()).append(tab.isChecked() ? " (checked)" : "");
        }
        int[] counters = {R.id.tv_net_wifimoney, R.id.tv_net_yesterday, R.id.tv_net_today, R.id.tv_net_person};
        String[] names = {"流量币余额", "昨日收入", "今日收入", "昨日徒弟"};
        for (int i = 0; i < counters.length; i++) {
            screen.append('\n').append(names[i]).append(": ")
                    .append(((TextView) activity.findViewById(counters[i])).getText());
        }
        System.out.println(screen);
    }
}
