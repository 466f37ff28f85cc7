/*
 * Shows the user agreement in a WebView. onCreate binds the views, and init sets the title, hides
 * the right text, loads UrlUtil.userProtocolUrl and lets the back icon finish the screen through
 * onClick. onDestroy tears the WebView down.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.utils.UrlUtil;

//用户协议界面
public class UserProtocolActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;  @Bind(R.id.webview_userpro)
    WebView webviewUserpro;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvBasetitle.setText("用户协议");
        tvBaseright.setVisibility(View.GONE);
        webviewUserpro.loadUrl(UrlUtil.userProtocolUrl);
        ivBaseleft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_baseleft:
                this.finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
            // Child views are removed and the WebView destroyed, then the field is nulled so a
            // later check sees nothing left to tear down.
            if (webviewUserpro != null) {
                webviewUserpro.removeAllViews();
                webviewUserpro.destroy();
                webviewUserpro = null;
            }
    }
}
