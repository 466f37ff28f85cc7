/*
 * Main screen with a four-page ViewPager kept in step with a bottom RadioGroup, a two-press back
 * exit and an update check. onStart runs jianche once while MyApplication holds no user version
 * value; it asks the server for the latest release, formats its notes and, if the serial differs
 * from this app's versionName, shows a confirm dialog. Confirming opens a progress dialog and
 * starts a thread that streams the package to storage in 1 KB chunks, and the file goes to the
 * installer only if its package name and signatures match the installed app. The isDownload flag,
 * shared by the UI and the download thread, stops the loop when false.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.DownProgressDialog;
import com.zenvetia.liuliangjia.bean.VersionInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.adapter.MainAdapter;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {

    private ActionBar actionBar;
    private long mExitTime;
    private ViewPager vp_base_viewpager;
    private RadioGroup rg_content_group;
    private TranslateAnimation animation;
    /**
     * Download address of the update; jianche replaces it with the url from the server response
     * before any download can start.
     */
    String newversionurl = "https://www.appdownload.example/update.apk";
    /**
     * Upgrade notes, one per line after jianche reformats them, shown in the confirm dialog.
     */
    StringBuffer tempdata;
    TextView ensure;
    TextView cancel;
    AlertDialog alertDialog;
    Double fileSize;                    //文件的总大小
    Double downLoadFileSize;            //文件已经下载部分的大小
    String fileEx, fileNa;
    DownProgressDialog mDialog;
    /**
     * Read by the download thread after each chunk and set false by the progress dialog's cancel
     * listener; false stops the loop and skips the install.
     */
    Boolean isDownload = true;
    String filename;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        initViewPager();
        initRadioButton();
        initActionBar();
    }


    /**
     * 初始化控件
     */
    private void initView() {
        vp_base_viewpager = (ViewPager) findViewById(R.id.vp_base_viewpager);
        rg_content_group = (RadioGroup) findViewById(R.id.rg_content_group);
        // Checking the first tab before the listener exists sets the starting state without moving
        // the pager.
        rg_content_group.check(R.id.rb_bottom_net);
        actionBar = getSupportActionBar();
        actionBar.hide();
        // This single dialog instance is reused by every update prompt.
        alertDialog = new AlertDialog.Builder(this).create();


    }


    private void initActionBar() {
        //Actionbar初始化
        actionBar.setTitle(getString(R.string.app_name));
    }


    /**
     * 初始化VIewPager
     */
    private void initViewPager() {
        // A limit of 3 keeps all four pages alive at once, the current one plus up to three
        // neighbours.
        vp_base_viewpager.setOffscreenPageLimit(3);
        vp_base_viewpager.setAdapter(new MainAdapter(getSupportFragmentManager()));
    }


    /**
     * RadioButton绑定ViewPager
     */
    private void initRadioButton() {
        // Radio buttons and pager update each other; smoothScroll false jumps straight to the
        // page, and the check call in onPageSelected fires this listener again, which only
        // re-selects the page already shown.
        rg_content_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb_bottom_net:
                        vp_base_viewpager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_bottom_liuliang:
                        vp_base_viewpager.setCurrentItem(1, false);
                        break;
                    case R.id.rb_bottom_follow:
                        vp_base_viewpager.setCurrentItem(2, false);
                        break;
                    case R.id.rb_bottom_me:
                        vp_base_viewpager.setCurrentItem(3, false);
                        break;
                    default:
                        break;
                }
            }
        });

        vp_base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rg_content_group.check(R.id.rb_bottom_net);
                        break;
                    case 1:
                        rg_content_group.check(R.id.rb_bottom_liuliang);
                        break;
                    case 2:
                        rg_content_group.check(R.id.rb_bottom_follow);
                        break;
                    case 3:
                        rg_content_group.check(R.id.rb_bottom_me);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press more than 2000 ms after the last recorded one only warns and records
            // the time; e.g. presses at 0 and 1500 ms exit, at 0 and 2500 ms the second just warns
            // again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.showToast("再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is consumed either way, so the default back handling never runs for it here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page and session tracking use the same name in onResume and onPause so the Umeng start
        // and end calls pair up.
        MobclickAgent.onPageStart("SplashScreen");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreen");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The user version doubles as a once-only flag: when null or empty it is set to "ping"
        // before checking, so later onStart calls skip the request while that value stays.
        if (((MyApplication) getApplication()).getUserVersion() != null && !((MyApplication) getApplication()).getUserVersion().equals("")) {
            Log.i("已登录", "" + ((MyApplication) getApplication()).getUserVersion());
        } else {
            ((MyApplication) getApplication()).setUserVersion("ping");
            jianche();
        }
    }

    /**
     * 检测是否更新
     */
    public void jianche() {
        // Posts cln=commonServer, mod=softwareInfo and type=2 to the main endpoint and parses the
        // reply as VersionInfo.
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("cln", "commonServer"),
                        new OkHttpClientManager.Param("mod", "softwareInfo"),
                        new OkHttpClientManager.Param("type", "2")
                }, new OkHttpClientManager.ResultCallback<VersionInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.showToast("请求失败");
                        Log.i("error2", e.toString());
                    }

                    @Override
                    public void onResponse(VersionInfo response) {
                        Log.i("ok2", response.toString());
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().getSerial() != null) {
                                String s = response.getData().getSerial();
                                newversionurl = response.getData().getUrl();
                                tempdata = new StringBuffer(response.getData().getUpgradeContent());
                                // Notes are split on semicolons and rejoined with a newline after
                                // each part, e.g. "fix;speed" becomes two lines, each ending in a
                                // newline.
                                String[] mytemp1 = tempdata.toString().split(";");
                                StringBuffer temp = new StringBuffer();
                                for (int i = 0; i < mytemp1.length; i += 1) {
                                    temp.append(mytemp1[i] + "\n");
                                }
                                tempdata = temp;
                                Log.i(((MyApplication) getApplication()).getUserVersion() + "88888", s);
                                Log.i(getVersion() + "88888", s);
                                // Plain string equality with versionName: any different serial,
                                // higher or lower, leads to the upgrade prompt.
                                if (s.equals(getVersion())) {
                                    ToastUtil.showToast("已经是最新版本");
                                } else {
                                    initsuredown();
                                }
                            } else {
                                ToastUtil.showToast("已经是最新版本");
                            }
                        } else {
                            ToastUtil.showToast("不是200" + response.getCode());
                        }
                    }
                }
        );
    }

    private void initsuredown() {
        // show runs before the window content is set so the dialog's own layout setup does not
        // replace the inflated view.
        alertDialog.show();
        View v = getLayoutInflater().inflate(R.layout.versionupgrade, null);
        alertDialog.getWindow().setContentView(v);
        ensure = (TextView) v.findViewById(R.id.queding_version);
        cancel = (TextView) v.findViewById(R.id.quxiao_version);
        TextView data = (TextView) v.findViewById(R.id.update_version);
        data.setText(tempdata);
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the download with its progress dialog, then closes this prompt.
                showDialog();
                alertDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Runs on the worker thread from Download; writes to path plus a fixed file name, reports
     * progress after each read, then dismisses the dialog, closes both streams and verifies the
     * package before opening it.
     */
    public void down_file(String url, String path) throws IOException {
        Log.i("pppppp", "begin_downfile");
        filename = "mifi30app314.apk";
        URL myURL = new URL(url);
        URLConnection conn = myURL.openConnection();
        conn.connect();
        InputStream is = conn.getInputStream();
        this.fileSize = conn.getContentLength() * 1.00;//根据响应获取文件大小
        if (this.fileSize <= 0) this.fileSize = Double.POSITIVE_INFINITY;//无法获知文件大小时进度停在0
        if (is == null) throw new RuntimeException("stream is null");
        FileOutputStream fos = new FileOutputStream(path + filename);
        //把数据存入路径+文件名
        byte buf[] = new byte[1024];
        downLoadFileSize = 0.00;
        do {
            //循环读取
            int numread = is.read(buf);
            if (numread == -1) {
                break;
            }
            fos.write(buf, 0, numread);
            downLoadFileSize += numread;
            // Progress is a whole percent scaled by 1024*1024 to fit the max set in showDialog;
            // e.g. 512 KB of 1 MB gives 50, sent as 52428800 out of 104857600.
            int pingping = (int) (downLoadFileSize / fileSize * 100);
            Log.i("ppppppppppppppppppppp", "" + downLoadFileSize / fileSize);
            mDialog.setProgress(pingping * 1024 * 1024);
        } while (isDownload);
        mDialog.dismiss();

        try {
            fos.close();
            is.close();
        } catch (Exception ex) {
            Log.e("tag", "error: " + ex.getMessage(), ex);
        }

        if (isDownload) {
            File file = new File(path + filename);
            // The install step runs only if the package passes the name and signature check;
            // otherwise the file is deleted.
            if (isSignedLikeThisApp(this, file)) {
                openFile(file);
            } else {
                Log.e("tag", "downloaded package does not match this app's package name and signature");
                file.delete();
            }
        }

    }

    /** Also used by MeSettingActivity, which downloads the same update. */
    static boolean isSignedLikeThisApp(Context context, File file) {
        // Returns true only when the archive parses, carries at least one signature, names this
        // app's package and has a signature array equal element by element, in order, to the
        // installed one; any exception gives false.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo archive = manager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            Log.e("tag", "error: " + e.getMessage(), e);
            return false;
        }
    }


    private void openFile(File file) {
        Log.e("OpenFileppppppppp", file.getName());
        Intent intent = new Intent();
        // The new-task flag plus ACTION_VIEW with the package-archive MIME type hands the file Uri
        // to the system handler for package archives.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private void showDialog() {
        mDialog = new DownProgressDialog(MainActivity.this);
        isDownload = true;
        // Cancelling the dialog clears isDownload, which both the read loop and the install step
        // in down_file check.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isDownload = false;
            }
        });

        mDialog.show();
        // A max of 100*1024*1024 matches the scaling in down_file, so the bar is full at 100
        // percent.
        mDialog.setMax(1024 * 1024 * 100);
        mDialog.setProgress(0);
        // With cancelable false the back key and outside taps do not dismiss it, so isDownload
        // turns false only if cancel is called on the dialog directly.
        mDialog.setCancelable(false);
        Download();
    }


    public void Download() {
        // Network work runs off the UI thread; isDownload is checked once before starting, and an
        // IOException dismisses the dialog and shows a failure toast back on the UI thread.
        Thread t1 = new Thread() {
            @Override
            public void run() {
                if (isDownload) {
                    try {
                        Log.i("pppppp", "Download");
                        down_file(newversionurl, "/sdcard/");
                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mDialog.dismiss();
                                ToastUtil.showToast("下载失败");
                            }
                        });
                    }
                } else {
                    Log.i("ppppppppp", "run");
                    this.stop();
                }
            }
        };
        t1.start();
    }


    /**
     * @return 版本号
     */
    public String getVersion() {
        // Returns the installed versionName, or "1.0.0" if the package lookup throws; a null
        // versionName comes back as the text "null" through the string concatenation.
        try {
            String appVersion;
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            appVersion = info.versionName; // 版本名
            return ("" + appVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }

    /**
     * Clears the saved password and user id in "mydb" but keeps the phone, so LoginActivity's
     * initHead still prefills the number; also empties the user id in MyApplication and opens
     * NoPasswordLoginActivity.
     */
    public void quiteForId() {
        SharedPreferences shared = getSharedPreferences("mydb", MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("password", "");
        editor.putString("myid", "");
        editor.commit();
        ((MyApplication) getApplication()).setUserId("");
        startActivity(new Intent(this, NoPasswordLoginActivity.class));
    }
}
