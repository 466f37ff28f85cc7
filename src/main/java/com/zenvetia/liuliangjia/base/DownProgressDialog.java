/*
 * Horizontal progress dialog titled as a download; the constructor sets the style and title, so
 * callers only need to set the maximum and progress.
 */
package com.zenvetia.liuliangjia.base;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 下载新版本的进度框(水平进度条)
 */
public class DownProgressDialog extends ProgressDialog {

    public DownProgressDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setTitle("正在下载");
        // 进度按 百分比*1024*1024 计，只显示百分比
        setProgressNumberFormat(null);
    }
}
