/*
 * Entry screen for an ordinary red envelope that only routes the user onward. After binding,
 * initView sets the title, hides the right-hand label and routes clicks to onClick. Each of the
 * three images starts a different recipient screen (friend, phone number or phone book), always
 * with the extra "from" set to "pu". The back arrow finishes the activity.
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

public class PurbActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    @Bind(R.id.tofriend_purb)
    ImageView tofriendPurb;
    @Bind(R.id.tophone_purb)
    ImageView tophonePurb;
    @Bind(R.id.tophonebook_purb)
    ImageView tophonebookPurb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purb);
        ButterKnife.bind(this);
        // initView uses the bound fields, so it must come after ButterKnife.bind.
        initView();

    }

    private void initView() {
        ivBaseleft.setOnClickListener(this);
        // GONE rather than INVISIBLE, so the hidden label takes no space in the title bar.
        tvBaseright.setVisibility(View.GONE);
        tvBasetitle.setText("普通红包");
        tofriendPurb.setOnClickListener(this);
        tophonebookPurb.setOnClickListener(this);
        tophonePurb.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_purb, menu);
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
        // Stays null for the back arrow and for unknown IDs; only the three image cases create and
        // start an Intent.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.tofriend_purb:
                intent = new Intent(PurbActivity.this, TaorbToFriendActivity.class);
                // Each target screen gets the same "from" value, "pu", marking that it was opened
                // from this ordinary-envelope entry.
                intent.putExtra("from", "pu");
                startActivity(intent);

                break;
            case R.id.tophone_purb:
                intent = new Intent(PurbActivity.this, ToPhoneTaorbActivity.class);
                intent.putExtra("from", "pu");
                startActivity(intent);
                break;
            case R.id.tophonebook_purb:
                intent = new Intent(PurbActivity.this, TaorbTophonebookActivity.class);
                intent.putExtra("from", "pu");
                startActivity(intent);
                break;
        }
    }
}
