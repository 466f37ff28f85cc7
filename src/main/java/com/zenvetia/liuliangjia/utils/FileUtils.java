/*
 * Picks an unused file path under the app's external files directory, creating the directory if
 * needed but not the file itself.
 */
package com.zenvetia.liuliangjia.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {
    private static int sequence = 0;

    /**
     * 在外部存储上取一个新文件的路径（相机、裁剪写入用），type 2 为图片
     */
    public static synchronized String createFile(Context context, int type) {
        File dir;
        String suffix;
        if (type == 2) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            suffix = ".jpg";
        } else {
            dir = context.getExternalFilesDir(null);
            suffix = "";
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file;
        // The shared counter, guarded by synchronized, keeps names distinct within one
        // millisecond, e.g. IMG_<millis>_0.jpg then _1; the loop retries while a name is taken.
        do {
            file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + (sequence++) + suffix);
        } while (file.exists());
        return file.getAbsolutePath();
    }
}
