/*
 * Lists the phone contacts as checkable rows and forwards the chosen numbers to the next screen.
 * The "from" extra picks both the title and the target: "tao" goes to TaobgSayActivity, and any
 * other value, including a missing one, goes to Pu_faActivity. Names and phones are filled
 * together in readContacts, so one index addresses both. The checked array runs alongside them,
 * and phonelist keeps the picks in the order they were tapped. The activity stays registered on
 * EventBus from onCreate to onDestroy and closes itself when a "tophonebook" Refresh event
 * arrives.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.EventBus.Refresh;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 从通讯录选择联系人讨红包 / 发普通红包（"from" = "tao" / "pu"）。
 */
public class TaorbTophonebookActivity extends BaseActivity {

    /**
     * Kept in step with phones by readContacts: each index holds one contact's name and that
     * contact's number.
     */
    private List<String> names = new ArrayList<String>();
    private List<String> phones = new ArrayList<String>();
    /** 选中的手机号，按选中的顺序 */
    private List<String> phonelist = new ArrayList<String>();
    /**
     * Sized only after readContacts has filled phones. Index i is true when row i is checked.
     */
    private boolean[] checked;
    private PhoneAdapter adapter;
    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taorb_tophonebook);
        from = getIntent().getStringExtra("from");
        // Registering here and unregistering in onDestroy lets onEventMainThread close this screen
        // after the next screen finishes.
        EventBus.getDefault().register(this);
        TextView tvBasetitle = (TextView) findViewById(R.id.tv_basetitle);
        if ("tao".equals(from)) {
            tvBasetitle.setText("向通讯录好友讨红包");
        } else {
            tvBasetitle.setText("发普通红包");
        }
        findViewById(R.id.tv_baseright).setVisibility(View.GONE);
        findViewById(R.id.iv_baseleft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        readContacts();
        // Must follow readContacts. If it were created earlier, its length would be zero and any
        // row click would go out of bounds.
        checked = new boolean[phones.size()];
        ListView listView = (ListView) findViewById(R.id.lv_tophonebook);
        listView.setEmptyView(findViewById(R.id.tv_empty_tophonebook));
        adapter = new PhoneAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping toggles the row. The number is added to the end of phonelist when
                // checked, or removed when unchecked. remove(Object) deletes the first equal
                // string, so two contacts sharing one number share one entry to remove.
                checked[position] = !checked[position];
                if (checked[position]) {
                    phonelist.add(phones.get(position));
                } else {
                    phonelist.remove(phones.get(position));
                }
                // Redraws the rows so getView copies the new checked state into the row's
                // checkbox.
                adapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.button_tophonebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phonelist.size() == 0) {
                    ToastUtil.showToast("选择好友不可以是空");
                } else {
                    // Joins the numbers with a comma after each one, trailing comma included. For
                    // example, picks 13800000000 then 13900000000 give "13800000000,13900000000,".
                    StringBuffer sb = new StringBuffer("");
                    for (int i = 0; i < phonelist.size(); i++) {
                        sb.append(phonelist.get(i));
                        sb.append(",");
                    }
                    Intent intent;
                    if ("tao".equals(from)) {
                        intent = new Intent(TaorbTophonebookActivity.this, TaobgSayActivity.class);
                    } else {
                        intent = new Intent(TaorbTophonebookActivity.this, Pu_faActivity.class);
                    }
                    intent.putExtra("data", sb.toString());
                    // The count is sent as a string, for example "2" for the two picks above.
                    intent.putExtra("num", "" + phonelist.size());
                    startActivity(intent);
                }
            }
        });
    }

    /** 读取通讯录的姓名和号码 */
    private void readContacts() {
        // The projection puts DISPLAY_NAME at column 0 and NUMBER at column 1, which the getString
        // indexes below rely on. A null selection and sort order return every phone row in the
        // provider's default order.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // With no cursor, both lists stay empty and the ListView shows its empty view.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String number = cursor.getString(1);
            // A row with no number is skipped before its name is added, so names and phones keep
            // the same length.
            if (number == null) {
                continue;
            }
            names.add(cursor.getString(0));
            // 去掉号码中的空格和横线
            phones.add(number.replaceAll("[ -]", ""));
        }
        // Closed after the loop. The cursor is not used after this point.
        cursor.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** 讨红包成功后关闭本界面 */
    public void onEventMainThread(Refresh event) {
        // EventBus delivers to this method on the main thread, so finish can be called directly.
        // Events with any other message are only logged.
        Log.i(" me get a bus ", event.getMsg());
        if (event.getMsg().equals("tophonebook")) {
            finish();
        }
    }

    /**
     * Draws one row per phone number from the activity's parallel lists. It keeps no data of its
     * own.
     */
    class PhoneAdapter extends BaseAdapter {
        private Context mContext;

        PhoneAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return phones.size();
        }

        @Override
        public Object getItem(int position) {
            return phones.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused. All three fields are set every time, so no value is
            // left over from a previous position.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.tophonebook_item, null);
            }
            ((TextView) convertView.findViewById(R.id.tv_name_tophonebook)).setText(names.get(position));
            ((TextView) convertView.findViewById(R.id.tv_phone_tophonebook)).setText(phones.get(position));
            ((CheckBox) convertView.findViewById(R.id.cb_tophonebook_item)).setChecked(checked[position]);
            return convertView;
        }
    }
}
