package com.zenvetia.liuliangjia.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvetia.liuliangjia.ui.fragment.MeFragment;
import com.zenvetia.liuliangjia.ui.fragment.NetFragment;

/**
 * Pages of the main ViewPager, in the order of the bottom tabs: 网络, 流量, 关注, 我的.
 */
public class MainAdapter extends FragmentPagerAdapter {

    public MainAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new NetFragment();
            case 3:
                return new MeFragment();
            default:
                // 流量 and 关注 are not built yet.
                return new WaitFragment();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }

    /**
     * Page of a tab that is not built yet.
     */
    public static class WaitFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setTextColor(0xff666666);
            textView.setText("敬请期待...");
            return textView;
        }
    }
}
