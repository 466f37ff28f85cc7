// Stand-in for the Umeng social SDK's WeChat callback screen (not served here).
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    /** The SDK hands the WeChat reply on and closes; with no SDK there is nothing to hand on. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
