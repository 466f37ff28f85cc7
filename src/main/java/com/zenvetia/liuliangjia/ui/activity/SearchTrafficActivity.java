/*
 * Shows remaining traffic in two categories as round progress bars and megabyte labels, against a
 * total of 200. initView writes fixed values into the two figure views, reads them back as
 * numbers, and derives each bar's percentage and the used and remaining labels from them. The back
 * image closes the screen, and the dui button opens ExChangeActivity.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.view.RoundProgressBar;
import com.zenvetia.liuliangjia.ui.view.RoundProgressBar2;

public class SearchTrafficActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.roundProgressBar_1)
    RoundProgressBar roundProgressBar1;
    @Bind(R.id.iv_search_back)
    ImageView ivSearchBack;
    @Bind(R.id.iv_search_setting)
    ImageView ivSearchSetting;
    @Bind(R.id.bt_search_correct)
    Button btSearchCorrect;
    @Bind(R.id.tv_search_common)
    TextView tvSearchCommon;
    @Bind(R.id.tv_search_idle)
    TextView tvSearchIdle;
    @Bind(R.id.tv_searchcommon_expend)
    TextView tvSearchcommonExpend;
    @Bind(R.id.tv_searchcommon_surplus)
    TextView tvSearchcommonSurplus;
    @Bind(R.id.tv_searchilde_expend)
    TextView tvSearchildeExpend;
    @Bind(R.id.tv_searchilde_surplus)
    TextView tvSearchildeSurplus;
    @Bind(R.id.tv_searchwifi_expend)
    TextView tvSearchwifiExpend;
    @Bind(R.id.tv_searchwifi_surplus)
    TextView tvSearchwifiSurplus;
    @Bind(R.id.bt_search_dui)
    Button btSearchDui;
    @Bind(R.id.bt_search_mai)
    Button btSearchMai;
    @Bind(R.id.roundProgressBar_2)
    RoundProgressBar2 roundProgressBar2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchtraffic);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ivSearchBack.setOnClickListener(this);
        ivSearchSetting.setOnClickListener(this);
        btSearchDui.setOnClickListener(this);
        btSearchMai.setOnClickListener(this);

        // These fixed texts are the only source for the numbers below; they are read back from the
        // views.
        tvSearchCommon.setText("35");
        tvSearchIdle.setText("55");
        String common = String.valueOf(tvSearchCommon.getText());
        String idle = String.valueOf(tvSearchIdle.getText());

        // Integer.valueOf needs plain digit text. The result is widened to float so the division
        // below is not an integer division.
        float c = Integer.valueOf(common);
        float i = Integer.valueOf(idle);

        // The percentage of 200, rounded: 35 gives 17.5, which rounds to 18, and 55 gives 27.5,
        // which rounds to 28.
        roundProgressBar1.setProgress(Math.round((c / 200.0f) * 100));
        roundProgressBar2.setProgress(Math.round((i / 200.0f) * 100));

        // Used is 200 minus the remaining amount: common shows 165M used and 35M left, idle shows
        // 145M used and 55M left.
        tvSearchcommonExpend.setText((200-Integer.valueOf(common))+"M");
        tvSearchcommonSurplus.setText(common+"M");
        tvSearchildeExpend.setText((200-Integer.valueOf(idle))+"M");
        tvSearchildeSurplus.setText(idle+"M");
    }

    @Override
    public void onClick(View v) {
        // Settings and the mai button also route here, but they match no case, so tapping them
        // does nothing.
        switch (v.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.bt_search_dui:
                startActivity(new Intent(this, ExChangeActivity.class));
                break;
        }
    }
}
