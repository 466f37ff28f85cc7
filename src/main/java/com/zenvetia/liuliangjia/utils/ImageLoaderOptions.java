/*
 * Shared display options for list images: cached in memory and on disk, and decoded as RGB_565,
 * two bytes per pixel without alpha.
 */
package com.zenvetia.liuliangjia.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageLoaderOptions {
    //列表中的小图
    public static DisplayImageOptions list_options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
}
