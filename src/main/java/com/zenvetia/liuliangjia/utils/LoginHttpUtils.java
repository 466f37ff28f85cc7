/*
 * Posts username and userId as a form to accessUrl with one shared client and returns the reply
 * body, or null for a non-2xx status or any exception.
 */
package com.zenvetia.liuliangjia.utils;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 30mifi 上网认证
 */
public class LoginHttpUtils {
    public static final String accessUrl = "http://portal.example/auth/access";
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * 同步请求(在子线程调用)，返回结果json，失败返回null
     */
    public static String getAccessAuthority(String username, String userId) {
        try {
            Request request = new Request.Builder().url(accessUrl)
                    .post(new FormEncodingBuilder().add("username", username).add("userId", userId).build())
                    .build();
            // Blocks the calling thread; on the main thread Android throws
            // NetworkOnMainThreadException, which the catch below turns into null.
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.body().close();
                return null;
            }
            return response.body().string();
        } catch (Exception e) {
            return null;
        }
    }
}
