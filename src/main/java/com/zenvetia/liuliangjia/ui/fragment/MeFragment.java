/*
 * Drives the "me" profile tab: it shows the user's nickname, intro, day count, balance, apprentice
 * count, avatar, unread dot and sign-in state, and routes taps to related activities. onCreateView
 * inflates the layout, binds the view fields, registers with EventBus and wires clicks. onStart
 * and a "mefragment" Refresh event both call doPostData, which either posts myHomeInfo for the
 * stored user id and fills the views from the reply, or resets them to logged-out defaults. The
 * sign button posts userCheckIn and updates the button and day count in place. Login state is read
 * afresh from MyApplication's user id on each use, and a reply code of 124 hands control to
 * MainActivity.quiteForId.
 */
package com.zenvetia.liuliangjia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.EventBus.Refresh;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseFragment;
import com.zenvetia.liuliangjia.bean.MeHomeInfo;
import com.zenvetia.liuliangjia.bean.SignInInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.activity.DataStreamActivity;
import com.zenvetia.liuliangjia.ui.activity.FlowRedEnvelopesActivity;
import com.zenvetia.liuliangjia.ui.activity.MainActivity;
import com.zenvetia.liuliangjia.ui.activity.MeSettingActivity;
import com.zenvetia.liuliangjia.ui.activity.MyApprenticeActivity;
import com.zenvetia.liuliangjia.ui.activity.MyExchangeActivity;
import com.zenvetia.liuliangjia.ui.activity.MyInfoActivity;
import com.zenvetia.liuliangjia.ui.activity.NoPasswordLoginActivity;
import com.zenvetia.liuliangjia.ui.activity.PersonInfoActivity;
import com.zenvetia.liuliangjia.ui.activity.TestActivity;
import com.zenvetia.liuliangjia.utils.LogUtil;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import de.greenrobot.event.EventBus;

