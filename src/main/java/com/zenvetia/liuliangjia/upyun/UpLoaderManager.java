/*
 * Builds a base64 form-upload policy naming the bucket, the save path and an expiry 600 s after
 * construction. It signs that policy as the lowercase hex MD5 of the policy, an ampersand and the
 * form secret. The policy is fixed per instance, so getSignature always signs the same text.
 */
package com.zenvetia.liuliangjia.upyun;

import android.content.Context;
import android.util.Base64;

import com.zenvetia.liuliangjia.utils.Codec;

/**
 * 又拍云表单上传的policy和signature
 */
public class UpLoaderManager {
    private static final String BUCKET = "examplebucket";
    private static final String FORM_API_SECRET = "exampleformsecret";
    private static final String DEFAULT_SAVE_KEY = "/uploads/{random32}{.suffix}";
    private static final long EXPIRATION = 600;//秒
    private Context mContext;
    private String policy;

    /**
     * saveKey为null时用默认的保存路径
     */
    public UpLoaderManager(Context context, String saveKey) {
        mContext = context;
        if (saveKey == null) {
            saveKey = DEFAULT_SAVE_KEY;
        }
        long expiration = System.currentTimeMillis() / 1000 + EXPIRATION;
        String json = "{\"bucket\":\"" + BUCKET + "\",\"save-key\":\"" + saveKey + "\",\"expiration\":" + expiration + "}";
        // NO_WRAP keeps the base64 on one line, with no trailing newline inside the signed text.
        policy = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return Codec.hexMD5(policy + "&" + FORM_API_SECRET);
    }
}
