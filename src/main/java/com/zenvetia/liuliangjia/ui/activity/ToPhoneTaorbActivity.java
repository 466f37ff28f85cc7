/*
 * Lets the user type one phone number to ask for or send a red packet. onCreate reads the "from"
 * extra, binds the views, registers with EventBus and calls initView, which sets the title only
 * for "tao", hides the right text and wires the back icon through this activity's onClick. The
 * next button checks the number and starts TaobgSayActivity for "tao" or Pu_faActivity otherwise,
 * and a Refresh with message "tophone" closes the screen.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.EventBus.Refresh;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.utils.ToastUtil;

import de.greenrobot.event.EventBus;

public class ToPhoneTaorbActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    @Bind(R.id.ed_tophone)
    EditText edTophone;
    @Bind(R.id.next_tophone)
    Button nextTophone;
    String phone;/*传递给下个界面的手机号*/
    /**
     * Read from the intent before the views are wired, since both the title and the next button
     * branch on it.
     */
    String from;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_phone__taorb);
        from=getIntent().getStringExtra("from");
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        if(from.equals("tao")){
            tvBasetitle.setText("讨红包");
        }
        ivBaseleft.setOnClickListener(this);
        tvBaseright.setVisibility(View.GONE);
        nextTophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phone=edTophone.getText().toString().trim();
                // Only the length is checked: any 11 characters left after trimming pass.
                if(phone==null||phone.length()!=11){
                    ToastUtil.showToast("手机号输入有误");
                }else{
                    if(from.equals("tao")){
                        Intent intent=new Intent(ToPhoneTaorbActivity.this, TaobgSayActivity.class);
                        // The asking path adds a trailing comma, as the friend picker's list does,
                        // so "p1" becomes "p1,"; the other path sends the bare number. Both send
                        // num "1".
                        intent.putExtra("data",phone+",");
                        intent.putExtra("num","1");
                        startActivity(intent);
                    }else {
                        Intent intent=new Intent(ToPhoneTaorbActivity.this, Pu_faActivity.class);
                        intent.putExtra("data",phone);
                        intent.putExtra("num","1");
                        startActivity(intent);
                    }

                }

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_to_phone__taorb, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed and does nothing else.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_baseleft:
                this.finish();
                break;

        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(Refresh event){
        Log.i(" me get a bus ", event.getMsg());
        // Only the "tophone" message closes this screen; others are just logged.
        if(event.getMsg().equals("tophone")){
            finish();
        }
    }
}
