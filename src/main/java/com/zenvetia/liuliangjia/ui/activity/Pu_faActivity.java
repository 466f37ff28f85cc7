/*
 * Screen for sending an ordinary red envelope to the recipients chosen on the previous screen.
 * onCreate reads the comma-separated recipient list and a count from the intent, binds the views,
 * then initView shows how many people are addressed and routes every click to onClick. onClick
 * reads the current amount from numPubgfa on each click. Plus and minus change that amount, the
 * change label cycles the greeting, and the send button hands the amount to sendRed. sendRed posts
 * the request and, on a 200 reply, broadcasts three Refresh events and closes the screen.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.EventBus.Refresh;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.ResisterInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import de.greenrobot.event.EventBus;

public class Pu_faActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Comma-separated recipients from the "data" extra; sent unchanged as toUserList and split
     * only to count them.
     */
    String phones;
    /**
     * Taken from the "num" extra and forwarded as the "num" request parameter without being parsed
     * or checked.
     */
    String num;
    Intent intent;
    /** 换一句 cycles through these */
    String[] says = {"恭喜发财，大吉大利！", "流量多多，上网不愁！", "一点心意，请笑纳！"};
    /**
     * Index into says; it starts at 0, so the first press of the change label shows says[1].
     */
    int say;

    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    @Bind(R.id.who_pubgfa)
    TextView whoPubgfa;
    @Bind(R.id.jian_pubgfa)
    TextView jianPubgfa;
    @Bind(R.id.num_pubgfa)
    TextView numPubgfa;
    @Bind(R.id.jia_pubgfa)
    TextView jiaPubgfa;
    @Bind(R.id.text_pubgfa)
    TextView textPubgfa;
    @Bind(R.id.change_pubgfa)
    TextView changePubgfa;
    @Bind(R.id.button_pubgfa)
    Button buttonPubgfa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pu_fa);
        // Extras are read before binding, while ButterKnife.bind must follow setContentView
        // because it searches the inflated layout. initView must come after bind, since it uses
        // the bound fields.
        intent = getIntent();
        phones = intent.getStringExtra("data");
        num = intent.getStringExtra("num");
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Java split on ",": "a,b,c" gives 3 and the label reads "3人发红包"; an empty string still
        // gives one element, so it reads 1.
        String[] name = phones.split(",");
        whoPubgfa.setText(name.length + "人发红包");
        tvBasetitle.setText("普通红包");
        ivBaseleft.setOnClickListener(this);
        tvBaseright.setVisibility(View.GONE);

        jiaPubgfa.setOnClickListener(this);
        jianPubgfa.setOnClickListener(this);
        buttonPubgfa.setOnClickListener(this);
        changePubgfa.setOnClickListener(this);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pu_fa, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Parsed before the switch, so every click, the back arrow included, needs numPubgfa to
        // hold a plain integer.
        int money = Integer.parseInt(numPubgfa.getText().toString());
        switch (v.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.jia_pubgfa:
                // The amount has no upper limit here; each press adds 1 to the shown value.
                numPubgfa.setText("" + (money + 1));
                break;
            case R.id.jian_pubgfa:
                // Keeps the amount at 1 or more: from 3 a press shows 2, and at 1 the press leaves
                // the text as it is.
                if (money > 1) {
                    numPubgfa.setText("" + (money - 1));
                }
                break;
            case R.id.change_pubgfa:
                // Wraps around the three greetings: say goes 0, 1, 2, 0, and so on.
                say = (say + 1) % says.length;
                textPubgfa.setText(says[say]);
                break;
            case R.id.button_pubgfa:
                // The amount sent is the value parsed at the moment of this click.
                sendRed(money);
                break;
        }
    }

    /** 发红包：num 人，每人 money 流量币 */
    private void sendRed(int money) {
        String userId = ((MyApplication) getApplication()).getUserId_2();
        // The cln and mod pair selects the server action, and userId is the signed-in user from
        // MyApplication. The recipients, count and per-person amount travel as strings.
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("cln", "redServer"),
                new OkHttpClientManager.Param("mod", "sendRed"),
                new OkHttpClientManager.Param("userId", userId),
                new OkHttpClientManager.Param("toUserList", phones),
                new OkHttpClientManager.Param("num", num),
                new OkHttpClientManager.Param("money", "" + money)
        }, new OkHttpClientManager.ResultCallback<ResisterInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                // Network or parse failure: a toast plus a log entry; the screen stays open so the
                // user can press send again.
                ToastUtil.showToast("请求失败");
                Log.i("error2333", e.toString());
            }

            @Override
            public void onResponse(ResisterInfo response) {
                // Only code 200 counts as sent. Listeners are told, by the tags "tofriend",
                // "tophone" and "tophonebook", to reload before this screen closes. Any other code
                // shows the server message and keeps the screen open.
                if (response.getCode() == 200) {
                    ToastUtil.showToast("" + response.getMessage());
                    EventBus.getDefault().post(new Refresh("tofriend"));
                    EventBus.getDefault().post(new Refresh("tophone"));
                    EventBus.getDefault().post(new Refresh("tophonebook"));
                    finish();
                } else {
                    ToastUtil.showToast("发送失败" + response.getMessage());
                }
            }
        });
    }
}
