/*
 * Shows and edits the signed-in user's profile: nickname, sex, birthday, city, ID card,
 * introduction and head picture. onStart fetches the profile from the server and fills the bound
 * views. onClick sends each row to one of four places: a child screen started for a result, the
 * sex dialog, a wheel date popup, or the photo source popup. Text screens return their value in
 * the "data" extra, and onActivityResult only displays it. Sex, birthday and picture go through
 * updateUserInfo, which posts the change and, on success, shows the value parked in tempitem,
 * tempBrith or mytempUrl.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.joooonho.SelectableRoundedImageView;
import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.PersonInfo;
import com.zenvetia.liuliangjia.bean.UpdataPersonInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.wheel.NumericWheelAdapter;
import com.zenvetia.liuliangjia.ui.wheel.OnWheelScrollListener;
import com.zenvetia.liuliangjia.ui.wheel.WheelView;
import com.zenvetia.liuliangjia.base.ZenvetiaResult;
import com.zenvetia.liuliangjia.upyun.UpLoaderManager;
import com.zenvetia.liuliangjia.utils.FileUtils;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.PramUtil;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UIUtils;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activty_个人资料界面
 */
public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These rows and tv_sex are found by hand in findView rather than by the binder, so they exist
     * only after initView has run.
     */
    private LinearLayout line_nickname, line_sex, line_brithday;
    private AlertDialog.Builder builder;
    private AlertDialog alert;
    private TextView tv_sex;
    @Bind(R.id.line_quit_personinfo)
    LinearLayout lineQuitPersoninfo;
    //头像
    @Bind(R.id.line_head_personinfo)
    LinearLayout lineHeadPersoninfo;//头像
    @Bind(R.id.im_head_personinfo)
    SelectableRoundedImageView imHeadPersoninfo;//头像
    @Bind(R.id.tv_idcard_personinfo)
    TextView tvIdcardPersoninfo;
    @Bind(R.id.tv_brithday_personinfo)
    TextView tvBrithdayPersoninfo;
    @Bind(R.id.tv_city_personinfo)
    TextView tvCityPersoninfo;
    @Bind(R.id.tv_brif_personinfo)
    TextView tvBrifPersoninfo;
    @Bind(R.id.tv_nickname_personinfo)
    TextView tvNicknamePersoninfo;
    @Bind(R.id.line_city_personinfo)
    LinearLayout lineCityPersoninfo;
    @Bind(R.id.line_brief_personinfo)
    LinearLayout lineBriefPersoninfo;
    @Bind(R.id.line_idcard_personinfo)
    LinearLayout lineIdcardPersoninfo;
    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    /**
     * Rebuilt on each tap of the head row by showSelectPic. A touch on its root view dismisses it
     * and sets it back to null.
     */
    PopupWindow selectpic;
    /**
     * Set to null by its dismiss listener, so it is non-null only while the date popup is open.
     */
    PopupWindow menuWindow;
    TextView sel_pic, sel_phone, sel_no;
    /**
     * 昵称
     **/
    private final int nickNameRequestCode = 1;
    /**
     * 身份证
     **/
    private final int cardIdRequestCode = 5;
    /**
     * 所在城市
     **/
    private final int cityRequestCode = 4;
    /**
     * 个人简介
     **/
    private final int brifRuestCode = 6;

    /**
     * 照相获取图片,请求码
     */
    private static final byte CAPTURE_PHOTO = 0;
    /**
     * Each request code shares one switch in onActivityResult with the text codes 1, 4, 5, 6 and
     * 8, so the values must stay distinct.
     */
    private static final byte PICK_PHOTO = 2;
    private static final byte CORP_PHOTO = 3;
    private String userId;

    /**
     * Written before the camera or crop screen starts and read when it returns. It is kept in the
     * saved state because this activity may be recreated in between.
     */
    private Uri mPhotoOrginUri;//拍照URI
    private Uri mCorpResultUri;//裁剪后得到的URI

    private String tempString = "";
    private LayoutInflater inflater = null;
    private String userImgUrl;//上传之后得到的图片地址
    private final int user_iconCode = 8;//上传头像的请求码
    private Uri headUri;

    /**
     * The choice index doubles as the sex value sent to the server: index 0 of items shows "女" and
     * index 1 shows "男", matching how onStart maps gender 0. The index is stored in tempitem
     * before the request, so the success callback can show items[tempitem].
     */
    private void initDialog() {
        builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                tempitem = item;
                PramUtil pram = new PramUtil("" + ((MyApplication) getApplication()).getUserId_2(), 4, item + "");
                updateUserInfo(pram.getParams(), "sex");
            }
        });
        alert = builder.create();
    }

    private void findView() {
        line_nickname = (LinearLayout) findViewById(R.id.line_nickname_personinfo);
        line_sex = (LinearLayout) findViewById(R.id.line_sex_personinfo);
        line_brithday = (LinearLayout) findViewById(R.id.line_brithday_personinfo);
        tv_sex = (TextView) findViewById(R.id.tv_sex_person);
    }

    private void initHead() {
        tvBasetitle.setText("个人资料");
        tvBaseright.setVisibility(View.INVISIBLE);
    }

    private void initOnClick() {
        ivBaseleft.setOnClickListener(this);
        line_nickname.setOnClickListener(this);
        line_sex.setOnClickListener(this);
        line_brithday.setOnClickListener(this);
        lineIdcardPersoninfo.setOnClickListener(this);
        tvBrithdayPersoninfo.setOnClickListener(this);
        lineCityPersoninfo.setOnClickListener(this);
        lineBriefPersoninfo.setOnClickListener(this);
        lineQuitPersoninfo.setOnClickListener(this);
        lineHeadPersoninfo.setOnClickListener(this);
    }

    /**
     * findView must run before initOnClick, which attaches listeners to the rows it finds.
     * initDialog relies on items, which is a field initializer and is already set.
     */
    private void initView() {
        findView();
        initOnClick();
        initDialog();
        initHead();
    }//初始化


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        // Binding must come after setContentView so the ids exist, and before initView, which uses
        // bound fields such as ivBaseleft and tvBasetitle.
        ButterKnife.bind(this);
        initView();
        // The camera's and the crop's target files outlive this screen if the system recreates it
        // while their app is open.
        if (savedInstanceState != null) {
            mPhotoOrginUri = savedInstanceState.getParcelable("mPhotoOrginUri");
            mCorpResultUri = savedInstanceState.getParcelable("mCorpResultUri");
        }
    }//oncreate()

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("mPhotoOrginUri", mPhotoOrginUri);
        outState.putParcelable("mCorpResultUri", mCorpResultUri);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_person_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Text rows open an editor with the current text as "tempdata" and a distinct request
        // code, and onActivityResult displays what comes back. Sex, birthday and the picture are
        // posted to the server from this screen instead.
        switch (view.getId()) {
            case R.id.line_head_personinfo://头像
                showSelectPic();
                // showSelectPic builds a new window each time, so selectpic is non-null here even
                // if an earlier touch cleared it.
                selectpic.showAtLocation(findViewById(R.id.main_personinfo), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.line_nickname_personinfo://昵称
                Intent nicknameIntent = new Intent(PersonInfoActivity.this, NicknameActivity.class);
                if (tvNicknamePersoninfo.getText().toString().trim() != null) {
                    nicknameIntent.putExtra("tempdata", tvNicknamePersoninfo.getText().toString().trim());
                } else {
                    nicknameIntent.putExtra("tempdata", "");
                }
                startActivityForResult(nicknameIntent, nickNameRequestCode);
                break;
            case R.id.line_sex_personinfo://性别
                alert.show();
                break;
            case R.id.line_brithday_personinfo://生日
            case R.id.tv_brithday_personinfo:
                showPopwindow(getDataPick());
                break;
            case R.id.line_city_personinfo://所在城市
                Intent cityintent = new Intent(PersonInfoActivity.this, ChooseAreaActivity.class);
                startActivityForResult(cityintent, cityRequestCode);
                break;
            case R.id.line_idcard_personinfo://身份证
                Intent idcardintent = new Intent(PersonInfoActivity.this, IdCardActivity.class);
                if (tvIdcardPersoninfo.getText().toString().trim() != null) {
                    idcardintent.putExtra("tempdata", tvIdcardPersoninfo.getText().toString().trim());
                } else {
                    idcardintent.putExtra("tempdata", "");
                }
                startActivityForResult(idcardintent, cardIdRequestCode);
                break;
            case R.id.line_brief_personinfo://个人简介
                Intent brifintent = new Intent(PersonInfoActivity.this, PersonBrifActivity.class);
                if (tvBrifPersoninfo.getText().toString().trim() != null) {
                    brifintent.putExtra("tempdata", tvBrifPersoninfo.getText().toString().trim());
                } else {
                    brifintent.putExtra("tempdata", "");
                }
                startActivityForResult(brifintent, brifRuestCode);
                break;
            case R.id.line_quit_personinfo://安全退出
                // Signing out blanks the stored password and id in the "mydb" preferences and
                // clears the user id held by the application. It then resets the push alias before
                // closing the screen; the callback only logs the result code.
                SharedPreferences spPreferences = getSharedPreferences("mydb", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = spPreferences.edit();
                edit.putString("password", "");
                edit.putString("myid", "");
                edit.commit();
                ((MyApplication) getApplication()).setUserId("");
                JPushInterface.setAliasAndTags(getApplicationContext(), "123", null, new TagAliasCallback() {
                    @Override
                    public void gotResult(int code, String s, Set<String> set) {
                        Log.i("TAG SET OK", code + "888" + s);
                    }
                });
                finish();
                break;
            case R.id.iv_baseleft:
                finish();
                break;
            default:
                break;
        }
    }

    //显示添加图片的PopupWindow
    private void showSelectPic() {
        // Inflated with no parent; the full-screen, focusable PopupWindow below supplies the size
        // and the key and touch focus.
        View popupWindow_view = getLayoutInflater().inflate(R.layout.select_pic, null, false);
        sel_pic = (TextView) popupWindow_view.findViewById(R.id.tv_take_photo_new);
        sel_phone = (TextView) popupWindow_view.findViewById(R.id.tv_select_photo_new);
        sel_no = (TextView) popupWindow_view.findViewById(R.id.txt_cancel_new);
        sel_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectpic.dismiss();
                lineHeadPersoninfo.setClickable(true);
                WindowManager.LayoutParams lp = PersonInfoActivity.this.getWindow().getAttributes();
                if (lp.alpha != 1.0) {
                    lp.alpha = 1.0f;
                    PersonInfoActivity.this.getWindow().setAttributes(lp);
                    lineHeadPersoninfo.setClickable(true);
                }
            }
        });
        sel_pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i("sel_pic", "11111111");
                // A new file is created for every shot, and its Uri is kept in mPhotoOrginUri so
                // the CAPTURE_PHOTO result can hand the same file to the crop step.
                mPhotoOrginUri = Uri.fromFile(new File(FileUtils.createFile(
                        getApplicationContext(), 2)));
                UIUtils.switchToCapturePhoto(PersonInfoActivity.this, mPhotoOrginUri, CAPTURE_PHOTO);

            }
        });
        sel_phone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIUtils.switchToPickPhoto(PersonInfoActivity.this, PICK_PHOTO);
                Log.i("sel_phone", "11111111");
            }
        });
        selectpic = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        selectpic.setBackgroundDrawable(new BitmapDrawable());
        selectpic.setFocusable(true);
        selectpic.setAnimationStyle(R.style.PopupAnimation);
        Log.i("333333", "333333");

        // A touch that reaches the root view dismisses the picker and clears selectpic. Returning
        // false leaves the event unconsumed.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (selectpic != null && selectpic.isShowing()) {
                    selectpic.dismiss();
                    selectpic = null;
                    lineHeadPersoninfo.setClickable(true);
                }
                return false;
            }
        });
    }

    /**
     * Dims the activity window to alpha 0.4 while the date picker is open. The dismiss listener
     * restores alpha 1.0 and clears menuWindow, so both the set and cancel buttons end in the same
     * cleanup.
     */
    private void showPopwindow(View view) {
        menuWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        menuWindow.showAtLocation(findViewById(R.id.main_personinfo), Gravity.CENTER_HORIZONTAL, 0, 0);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;

        Log.i("333333", "333333");
        getWindow().setAttributes(params);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                menuWindow = null;
                Log.i("2222", "2222");
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

    }//日期选择获取时间的popupwindow.date

    private TextView tv_year, tv_mouth, tv_day;


    private WheelView year, month, day, hour, mins;

    /**
     * The year wheel covers 1950 through the current year, so a value is its index plus 1950; for
     * example, index 40 is 1990. Months use index plus 1. The day adapter must be built by initDay
     * before setCurrentItem selects today, so that the current date's index is in range.
     */
    private View getDataPick() {

        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);

        View view = LayoutInflater.from(this).inflate(R.layout.datapick, null);
        tv_year = (TextView) view.findViewById(R.id.year1);
        tv_mouth = (TextView) view.findViewById(R.id.mouth2);
        tv_day = (TextView) view.findViewById(R.id.day3);

        // The header texts start at today's date, cut out of a yyyyMMdd string as positions 0–4,
        // 4–6 and 6–8.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String newdate = sdf.format(new Date());
        tv_year.setText(newdate.substring(0, 4) + "-");
        tv_mouth.setText(newdate.substring(4, 6) + "-");
        tv_day.setText(newdate.substring(6, 8));

        year = (WheelView) view.findViewById(R.id.year);
        year.setAdapter(new NumericWheelAdapter(1950, curYear));
        year.setLabel("年");
        year.setCyclic(true);
        year.addScrollingListener(scrollListener);

        month = (WheelView) view.findViewById(R.id.month);
        month.setAdapter(new NumericWheelAdapter(1, 12));
        month.setLabel("月");
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);

        day = (WheelView) view.findViewById(R.id.day);
        initDay(curYear, curMonth);
        day.setLabel("日");
        day.setCyclic(true);
        day.addScrollingListener(scrollListener);

        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);

        Button bt = (Button) view.findViewById(R.id.set);
        bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds the date without zero padding. For example, year index 40, month index 2
                // and day index 4 give "1990-3-5". The string is stored in tempBrith first,
                // because the update callback only shows it after the server accepts it.
                String str = (year.getCurrentItem() + 1950) + "-" + (month.getCurrentItem() + 1) + "-"
                        + (day.getCurrentItem() + 1);
                tempBrith = str;
                pushBrithday(str);
                menuWindow.dismiss();
            }
        });
        Button cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
            }
        });
        return view;
    }

    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        // Rebuilds the day wheel for the chosen year and month so its length follows the month;
        // for example, February 1992 gets 29 days. The header shows the selection, with the day
        // index read before the rebuild.
        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = year.getCurrentItem() + 1950;
            int n_month = month.getCurrentItem() + 1;
            int n_day = day.getCurrentItem() + 1;
            initDay(n_year, n_month);
            tv_year.setText(n_year + "-");
            tv_mouth.setText(n_month + "-");
            tv_day.setText(n_day + "");
        }
    };

    private void pushBrithday(String brithday) {
        PramUtil pram = new PramUtil("" + ((MyApplication) getApplication()).getUserId_2(), 5, brithday);
        updateUserInfo(pram.getParams(), "brith");
    }


    /**
     * Treats every year divisible by 4 as a leap year. For example, 1992 % 4 == 0 gives February
     * 29 days, while 1990 gives 28. Months 1, 3, 5, 7, 8, 10 and 12 return 31, and every other
     * month number returns 30.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    private void initDay(int year, int month) {
        // Replaces the whole adapter rather than resizing it, with day numbers 1 to getDay(year,
        // month) and "%02d" as the label format.
        day.setAdapter(new NumericWheelAdapter(1, getDay(year, month), "%02d"));

    }

    /**
     * Uploads the file at the Uri's path, so it only works with file Uris such as the crop output
     * from Uri.fromFile. The request carries the policy and signature from UpLoaderManager, with
     * the file in the "file" field.
     */
    private void doIntentPic(Intent data) {
        headUri = data.getData();//返回Uri
        Log.i("ping", headUri.toString());
        if (headUri != null && headUri.getPath().length() > 0) {//上传图片
            UpLoaderManager upm = new UpLoaderManager(getApplicationContext(), null);
            OkHttpClientManager.Param pam1 = new OkHttpClientManager.Param("policy", upm.getPolicy());
            OkHttpClientManager.Param pam2 = new OkHttpClientManager.Param("signature", upm.getSignature());
            OkHttpClientManager.Param[] pam = new OkHttpClientManager.Param[]{pam1, pam2};

            File file = new File(headUri.getPath());
            if (!file.exists()) {
            }
            OkHttpClientManager.getUploadDelegate().postAsyn("http://v0.api.upyun.com/examplebucket/", "file", file, pam, new ZenvetiaResult<String>(this) {
                @Override
                public void onResponse(String response) {
                    try {
                        // The reply's "url" field is appended to a fixed host to make the picture
                        // address. That address is parked in mytempUrl so updateUserInfo's success
                        // callback can display it after the "head" update. A JSON error only
                        // prints a stack trace, and no update is sent.
                        JSONObject json = new JSONObject(response);//将返回的json串变成json对象
                        String url = json.optString("url");
                        userImgUrl = "http://examplebucket.files.example" + url;//获取返回的路径
                        mytempUrl = userImgUrl;
                        PramUtil pram = new PramUtil("" + ((MyApplication) getApplication()).getUserId_2(), 12, userImgUrl);//同步到自己服务器请求
                        updateUserInfo(pram.getParams(), "head");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, this);
        }
    }

    String mytempUrl;
    private String tempBrith;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. A missing intent or "data" extra leaves
        // resultData as "", and the text rows skip that value.
        if (resultCode == RESULT_OK) {
            String resultData = "";
            if (data != null && data.getStringExtra("data") != null) {
                resultData = data.getStringExtra("data");
            }
            switch (requestCode) {
                case nickNameRequestCode:
                    if (!resultData.equals("") && resultData != null) {
                        tvNicknamePersoninfo.setText(resultData);
                    }
                    break;
                case cardIdRequestCode://身份证
                    if (!resultData.equals("") && resultData != null) {
                        tvIdcardPersoninfo.setText(resultData);
                    }
                    break;
                case cityRequestCode://城市
                    if (!resultData.equals("") && resultData != null) {
                        Log.i("zoulerequeest3333333", resultData);
                        tvCityPersoninfo.setText(resultData);
                    }
                    break;
                case brifRuestCode://个人简介
                    if (!resultData.equals("") && resultData != null) {
                        tvBrifPersoninfo.setText(resultData);
                    }
                    break;
                // Cropping starts from the file the camera wrote to, which is why mPhotoOrginUri
                // survives recreation through the saved state.
                case CAPTURE_PHOTO://当获取摄像头返回时调用裁剪
                    Log.i("111111", mPhotoOrginUri.toString());
                    startPhotoCorp(mPhotoOrginUri, null, CORP_PHOTO);
                    break;
                // The crop screen writes to mCorpResultUri, passed as EXTRA_OUTPUT with
                // return-data false. The Uri is wrapped in an intent so doIntentPic can be reused.
                // Afterwards the source popup is closed and the window is brightened if it was
                // dimmed.
                case CORP_PHOTO:
                    if (mCorpResultUri != null) {
                        Intent intent = new Intent();
                        intent.setData(mCorpResultUri);
                        doIntentPic(intent);
                    }
                    if (selectpic != null) {
                        selectpic.dismiss();
                        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
                        if (lp.alpha != 1.0) {
                            lp.alpha = 1.0f;
                            this.getWindow().setAttributes(lp);
                            lineHeadPersoninfo.setClickable(true);
                        }
                    }
                    break;
                case PICK_PHOTO://获取相册图片
                    Log.i("111111", "intent PICK_PHOTO");
                    // A gallery result replaces mPhotoOrginUri. The data intent is also forwarded,
                    // so startPhotoCorp copies its extras and data Uri into the crop request.
                    if (data != null) {
                        mPhotoOrginUri = UIUtils.getPickPhotoUri(this, data);
                    }
                    startPhotoCorp(mPhotoOrginUri, data, CORP_PHOTO);//调用裁剪
                    break;
                case user_iconCode:
                    doIntentPic(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on every start, including the return from each editor, so the views reload from the
     * server. A user id of length 0 or 1 skips the request.
     */
    @Override
    public void onStart() {
        super.onStart();
        userId = ((MyApplication) getApplication()).getUserId_2();
        if (userId != null && userId.length() > 1) {
            OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("cln", "userServer"),
                    new OkHttpClientManager.Param("mod", "getUserInfo"),
                    new OkHttpClientManager.Param("userId", userId + "")
            }, new OkHttpClientManager.ResultCallback<PersonInfo>() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.i("error2", e.toString());
                }

                @Override
                public void onResponse(PersonInfo response) {
                    if (response.getCode() == 200) {
                        tvNicknamePersoninfo.setText(response.getData().getNickName() + "");
                        if (response.getData().getGender() == 0) {
                            tv_sex.setText("女");
                        } else {
                            tv_sex.setText("男");
                        }
                        // A head address must be longer than 8 characters before it is loaded.
                        // Otherwise the view keeps whatever image it already shows.
                        if (response.getData().getHead() != null && response.getData().getHead().toString().length() > 8) {
                            OkHttpClientManager.getDisplayImageDelegate().displayImage(imHeadPersoninfo, response.getData().getHead() + "", R.drawable.temptouxiang, this);
                        }
                        tvBrithdayPersoninfo.setText(response.getData().getBirth() + "");
                        tvCityPersoninfo.setText(response.getData().getCityName() + "");
                        tvIdcardPersoninfo.setText(response.getData().getCardId() + "");
                        tvBrifPersoninfo.setText(response.getData().getIntro() + "");
                    } else if (response.getCode() == 124) {
                        ToastUtil.showToast("请求失败124" + response.getMessage());
                        Log.i("获取验证码请求失败", response.toString());
                        quiteForId();
                    } else {
                        ToastUtil.showToast("获取信息失败" + response.getMessage());
                    }
                }
            });
        }

    }

    private int tempitem;
    /**
     * The order is significant: the index is both the sex value posted and the gender code onStart
     * checks, with 0 for "女".
     */
    final CharSequence[] items = {"女", "男"};

    /**
     * Only sends the change. What the screen shows comes from state saved before the call and is
     * chosen by type: "sex" reads tempitem, "brith" reads tempBrith and "head" reads mytempUrl.
     * Any other type gets an error toast but still the success toast. Nothing changes on screen if
     * the request fails.
     */
    public void updateUserInfo(final OkHttpClientManager.Param[] params, final String type) {
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, params, new OkHttpClientManager.ResultCallback<UpdataPersonInfo>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("请求失败");
                Log.i("error2", e.toString());
            }

            @Override
            public void onResponse(UpdataPersonInfo response) {
                if (response.getCode() == 200) {
                    if (type.equals("sex")) {
                        tv_sex.setText(items[tempitem]);
                    } else if (type.equals("brith")) {
                        tvBrithdayPersoninfo.setText(tempBrith);
                    } else if (type.equals("head")) {
                        OkHttpClientManager.getDisplayImageDelegate().displayImage(imHeadPersoninfo, mytempUrl + "", R.drawable.temptouxiang, this);
                    } else {
                        ToastUtil.showToast("修改类型错误");
                    }
                    ToastUtil.showToast("请求成功");
                } else if (response.getCode() == 124) {
                    ToastUtil.showToast("请求失败124" + response.getMessage());
                    Log.i("获取验证码请求失败", response.toString());
                    quiteForId();
                } else {
                    ToastUtil.showToast("提交失败" + response.getMessage());
                }
            }
        });
    }

    public void startPhotoCorp(Uri uri, Intent data, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (uri != null) {
            intent.setDataAndType(uri, "image/*");
        }

        if (data != null) {
            if (data.getExtras() != null) {
                intent.putExtras(data.getExtras());
            }
            if (data.getData() != null) {
                intent.setData(data.getData());
            }
        }

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);

        // Each call makes a new output file and overwrites mCorpResultUri, which the CORP_PHOTO
        // result then uploads. The Uri is kept in the saved state in case the activity is
        // recreated while the crop screen is open.
        mCorpResultUri = Uri.fromFile(new File(FileUtils.createFile(
                getApplicationContext(), 2)));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCorpResultUri);
        Log.i("1111111", "startPhotoCorp");
        startActivityForResult(intent, requestCode);

    }

}
