/*
 * Shows a full-width password dialog for a scanned network. The eye icon switches the field
 * between masked and plain text. Confirm requires a non-empty password, passes it and the scan
 * result to LinkWifi, connects to the network id it returns, closes the dialog and then calls
 * onNetWorkConnect. Cancel only closes the dialog.
 */
package com.zenvetia.liuliangjia.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.utils.LinkWifi;
import com.zenvetia.liuliangjia.utils.ToastUtil;

/**
 * Asks the password of a secured network, connects with it and tells the listener.
 */
public class WifiConnDialog extends Dialog {

    /**
     * Kept so that a LinkWifi can be built on each confirm.
     */
    private Context context;
    private ScanResult scanResult;
    private OnNetworkChangeListener onNetworkChangeListener;
    private EditText et_pwd;
    /**
     * Starts true, so the first tap on the eye shows the password in plain text.
     */
    private boolean isHidden = true;

    public WifiConnDialog(Context context, int theme, ScanResult scanResult,
                          OnNetworkChangeListener onNetworkChangeListener) {
        super(context, theme);
        this.context = context;
        this.scanResult = scanResult;
        this.onNetworkChangeListener = onNetworkChangeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wificonn_dialog_input);
        // Stretches the window to the screen width; the height follows the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tv_ssid = (TextView) findViewById(R.id.dialog_wificonn_inssid);
        TextView bt_queding = (TextView) findViewById(R.id.dialog_bt_inqueding);
        TextView bt_quxiao = (TextView) findViewById(R.id.dialog_bt_inquxiao);
        ImageView iv_look = (ImageView) findViewById(R.id.dialog_iv_look);
        et_pwd = (EditText) findViewById(R.id.dialog_et_inpwd);
        tv_ssid.setText(scanResult.SSID);

        // 显示/隐藏密码
        iv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHidden) {
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isHidden = !isHidden;
                CharSequence text = et_pwd.getText();
                if (text instanceof Spannable) {
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    Selection.setSelection((Spannable) text, text.length());
                }
            }
        });
        bt_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = et_pwd.getText().toString();
                // Any non-empty password goes through; its length and format are not checked here.
                if (pwd.length() >= 1) {
                    LinkWifi linkWifi = new LinkWifi(context);
                    int netID = linkWifi.CreateWifiInfo2(scanResult, pwd);
                    linkWifi.ConnectToNetID(netID);
                    dismiss();
                    // The listener is called after dismiss and must not be null.
                    onNetworkChangeListener.onNetWorkConnect();
                } else {
                    // An empty password keeps the dialog open and only shows a toast.
                    ToastUtil.showToast("请输入连接密码");
                }
            }
        });
        bt_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the dialog without calling the listener.
                dismiss();
            }
        });
    }
}
