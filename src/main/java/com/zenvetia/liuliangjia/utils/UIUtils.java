/*
 * Activity helpers for a borderless progress dialog and for launching the camera or gallery for a
 * result.
 */
package com.zenvetia.liuliangjia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Window;

public class UIUtils {

    /**
     * 加载中对话框(未显示)，内容为layoutResId
     */
    public static Dialog getProcessDialog(Activity activity, int layoutResId) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutResId);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches don't dismiss it, but the back key still can, since cancelable stays at
        // its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 拍照，照片写入output
     */
    public static void switchToCapturePhoto(Activity activity, Uri output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to output, and the result intent may
        // carry no data, so the caller reads the file instead.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从相册选图
     */
    public static void switchToPickPhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 相册返回的图片Uri
     */
    public static Uri getPickPhotoUri(Activity activity, Intent data) {
        // The picked image's content URI, taken from the result of switchToPickPhoto.
        return data.getData();
    }
}
