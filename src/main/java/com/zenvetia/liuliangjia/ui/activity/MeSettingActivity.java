/*
 * Settings screen that shows the installed version name and opens the guide, feedback and about
 * screens. The update row runs jianche, which asks the server for the latest package, stores its
 * url and upgrade notes in fields, and compares its serial with getVersion. A mismatch opens
 * initsuredown's prompt. Confirming runs showDialog, which starts Download on a worker thread, and
 * down_file then streams the package to storage while updating mDialog. The file is installed only
 * if isDownload is still set and the signature check passes. The fields newversionurl, tempdata,
 * mDialog and isDownload carry state between these steps, so they must be set in this order.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.base.DownProgressDialog;
import com.zenvetia.liuliangjia.bean.VersionInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class MeSettingActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.tv_versionid_set)
	TextView tvVersionidSet;
	@Bind(R.id.line_newversion_set)
	LinearLayout lineNewversionSet;
	@Bind(R.id.line_userguide_set)
	LinearLayout lineUserguideSet;
	@Bind(R.id.line_feedback_set)
	LinearLayout lineFeedbackSet;
	@Bind(R.id.line_aboutme_set)
	LinearLayout lineAboutmeSet;
	@Bind(R.id.iv_baseleft)
	ImageView ivBaseleft;
	@Bind(R.id.tv_basetitle)
	TextView tvBasetitle;
	@Bind(R.id.tv_baseright)
	TextView tvBaseright;
	/**
	 * Created once in initView and reused each time an upgrade prompt is shown.
	 */
	AlertDialog alertDialog;
	TextView ensure;
	TextView cancel;
	DownProgressDialog mDialog;
	/**
	 * Holds the upgrade notes after jianche puts each ';'-separated item on its own line;
	 * initsuredown displays it.
	 */
	StringBuffer tempdata;
	/**
	 * Default download address; jianche overwrites it with the server's url before any download
	 * starts.
	 */
	String  newversionurl="https://downloads.example/update.apk";//新版本下载地址
	/**
	 * Kept as a Double so the progress ratio in down_file is computed without integer division.
	 */
	Double fileSize;// 文件总的大小
	/**
	 * Set to true by showDialog and to false by the dialog's cancel listener; down_file checks it
	 * after each chunk and before installing.
	 */
	Boolean isDownload=true;//下载是否继续
	String fileEx, fileNa,filename;
	
	Double downLoadFileSize;//下载文件大小
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mesetting);
		ButterKnife.bind(this);
		initView();
		initData();
	}

	private void initData() {
		
	}

	private void initView() {
		initClick();
		initHead();
		 alertDialog=new AlertDialog.Builder(this).create();
	}

	private void initHead() {
		tvBasetitle.setText("设置");
		
		tvVersionidSet.setText(getVersion());
		tvBaseright.setVisibility(View.INVISIBLE);
	}
	/**
	 * @return 当前应用的版本名称
	 */
	public String getVersion() {
		// Fallback returned when the package lookup throws; appending "" turns a null versionName
		// into the text "null".
		String version = "1.0.0";
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			version = info.versionName + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}
	/**
	 * 点击事件
	 */
	private void initClick() {
		ivBaseleft.setOnClickListener(this);
		lineNewversionSet.setOnClickListener(this);
		lineUserguideSet.setOnClickListener(this);
		lineFeedbackSet.setOnClickListener(this);
		lineAboutmeSet.setOnClickListener(this);
		
		
	}
	/**
	 * 下载进度dialog
	 */
	private void showDialog(){
		  // A new progress dialog is built for every download, and isDownload is reset so an
		  // earlier cancel does not stop this one.
		  mDialog=new DownProgressDialog(MeSettingActivity.this);	
		
	      isDownload=true;//初始化是否下载
  		 mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				isDownload=false;
			}
		});
  	 	mDialog.show();
        // The maximum is 100 * 1024 * 1024, matching down_file, which sets the progress to a
        // percentage times 1024 * 1024; for example, 50% gives 52,428,800, which is half the
        // maximum.
        mDialog.setMax(1024*1024*100);
        mDialog.setProgress(0);
        mDialog.setCancelable(false);
        Download();//下载
  		
	}

	public void Download() {
		// The network read and file write run off the main thread because Android refuses network
		// access on the UI thread.
		new Thread() {
			public void run() {
				if (isDownload) {
					try {
						Log.i("pppppp", "Download");
						down_file(newversionurl, "/sdcard/");
					
					} catch (IOException e) {
						e.printStackTrace();
						// Dialog and toast calls are posted back to the UI thread because this
						// catch block runs on the worker thread.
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
					stop();
				}
			}
		}.start();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_baseleft:
			finish();
			break;
		// Starts the server version check; the prompt appears only from its asynchronous callback.
		case R.id.line_newversion_set:
			jianche();
			break;

		case R.id.line_userguide_set:
			 startActivity(new Intent(getApplicationContext(),MakeMoneyActivity.class));
			 break;
		case R.id.line_feedback_set:
			startActivity(new Intent(getApplicationContext(),FeedBackActivity.class));
			break;
		case R.id.line_aboutme_set:
			Intent aboutme_intent=new Intent(this, AboutUsActivity.class);
			startActivity(aboutme_intent);
			break;

		default:
			break;
		}
	}
