/*
 * Shows a web page from UrlUtil.makeMoneyUrl inside a WebView and keeps link navigation in that
 * view. The back image and the hardware back key both step back through the WebView's page history
 * first, and only leave the screen when there is no earlier page. onDestroy releases the WebView
 * once the activity goes away.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.utils.UrlUtil;

public class MakeMoneyActivity extends Activity implements View.OnClickListener {
	private WebView wv_startegy;
	private ImageView iv_startegy_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startegy);
		init();
	}

	private void init() {
		((TextView)findViewById(R.id.tv_homewifi_ssid)).setText("用户指南");
		wv_startegy = (WebView) findViewById(R.id.wv_startegy);
		iv_startegy_back = (ImageView) findViewById(R.id.iv_startegy_back);
		wv_startegy.loadUrl(UrlUtil.makeMoneyUrl);
		// Loading the url in the same view and returning true keeps clicked links inside this
		// WebView instead of handing them to another app.
		wv_startegy.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		iv_startegy_back.setOnClickListener(this);
		new Thread() {
			public void run() {
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回事件
		case R.id.iv_startegy_back:
			// Goes back one page while history exists, so the activity only finishes from the
			// first page loaded.
			if (wv_startegy.canGoBack()) {
				wv_startegy.goBack();  
			} else{
				finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is consumed, and only when there is page history, so a
		// held key does not skip several pages at once; every other key goes to the default
		// handling.
		if ((wv_startegy.canGoBack()) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			wv_startegy.goBack();   
			return true;  
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the field after destroy means the null check stops a second teardown of the
		// same WebView.
		if (wv_startegy != null) {
			wv_startegy.removeAllViews();
			wv_startegy.destroy();
			wv_startegy = null;
		}
	}
}
