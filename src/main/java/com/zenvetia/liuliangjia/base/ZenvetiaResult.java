/*
 * OkHttp result-callback base that adds a shared loading dialog and a standard error toast. The
 * dialog is built and centred in the constructor, shown in onBefore and dismissed in onAfter.
 * Subclasses supply the rest of the result handling.
 */
package com.zenvetia.liuliangjia.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UIUtils;

/**
 * 这里是okhttpResultCallback的基类
 * 1.统一了请求数据的Loading显示
 * 2.统一了网络请求失败的错误信息显示
 */
public abstract class ZenvetiaResult<T> extends OkHttpClientManager.ResultCallback<T> {
    private Dialog dialog;
    private Activity mActivity;

    public ZenvetiaResult(Activity mActivity) {
        this.mActivity = mActivity;
        // Each callback instance gets its own dialog, so using one instance per request keeps each
        // show paired with its dismiss.
        dialog = UIUtils.getProcessDialog(mActivity, R.layout.common_loading_progress);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public void onAfter() {
        super.onAfter();
        // Dismissed after super.onAfter; the dialog shown in onBefore stays up until this runs.
        dialog.dismiss();
    }

    @Override
    public void onError(Request request, Exception e) {
        // Overrides error handling with one fixed toast for any failure; neither the request nor
        // the exception is used.
        ToastUtil.showToast("当前网络不给力，请检查网络！");
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        // Shown only after the parent's onBefore has run.
        dialog.show();
    }
}