public class MeFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.iv_me_setting)
    ImageView ivMeSetting;
    @Bind(R.id.btn_me_login)
    Button btnMeLogin;
    @Bind(R.id.im_me_qiandao)
    ImageView imMeQiandao;
    @Bind(R.id.tv_me_day)
    TextView tvMeDay;
    @Bind(R.id.day)
    LinearLayout day;
    @Bind(R.id.btn_me_sign)
    Button btnMeSign;
    @Bind(R.id.line_money_me)
    LinearLayout lineMoneyMe;
    @Bind(R.id.line_tudi_me)
    LinearLayout lineTudiMe;
    @Bind(R.id.line_info_me)
    LinearLayout lineInfoMe;
    @Bind(R.id.line_myexchange_me)
    LinearLayout lineMyexchangeMe;
    /**
     * SignIn writes the reward label into this TextView and plays the jump animation on it,
     * showing it only while the animation runs.
     */
    @Bind(R.id.iv_moneypic_me)
    TextView ivMoneypicMe;
    @Bind(R.id.tv_moneynum_me)
    TextView tvMoneynumMe;
    @Bind(R.id.tv_apprenticenum_me)
    TextView tvApprenticenumMe;
    @Bind(R.id.tv_me_intro)
    TextView tvMeIntro;
    @Bind(R.id.tv_info_me)
    TextView tvInfoMe;
    @Bind(R.id.tv_me_nikename)
    TextView tvMeNikename;
    @Bind(R.id.iv_redpoint_me)
    ImageView ivRedpointMe;
    @Bind(R.id.line_topersoninfo_me)
    LinearLayout lineTopersoninfoMe;
    @Bind(R.id.iv_me_header)
    SelectableRoundedImageView ivMeHeader;



    /**
     * Root of the inflated layout, kept from onCreateView and returned to the fragment manager.
     */
    private View view;
    private String rewardText="+1";
    /**
     * Last id read from MyApplication by SignIn or doPostData; both overwrite it before use, so it
     * never decides login state on its own.
     */
    private String userId;
    private int informationnum;
    private int surplusflow;
    /**
     * test and json are found with findViewById rather than through the binder, so unbind does not
     * clear them; each opens one activity with no login check.
     */
    Button test;
    Button json;
    @Bind(R.id.iv_infojiadina)
    ImageView ivInfojiadina;

    private void initData() {

    }

    @Override
    protected View getSuccessView() {
        return null;
    }

    /*
    set views
     */
    private void initView() {
        initClick();
    }

    private void loginInit() {

    }


    private void notLoginInit() {

    }


    /**
     * Registers this fragment as click listener for the eight views that onClick handles. It
     * dereferences bound fields, so it must run after ButterKnife.bind; views left out here, such
     * as imMeQiandao, get no click handling from this class.
     */
    private void initClick() {
        ivMeSetting.setOnClickListener(this);
        btnMeLogin.setOnClickListener(this);
        btnMeSign.setOnClickListener(this);
        lineMoneyMe.setOnClickListener(this);
        lineTudiMe.setOnClickListener(this);
        lineInfoMe.setOnClickListener(this);
        lineMyexchangeMe.setOnClickListener(this);
        lineTopersoninfoMe.setOnClickListener(this);
    }

    @Override
    protected Object requestData() {
        return "hahah";
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Settings and the login button open directly; every
        // other case first checks login: the id from MyApplication must be non-null, non-empty and
        // at least two characters long, so an id of "7" counts as logged out. A failed check opens
        // NoPasswordLoginActivity and shows a toast asking the user to log in first. Unlisted ids
        // fall to default and do nothing.
        switch (v.getId()) {
            case R.id.iv_me_setting: //设置
                // Whether the intent is built from the application context or the activity, the
                // fragment's startActivity launches it through its host activity; the context only
                // supplies the package of the target class.
                startActivity(new Intent(MyApplication.getMyContext(), MeSettingActivity.class));
                break;
            case  R.id.line_topersoninfo_me:     //个人信息
                if(((MyApplication)getActivity().getApplication()).getUserId_2()!=null && !((MyApplication)getActivity().getApplication()).getUserId_2().equals("") && ((MyApplication)getActivity().getApplication()).getUserId_2().length()>=2) {
                    startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                }
                else {
                    startActivity(new Intent(MyApplication.getMyContext(),NoPasswordLoginActivity.class));
                    ToastUtil.showToast("请先登录");
                }
                break;
            case R.id.btn_me_login:
                startActivity(new Intent(MyApplication.getMyContext(), NoPasswordLoginActivity.class));
                break;
            case R.id.btn_me_sign: //签到
                if(((MyApplication)getActivity().getApplication()).getUserId_2()!=null && !((MyApplication)getActivity().getApplication()).getUserId_2().equals("") && ((MyApplication)getActivity().getApplication()).getUserId_2().length()>=2) {
                    SignIn();
                }
                else {
                    startActivity(new Intent(getActivity(), NoPasswordLoginActivity.class));
                    ToastUtil.showToast("请先登录");
                }
                break;
            case R.id.line_money_me: //流量记录
                if(((MyApplication)getActivity().getApplication()).getUserId_2()!=null && !((MyApplication)getActivity().getApplication()).getUserId_2().equals("") && ((MyApplication)getActivity().getApplication()).getUserId_2().length()>=2) {
                    startActivity(new Intent(getActivity(),DataStreamActivity.class));
                }
                else {
                    startActivity(new Intent(MyApplication.getMyContext(), NoPasswordLoginActivity.class));
                    ToastUtil.showToast("请先登录");
                }
                break;
            case R.id.line_tudi_me:
                if(((MyApplication)getActivity().getApplication()).getUserId_2()!=null && !((MyApplication)getActivity().getApplication()).getUserId_2().equals("") && ((MyApplication)getActivity().getApplication()).getUserId_2().length()>=2) {
                    startActivity(new Intent(getActivity(),MyApprenticeActivity.class));
                }
                else {
                    startActivity(new Intent(MyApplication.getMyContext(), NoPasswordLoginActivity.class));
                    ToastUtil.showToast("请先登录");
                }
                break;
            case R.id.line_info_me:
                if(((MyApplication)getActivity().getApplication()).getUserId_2()!=null && !((MyApplication)getActivity().getApplication()).getUserId_2().equals("") && ((MyApplication)getActivity().getApplication()).getUserId_2().length()>=2) {
                    startActivity(new Intent(getActivity(), MyInfoActivity.class));
                }
                else {
                    startActivity(new Intent(MyApplication.getMyContext(), NoPasswordLoginActivity.class));
                    ToastUtil.showToast("请先登录");
                }
                break;
            case R.id.line_myexchange_me:
                if(((MyApplication)getActivity().getApplication()).getUserId_2()!=null && !((MyApplication)getActivity().getApplication()).getUserId_2().equals("") && ((MyApplication)getActivity().getApplication()).getUserId_2().length()>=2) {
                    startActivity(new Intent(getActivity(), MyExchangeActivity.class));
                }
                else {
                    startActivity(new Intent(MyApplication.getMyContext(), NoPasswordLoginActivity.class));
                    ToastUtil.showToast("请先登录");
                }
                break;
            default:
                break;

        }
    }


    public void moneyJump() {

    }

    /*
    sign in
     */
    public void SignIn() {
        // Reads the id afresh so a login made since the screen opened is used; the request is
        // posted asynchronously and only its callback changes the views.
        userId=((MyApplication) getActivity().getApplication()).getUserId_2();
        LogUtil.e("useridhomeinfo1111me", "" + userId);

        // The cln and mod parameters select userServer and userCheckIn at UrlUtil.mainUrl, and the
        // reply is parsed into SignInInfo for the callback.
        OkHttpClientManager.postAsyn(
                UrlUtil.mainUrl,
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("cln", "userServer"),
                        new OkHttpClientManager.Param("mod", "userCheckIn"),
                        new OkHttpClientManager.Param("userId", "" + userId),
                },
                new OkHttpClientManager.ResultCallback<SignInInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A transport failure only shows a toast with the exception message; the
                        // button and day count are left as they were, so the user can tap again.
                        ToastUtil.showToast("请求失败" + e.getMessage());
                        Log.i("error2", e.toString());
                    }

                    @Override
                    public void onResponse(SignInInfo response) {
                        Log.i("ok2", response.toString());
                        if (getView() == null) return; // the view is gone and unbind cleared its fields
                        // On code 200 the reward label is animated, the button is switched to its
                        // signed state and disabled, and the shown day count goes up by one
                        // without a new myHomeInfo request.
                        if (response.getCode() == 200) {
                            // For a reply reward of 5 the label becomes "+5"; it is set before the
                            // animation starts so the text is already right when the view appears.
                            rewardText="+" + response.getData().getReward();
                            ivMoneypicMe.setText(rewardText);
                            // The listener makes the label visible for the run of the moneyjump
                            // animation and sets it to GONE when it ends, so between sign-ins it
                            // takes no layout space.
                            final Animation anim= AnimationUtils.loadAnimation(getActivity(),R.anim.moneyjump);
                            anim.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    Log.i("onAnimationStart","11111");
                                    ivMoneypicMe.setVisibility(View.VISIBLE);

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    Log.i("onAnimationEDN","111111");
                                    ivMoneypicMe.setVisibility(View.GONE);
                                }
                            });
                            ivMoneypicMe.startAnimation(anim);

                            // Same text, background and unclickable state that doPostData applies
                            // when isresign is not 0, so both paths leave the button looking
                            // alike.
                            btnMeSign.setText("已签到");
                            btnMeSign.setBackgroundResource(R.drawable.button_onclick_shape);
                            btnMeSign.setClickable(false);
                            // Relies on tvMeDay holding a decimal integer, as doPostData sets it
                            // from consequentday or to "0": text "3" becomes 4. Integer.parseInt
                            // throws NumberFormatException for text that is not an integer.
                            String dayText=tvMeDay.getText().toString();
                            Log.i("1111", "2222");
                            int signedDays= Integer.parseInt(dayText)+1;
                            tvMeDay.setText(""+signedDays);
                        } else if(response.getCode()==124) {
                            ToastUtil.showToast("请求失败124" + response.getMessage());
                            Log.i("获取验证码请求失败", response.toString());
                            MainActivity activity=(MainActivity)getActivity();
                            activity.quiteForId();
                        }
                        else{

                            ToastUtil.showToast("签到失败");
                        }
                    }
                }
        );
    }

    /*
    eventBus
     */
    public void onEventMainThread(Refresh event) {
        // greenrobot EventBus calls onEventMainThread on the main thread for each posted Refresh
        // while this fragment is registered, that is, between onCreateView and onDestroyView. Only
        // the message "mefragment" triggers a reload.
        Log.i(" me get a bus ", event.getMsg());
        if (event.getMsg().equals("mefragment")) {
            doPostData();
        }
    }


    @Override
    public void onDestroyView() {
        // unbind nulls the view fields; unregistering right after stops Refresh events from
        // reaching doPostData, whose logged-out branch writes to those fields without checking
        // getView().
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with the application context and no parent; the fragment manager attaches the
        // returned view. Binding has to come before EventBus registration and initView, since both
        // lead to code that reads the bound fields.
        view = View.inflate(MyApplication.getMyContext(), R.layout.me_fragment, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        test = (Button) view.findViewById(R.id.doforyou);
        test.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),FlowRedEnvelopesActivity.class));

            }
        });
        json=(Button)view.findViewById(R.id.doforyoujson);
        json.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),TestActivity.class));
            }
        });
        initView();
        initData();

        return view;
    }

  @Override
    public void onStart() {
      Log.i("me","onstar");
        super.onStart();
        // Runs on every start, so coming back from an activity opened here, such as the login
        // screen, reloads the data with whatever user id MyApplication then holds.
        doPostData();
    }

    /**
     * length() > 1 is the same test the click handlers use (non-null, non-empty, at least two
     * characters). With a usable id the views are filled in the callback; otherwise they are reset
     * synchronously, which needs the fields bound and the fragment attached for getActivity().
     */
    public void doPostData(){
        userId=((MyApplication) getActivity().getApplication()).getUserId_2();
        if(userId != null && userId.length()>1) {
            userId=((MyApplication) getActivity().getApplication()).getUserId_2();
                LogUtil.e("判断me_start", "" + userId);
            OkHttpClientManager.postAsyn(
                    UrlUtil.mainUrl,
                    new OkHttpClientManager.Param[]{
                            new OkHttpClientManager.Param("cln", "userServer"),
                            new OkHttpClientManager.Param("mod", "myHomeInfo"),
                            new OkHttpClientManager.Param("userId", "" + userId),
                    },
                    new OkHttpClientManager.ResultCallback<MeHomeInfo>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtil.showToast("请求失败" + e.toString());
                            Log.i("error2", e.toString());
                        }

                        @Override
                        public void onResponse(MeHomeInfo response) {
                            Log.i("ok2", response.toString());
                            if (getView() == null) return; // the view is gone and unbind cleared its fields
                            if (response.getCode() == 200) {
                                if (response.getData().getNickname() == null)
                                    Log.i("ok55555", "55555");
                                // The "" + concatenation turns a null nickname, intro or day count
                                // into the text "null" rather than throwing.
                                tvMeNikename.setText("" + response.getData().getNickname());
                                tvMeIntro.setText("" + response.getData().getIntro());
                                tvMeDay.setText("" + response.getData().getConsequentday());
                                tvMoneynumMe.setText(response.getData().getSurplusflow() + "流量币");
                                tvApprenticenumMe.setText(response.getData().getApprenticecount() + "徒弟");
                                // The avatar is loaded only when head is non-null and its string
                                // form is longer than 8 characters; shorter values leave whatever
                                // image ivMeHeader already shows. temptouxiang is passed as the
                                // placeholder.
                                if (response.getData().getHead() != null && response.getData().getHead().toString().length() > 8) {
                                    OkHttpClientManager.getDisplayImageDelegate().displayImage(ivMeHeader, "" + response.getData().getHead(), R.drawable.temptouxiang, this);
                                }

                                // The red dot shows while there are unread messages.
                                if (response.getData().getInformationnum() != 0) {
                                    ivRedpointMe.setVisibility(View.VISIBLE);
                                } else {
                                    ivRedpointMe.setVisibility(View.GONE);
                                }
                                // An isresign of 0 enables the sign button; any other value shows
                                // the signed state and disables it.
                                if (response.getData().getIsresign() == 0) {
                                    btnMeSign.setText("签到");
                                    btnMeSign.setBackgroundResource(R.drawable.circlebutton_me_select);
                                    btnMeSign.setClickable(true);
                                } else {
                                    btnMeSign.setText("已签到");
                                    btnMeSign.setClickable(false);
                                    btnMeSign.setBackgroundResource(R.drawable.button_onclick_shape);
                                }
                                // INVISIBLE hides the login button but keeps its space in the
                                // layout; the logged-out branch below shows it again.
                                btnMeLogin.setVisibility(View.INVISIBLE);
                            } else if(response.getCode() == 124) {
                               ToastUtil.showToast("账号在其他地方登录");
                                // Same MainActivity requirement as in SignIn's code 124 branch.
                                MainActivity activity=(MainActivity)getActivity();
                                activity.quiteForId();
                            }
                            else {
                                ToastUtil.showToast("获取信息失败" + response.getMessage());
                            }
                        }
                    }
            );
        }
        else {
            // Logged-out defaults: the login button is shown, the texts get placeholder values,
            // the day count becomes "0" so a later parse succeeds, the red dot is hidden, the sign
            // button is enabled and the avatar returns to the placeholder. The toast appears on
            // every such call, including each onStart.
            btnMeLogin.setClickable(true);
            btnMeLogin.setVisibility(View.VISIBLE);
            tvMeNikename.setText("昵称");
            tvMeIntro.setText("简介");
            tvMeDay.setText("0");
            tvApprenticenumMe.setText("0徒弟");
            tvMoneynumMe.setText("0流量币");
            ivRedpointMe.setVisibility(View.GONE);
            btnMeSign.setText("签到");
            btnMeSign.setBackgroundResource(R.drawable.circlebutton_me_select);
            btnMeSign.setClickable(true);
            ivMeHeader.setImageResource(R.drawable.temptouxiang);
            ToastUtil.showToast("非登录状态");
        }
    }
}
