/*
 * Lists the current user's apprentices. onCreate binds the views, sets up the header, and attaches
 * an empty ApprenticeAdapter before any data arrives. initData then posts a myApprentice request
 * with the user id from MyApplication. The ZenvetiaResult callback fills the adapter on code 200,
 * shows the empty placeholder when no entries come back, and on code 124 calls quiteForId. The
 * left header image finishes the screen.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.base.ZenvetiaResult;
import com.zenvetia.liuliangjia.bean.ApprenticeInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.adapter.ApprenticeAdapter;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

public class MyApprenticeActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.iv_baseleft)
	ImageView ivBaseleft;
	@Bind(R.id.tv_basetitle)
	TextView tvBasetitle;
	@Bind(R.id.tv_baseright)
	TextView tvBaseright;
	@Bind(R.id.listview_myapprentice)
	ListView listviewMyapprentice;
	private ApprenticeAdapter adpater;
	@Bind(R.id.foot_line_myapprentice)
	View footLineMyapprentice;
	String id;
	@Bind(R.id.head_line_myapprentice)
	View headLineMyapprentice;
	@Bind(R.id.nodata_myapprentice)
	LinearLayout nodataMyapprentice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_apprentice);
		ButterKnife.bind(this);
		initView();
		initData();
	}

	private void initView() {
		tvBasetitle.setText("我的徒弟");
		ivBaseleft.setOnClickListener(this);
		tvBaseright.setVisibility(View.INVISIBLE);

	}

	private void initData() {

		// The adapter starts with a null list so the ListView has an adapter at once; newList
		// replaces that list when the response arrives.
		adpater = new ApprenticeAdapter(null);
		listviewMyapprentice.setAdapter(adpater);

		// Stored in the field, although the request below reads getUserId_2 again; joining with ""
		// sends a null id as the text "null".
		id = ((MyApplication) getApplication()).getUserId_2();
		OkHttpClientManager.postAsyn(UrlUtil.mainUrl,

				new OkHttpClientManager.Param[] { new OkHttpClientManager.Param("cln", "userServer"),
						new OkHttpClientManager.Param("mod", "myApprentice"),
						new OkHttpClientManager.Param("userId", ""+((MyApplication) getApplication()).getUserId_2()) },

				new ZenvetiaResult<ApprenticeInfo>(this) {

					@Override
					public void onError(Request request, Exception e) {
						ToastUtil.showToast("请求失败");
						Log.i("error2333", e.toString());
					}

					@Override
					public void onResponse(ApprenticeInfo response) {
						Log.i("ok99999", response.toString());
						// Only 200 fills the list; 124 is handled separately and any other code
						// just shows a toast with the server message.
						if (response.getCode() == 200) {
							Log.i("走了这条", response.toString());
							adpater.newList(response.getData());
							adpater.notifyDataSetChanged();
							// A null list or an empty one shows the placeholder and hides the
							// divider lines; nothing here restores them, because the request runs
							// once per screen.
							if(response.getData()==null||response.getData().size()<1){
								nodataMyapprentice.setVisibility(View.VISIBLE);
								footLineMyapprentice.setVisibility(View.GONE);
								headLineMyapprentice.setVisibility(View.GONE);
							}

						} else if (response.getCode() == 124) {
							ToastUtil.showToast("请求失败124"+response.getMessage());
							Log.i("获取验证码请求失败", response.toString());
							// Code 124 leads to quiteForId after the toast.
							quiteForId();
						} else {
							ToastUtil.showToast("加载失败"+response.getMessage());
						}

					}
				});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_my_apprentice, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// The settings menu item is consumed without doing anything; other items go to the default
		// handling.
		if (itemId == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_baseleft:
			finish();
			break;

		default:
			break;
		}
	}
}
