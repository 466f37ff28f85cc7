/*
 * About screen: sets the shared title bar, hides its right slot, makes the back icon finish, then
 * shows the app name and the installed version name read from PackageManager.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;

/**
 * 关于我们：应用名称和版本号。
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.tv_basetitle)).setText("关于我们");
        // INVISIBLE keeps the slot's space in the title bar, whereas the other screens use GONE.
        findViewById(R.id.tv_baseright).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_baseleft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_name_about)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_version_about)).setText("版本号：" + getVersion());
    }

    /** 当前应用的版本名称 */
    public String getVersion() {
        // Shown when the package lookup throws.
        String version = "1.0.0";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Adding "" makes a null versionName show as the text "null" rather than failing.
            version = info.versionName + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