/**
 * 检查服务器上最新的包
 */
	public void jianche() {
		
		// Asynchronous POST to the main url with cln/mod/type parameters; the reply is parsed into
		// VersionInfo and handled in the callbacks.
		OkHttpClientManager.postAsyn(UrlUtil.mainUrl,
				
				new OkHttpClientManager.Param[] { new OkHttpClientManager.Param("cln", "commonServer"),
						new OkHttpClientManager.Param("mod", "softwareInfo"),
						new OkHttpClientManager.Param("type", "2") },
				new OkHttpClientManager.ResultCallback<VersionInfo>() {
					@Override
					public void onError(Request request, Exception e) {
						ToastUtil.showToast("请求失败");
						Log.i("error2", e.toString());
					}

					@Override
					public void onResponse(VersionInfo response) {
						Log.i("ok2", response.toString());
						if (response.getCode() == 200) {

							// A reply without data or without a serial is treated as meaning no
							// newer version exists.
							if (response.getData() != null
									&& response.getData().getSerial() != null) {
								String s = response.getData().getSerial();
								newversionurl=response.getData().getUrl();
								tempdata=new StringBuffer(response.getData().getUpgradeContent());
								// Each ';'-separated item is followed by a newline; for example,
								// "a;b" becomes "a\nb\n".
								String[] mytemp1=tempdata.toString().split(";");
								StringBuffer temp=new StringBuffer();

								for(int i=0;i<mytemp1.length;i++){
									temp.append(mytemp1[i]+"\n");
								}
								tempdata=temp;
								Log.i(((MyApplication) getApplication())
										.getUserVersion() + "88888", s);
								Log.i(getVersion() + "88888", s);
								// An exact string match with the installed version name is the
								// only case treated as up to date; any other serial, older or
								// newer, opens the prompt.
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
				});
	}
/**
 * 小窗口提醒对话框
 */
	private void initsuredown() {
		// Showing first lets the AlertDialog build its own window content, which the inflated
		// custom layout then replaces; the listeners are set again on every call.
		alertDialog.show();
		View view1=getLayoutInflater().inflate(R.layout.versionupgrade,null);
		alertDialog.getWindow().setContentView(view1);
		ensure=(TextView)view1.findViewById(R.id.queding_version);
		cancel=(TextView)view1.findViewById(R.id.quxiao_version);
		TextView data=(TextView)view1.findViewById(R.id.update_version);
		data.setText(tempdata);
		
		ensure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The download starts before the prompt closes; the prompt is only dismissed,
				// never cancelled, so isDownload is not touched here.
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
 * 下载文件
 * @param url
 * @param path
 * @throws IOException
 */
	public void down_file(String url, String path) throws IOException {
		Log.i("pppppp", "begin_downfile");

		// 先获取文件名
		filename = "mifi30app314.apk";

		// 开始连接
		URL myURL = new URL(url);
		// The connection is opened on the calling thread, so callers must run this off the UI
		// thread, as Download does.
		URLConnection conn = myURL.openConnection();
		conn.connect();
		InputStream is = conn.getInputStream();
		// 文件的大小
		
		fileSize = conn.getContentLength() * 1.0;

		if (fileSize <= 0)
			fileSize = Double.POSITIVE_INFINITY;// 无法获知文件大小时进度停在0
		if (is == null)
			throw new RuntimeException("stream is null");
		// 把资源文件加入到文件里面
		FileOutputStream fos = new FileOutputStream(path + filename);
		// 把数据存入路径+文件名
		byte buf[] = new byte[1024];
		downLoadFileSize = 0.0;
		// Reads up to 1024 bytes per pass and stops at end of stream (-1), or after a chunk once
		// isDownload has been cleared.
		do {
			// 循环读取
			int numread = is.read(buf);
			if (numread == -1) {
				break;
			}
			fos.write(buf, 0, numread);
			downLoadFileSize += numread;

			// For example, 512,000 bytes of 1,024,000 gives 0.5 * 100 = 50, and the dialog is set
			// to 50 * 1048576.
			int pingping = (int) (downLoadFileSize / fileSize * 100);
			Log.i("ppppppppppppppppppppp",  ""+downLoadFileSize/fileSize);

			mDialog.setProgress(pingping*1024*1024);
		} while (isDownload);
			   mDialog.dismiss();
		// A cancelled download is neither installed nor deleted; a finished one is installed only
		// if MainActivity.isSignedLikeThisApp accepts it, and is deleted otherwise.
		if  (isDownload){
			 File file=new File(path + filename);
			 if (MainActivity.isSignedLikeThisApp(this, file)) {
				 openFile(file);
			 } else {
				 Log.e("tag", "downloaded package does not match this app's package name and signature");
				 file.delete();
			 }
		}
				

		// The streams are closed after the install attempt; an error while closing is only logged.
		try
		{
			fos.close();
			if (is != null)
				is.close();
		}
		catch (Exception ex)
		{
			Log.e("tag", "error: " + ex.getMessage(), ex);
		}
	}
	private void openFile(File file) {
		Log.e("OpenFileppppppppp", file.getName());

		// An ACTION_VIEW intent with the APK mime type hands the file to the system installer; the
		// NEW_TASK flag starts it as its own task.
		Intent intent = new Intent();

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		intent.setAction(Intent.ACTION_VIEW);

		String type = "application/vnd.android.package-archive";

		intent.setDataAndType(Uri.fromFile(file), type);

		startActivity(intent);

	}


}
