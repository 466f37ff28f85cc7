/*
 * Wraps one lazily created OkHttpClient for form posts, multipart uploads and image loading.
 * Requests run on OkHttp's threads. deliverResult posts onBefore to the main-thread handler before
 * enqueuing, then posts onResponse or onError followed by onAfter, so every callback reaches the
 * UI thread in that order. A reply becomes the raw body when the callback's type argument is
 * String and a Gson-parsed object otherwise, with bad status, IO and parse errors all routed to
 * onError. The two delegates are inner instances that reuse the manager's client and handler.
 */
package com.zenvetia.liuliangjia.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;

/**
 * okhttp的封装：异步表单POST、图片显示、文件上传。
 * 所有回调都在UI线程：onBefore -> onResponse|onError -> onAfter
 */
public class OkHttpClientManager {
    private static OkHttpClientManager mInstance;
    private OkHttpClient mOkHttpClient;
    /**
     * Main-looper handler through which every callback and image update is posted.
     */
    private Handler mDelivery;
    private Gson mGson;
    private DisplayImageDelegate mDisplayImageDelegate = new DisplayImageDelegate();
    private UploadDelegate mUploadDelegate = new UploadDelegate();

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    /**
     * Synchronized, so concurrent first calls share one manager.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    /**
     * 异步表单POST，结果按callback的泛型解析
     */
    public static void postAsyn(String url, Param[] params, ResultCallback<?> callback) {
        // No tag is set here, so cancelTag only reaches image loads and uploads, which pass one.
        getInstance().deliverResult(callback, new Request.Builder().url(url).post(buildFormBody(params)).build());
    }

    public static void cancelTag(Object tag) {
        getInstance().mOkHttpClient.cancel(tag);
    }

    public static DisplayImageDelegate getDisplayImageDelegate() {
        return getInstance().mDisplayImageDelegate;
    }

    public static UploadDelegate getUploadDelegate() {
        return getInstance().mUploadDelegate;
    }

    private static RequestBody buildFormBody(Param[] params) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params != null) {
            for (Param param : params) {
                builder.add(param.key, param.value);
            }
        }
        return builder.build();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void deliverResult(final ResultCallback callback, final Request request) {
        // onBefore is posted before the call is enqueued; the later posts go to the same handler,
        // so it runs ahead of them.
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request);
            }
        });
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                // Connection failures report the original request object, the one onBefore saw.
                sendFailedCallback(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // A non-2xx reply releases its body and becomes an IOException, e.g.
                    // Unexpected code 404, so it reaches onError like a network failure.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("Unexpected code " + response.code());
                    }
                    String body = response.body().string();
                    Object result;
                    // Exact comparison: only a type argument of String skips Gson, and any other
                    // type, Object included, is parsed.
                    if (callback.mType == String.class) {
                        result = body;
                    } else {
                        result = mGson.fromJson(body, callback.mType);
                        // Gson yields null for an empty body, which is reported as a parse error
                        // instead of being passed to onResponse.
                        if (result == null) {
                            throw new JsonParseException("empty body");
                        }
                    }
                    sendSuccessCallback(result, callback);
                } catch (IOException | JsonParseException e) {
                    sendFailedCallback(request, e, callback);
                }
            }
        });
    }

    private void sendFailedCallback(final Request request, final Exception e, final ResultCallback<?> callback) {
        // onError and onAfter run in one posted task, so onAfter follows immediately on the UI
        // thread.
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
                callback.onAfter();
            }
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void sendSuccessCallback(final Object result, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
                callback.onAfter();
            }
        });
    }

    /**
     * 异步加载网络图片，失败或地址为空时显示errorResId
     */
    public class DisplayImageDelegate {
        /**
         * An empty or malformed URL shows errorResId at once without a request; the tag lets
         * cancelTag drop the load.
         */
        public void displayImage(final ImageView view, String url, final int errorResId, Object tag) {
            if (TextUtils.isEmpty(url)) {
                view.setImageResource(errorResId);
                return;
            }
            Request request;
            try {
                // Request.Builder.url throws IllegalArgumentException for a URL it can't parse.
                request = new Request.Builder().url(url).tag(tag).build();
            } catch (IllegalArgumentException e) {
                view.setImageResource(errorResId);
                return;
            }
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    setImage(view, null, errorResId);
                }

                @Override
                public void onResponse(Response response) {
                    Bitmap bitmap = null;
                    InputStream is = null;
                    try {
                        is = response.body().byteStream();
                        // Decodes on OkHttp's thread; decodeStream returns null for data it can't
                        // decode, which then shows errorResId.
                        bitmap = BitmapFactory.decodeStream(is);
                    } catch (IOException e) {
                        bitmap = null;
                    } finally {
                        // Closing the stream releases the response; a failure to close is ignored.
                        try {
                            if (is != null) is.close();
                        } catch (IOException e) {
                        }
                    }
                    setImage(view, bitmap, errorResId);
                }
            });
        }

        private void setImage(final ImageView view, final Bitmap bitmap, final int errorResId) {
            // Views must only be touched on the UI thread, hence the post.
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    if (bitmap != null) {
                        view.setImageBitmap(bitmap);
                    } else {
                        view.setImageResource(errorResId);
                    }
                }
            });
        }
    }

    /**
     * 上传文件：multipart表单，文件放在fileKey下，另带params字段
     */
    public class UploadDelegate {
        public void postAsyn(String url, String fileKey, File file, Param[] params, ResultCallback<?> callback, Object tag) {
            MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
            if (params != null) {
                for (Param param : params) {
                    builder.addFormDataPart(param.key, param.value);
                }
            }
            // The MIME type is guessed from the file name's extension, e.g. a.jpg gives
            // image/jpeg; an unknown extension falls back to application/octet-stream.
            String mime = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
            if (mime == null) {
                mime = "application/octet-stream";
            }
            builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse(mime), file));
            // Goes through the same callback sequence as postAsyn, with the tag attached for
            // cancelTag.
            deliverResult(callback, new Request.Builder().url(url).post(builder.build()).tag(tag).build());
        }
    }

    public static class Param {
        /**
         * Package-private fields that buildFormBody and UploadDelegate read as the name and value
         * of one form field.
         */
        String key;
        String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * 结果类型T取自子类声明的泛型父类，如 new ResultCallback<LoginInfo>(){..}、new ZenvetiaResult<String>(this){..}；
     * String得到原始内容，其它类型用gson解析
     */
    public static abstract class ResultCallback<T> {
        Type mType;

        public ResultCallback() {
            // getClass() is the runtime subclass, so the type comes from the anonymous class that
            // binds T, e.g. new ResultCallback<LoginInfo>(){...} gives LoginInfo.
            mType = getSuperclassTypeParameter(getClass());
        }

        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            // A subclass whose direct superclass isn't parameterized has no type to read and fails
            // here at construction. This covers a raw ResultCallback and any class one level below
            // the one that binds T.
            if (!(superclass instanceof ParameterizedType)) {
                throw new RuntimeException("Missing type parameter.");
            }
            // Only the first type argument of that superclass is used.
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }

        public void onBefore(Request request) {
        }

        public void onAfter() {
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
