/*
 * Fragment base that wraps each subclass's page in a ContentPager. The pager's loadData hook
 * forwards to requestData and its creatSuccessView hook forwards to getSuccessView, so subclasses
 * only supply those two methods. The pager is built once per fragment instance and handed back
 * again whenever the view is recreated. Umeng page timing starts in onResume and ends in onPause
 * under one shared page name.
 */
package com.zenvetia.liuliangjia.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvetia.liuliangjia.ui.fragment.ContentPager;
import com.zenvetia.liuliangjia.utils.CommonUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    /** The m content. */
    private ContentPager mContent;
    protected FragmentManager fragmentManager;
    protected Activity mActivity;
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the child manager, not the activity's, so fragments nested by subclasses follow
        // this fragment's lifecycle.
        fragmentManager = getChildFragmentManager();
        mActivity = getActivity();
        // The pager is a field of the fragment object, so it outlives the fragment's view. Reusing
        // it keeps content that is already loaded instead of building a new page.
        if (mContent == null) {
            mContent = new ContentPager(getActivity()) {

                @Override
                protected Object loadData() {
                    // Delegates to the subclass; whatever it returns becomes the pager's loaded
                    // data.
                    return BaseFragment.this.requestData();
                }

                @Override
                protected View creatSuccessView() {
                    return getSuccessView();
                }

            };

        } else {
            //复用已有的布局，先从原父容器中移除
            CommonUtil.removeSelfFromParent(mContent);
        }

        // When reused, this is the same View instance as on the previous call. It must have no
        // parent at this point, because Android rejects adding a view that already has one.
        return mContent;
    }

    /**
     * Supplies the data object the pager receives from its loadData hook.
     */
    protected abstract Object requestData();

    /**
     * Builds the view the pager uses as its success view.
     */
    protected abstract View getSuccessView();

    //添加Umeng统计
    @Override
    public void onResume() {
        super.onResume();
        // Every subclass reports under this same page name; onPageEnd in onPause must pass the
        // identical string to close the timing.
        MobclickAgent.onPageStart("MainScreen"); //统计页面，"MainScreen"为页面名称，可自定义
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

}
