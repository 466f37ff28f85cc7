/*
 * Offers three choices, each opening its own activity, plus a back arrow. onCreate inflates the
 * layout, has ButterKnife fill the annotated fields, then initView sets the title, hides the
 * right-hand header text and registers this activity as the click listener on the back arrow and
 * all three option images. onClick either closes the screen or starts the activity that matches
 * the tapped option.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;

/**
 * 讨红包：选择向好友、手机号或通讯录讨要
 */
public class TaorbActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    @Bind(R.id.tofriend_taorb)
    ImageView tofriendTaorb;
    @Bind(R.id.tophone_taorb)
    ImageView tophoneTaorb;
    @Bind(R.id.tophonebook_taorb)
    ImageView tophonebookTaorb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taorb);
        // Must follow setContentView and come before initView; until bind runs the fields are null
        // and initView would throw a NullPointerException.
        ButterKnife.bind(this);


        initView();
    }

    private void initView() {
        tvBasetitle.setText("讨红包");

        ivBaseleft.setOnClickListener(this);

        // GONE also frees the view's space in the header, unlike INVISIBLE.
        tvBaseright.setVisibility(View.GONE);

        tofriendTaorb.setOnClickListener(this);
        tophonebookTaorb.setOnClickListener(this);
        tophoneTaorb.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_taorb, menu);
        // Returning true makes the inflated menu show.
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
            // Consumes the settings item and does nothing else.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        Intent intent;

        // Only the four registered ids reach here; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.tofriend_taorb:
                intent = new Intent(this, TaorbToFriendActivity.class);
                // All three options pass the same "from" extra, "tao", to their target activity.
                intent.putExtra("from","tao");
                startActivity(intent);
                break;
            case R.id.tophonebook_taorb:
                intent = new Intent(this, TaorbTophonebookActivity.class);
                intent.putExtra("from","tao");
                startActivity(intent);
                break;
            case R.id.tophone_taorb:
                intent = new Intent(this, ToPhoneTaorbActivity.class);
                intent.putExtra("from","tao");
                startActivity(intent);
                break;
        }
    }
}
