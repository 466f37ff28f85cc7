/*
 * Adds nothing to Umeng's WXCallbackActivity and inherits all of its behavior unchanged.
 */
package com.zenvetia.liuliangjia.ui.activity;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
