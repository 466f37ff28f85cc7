/*
 * Lets the user pick a city and saves it to the server. Names from the cities array resource are
 * tagged with a first letter, sorted by pinyinComparator and shown through AreaAdapter. The side
 * bar jumps to a letter's first row, and the search box narrows the rows through filterData, which
 * swaps the adapter's list. A tap sends the city in an editInfo request and, on code 200, returns
 * it to the caller under "data" and finishes.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.UpdataPersonInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.cityselect.CharacterParser;
import com.zenvetia.liuliangjia.ui.cityselect.ClearEditText;
import com.zenvetia.liuliangjia.ui.cityselect.School;
import com.zenvetia.liuliangjia.ui.cityselect.SideBar;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择城市：按拼音排序的城市列表，侧边字母索引和搜索框；选中后保存到服务器并返回 "data"。
 */
public class ChooseAreaActivity extends BaseActivity {

    /**
     * Converts a Chinese name to its spelled form; set in onCreate before any sort or filter uses
     * it.
     */
    private CharacterParser characterParser;
    private ListView lv_area;
    private AreaAdapter adapter;
    /**
     * Full sorted list; filterData always filters from this, never from the adapter's current
     * rows.
     */
    private List<School> cityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_area);
        ((TextView) findViewById(R.id.tv_basetitle)).setText("选择城市");
        findViewById(R.id.tv_baseright).setVisibility(View.GONE);
        findViewById(R.id.iv_baseleft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        characterParser = CharacterParser.getInstance();
        // Must run after characterParser is set, since filledData calls it for every name.
        cityList = filledData(getResources().getStringArray(R.array.cities));
        // Sorted once here; filterData keeps this order because it walks cityList in sequence.
        Collections.sort(cityList, pinyinComparator);

        lv_area = (ListView) findViewById(R.id.lv_area);
        adapter = new AreaAdapter(this, cityList);
        lv_area.setAdapter(adapter);
        lv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter, not cityList, so the tapped row's city is right while a
                // filter is active.
                saveCity(((School) adapter.getItem(position)).getName());
            }
        });

        SideBar sideBar = (SideBar) findViewById(R.id.sidebar_area);
        sideBar.setTextView((TextView) findViewById(R.id.dialog_area));
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = adapter.getPositionForLetter(s);
                // -1 means no row in the current list has that letter; the list then stays where
                // it is.
                if (position != -1) {
                    lv_area.setSelection(position);
                }
            }
        });

        ClearEditText filterEdit = (ClearEditText) findViewById(R.id.filter_edit_area);
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change, so each keystroke rebuilds the visible list from
                // cityList.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** 城市名转成带首字母的列表 */
    private List<School> filledData(String[] names) {
        List<School> list = new ArrayList<School>();
        for (String name : names) {
            School school = new School();
            school.setName(name);
            // Takes the first character of the converted name and upper-cases it; this needs
            // getSelling to return at least one character, or substring(0, 1) throws.
            String sortString = characterParser.getSelling(name).substring(0, 1).toUpperCase();
            // Example: a spelling starting with "b" gives "B" and matches; a digit or symbol such
            // as "1" does not and is filed under "#".
            if (sortString.matches("[A-Z]")) {
                school.setSortLetters(sortString);
            } else {
                school.setSortLetters("#");
            }
            list.add(school);
        }
        return list;
    }

    /** 按城市名或拼音过滤 */
    private void filterData(String filterStr) {
        List<School> filterList = new ArrayList<School>();
        if (TextUtils.isEmpty(filterStr)) {
            // Empty text restores the full sorted list itself, not a copy.
            filterList = cityList;
        } else {
            for (School school : cityList) {
                String name = school.getName();
                // A row matches if the typed text appears anywhere in the Chinese name or begins
                // its converted spelling; startsWith is case sensitive and the text is not changed
                // first.
                if (name.contains(filterStr) || characterParser.getSelling(name).startsWith(filterStr)) {
                    filterList.add(school);
                }
            }
        }
        // The adapter now holds filterList, so taps, letter jumps and letter headers all work on
        // the filtered rows.
        adapter.updateListView(filterList);
    }

    /** 保存城市（editInfo 只带 city），成功后返回 */
    private void saveCity(final String city) {
        // Sends every editInfo field with only city filled and the rest empty. The user id comes
        // from getUserId_2, and "" + turns a null id into the text "null".
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("cln", "userServer"),
                new OkHttpClientManager.Param("mod", "editInfo"),
                new OkHttpClientManager.Param("userId", "" + ((MyApplication) getApplication()).getUserId_2()),
                new OkHttpClientManager.Param("nickname", ""),
                new OkHttpClientManager.Param("gender", ""),
                new OkHttpClientManager.Param("birth", ""),
                new OkHttpClientManager.Param("city", city),
                new OkHttpClientManager.Param("cardid", ""),
                new OkHttpClientManager.Param("intro", ""),
                new OkHttpClientManager.Param("carnum", ""),
                new OkHttpClientManager.Param("drivingcard", ""),
                new OkHttpClientManager.Param("drivinglicense", ""),
                new OkHttpClientManager.Param("head", "")
        }, new OkHttpClientManager.ResultCallback<UpdataPersonInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                // The screen stays open on failure, so the user can tap another row to retry.
                ToastUtil.showToast("网络请求失败");
                Log.i("error", e.toString());
            }

            @Override
            public void onResponse(UpdataPersonInfo response) {
                if (response.getCode() == 200) {
                    Intent intent = new Intent();
                    // With RESULT_OK the starting screen receives the chosen city under the "data"
                    // extra.
                    intent.putExtra("data", city);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // message is untyped; a null message shows as "请求失败null".
                    ToastUtil.showToast("请求失败" + response.getMessage());
                }
            }
        });
    }

    /** 首字母排序，"#" 排在最后，同字母按拼音 */
    private Comparator<School> pinyinComparator = new Comparator<School>() {
        // Field initialisers run before onCreate, but compare reads characterParser only when
        // called, which happens after onCreate assigns it.
        @Override
        public int compare(School o1, School o2) {
            // Different letters: "#" goes after any letter, otherwise letters compare
            // alphabetically, e.g. "C" before "D".
            if (!o1.getSortLetters().equals(o2.getSortLetters())) {
                if (o1.getSortLetters().equals("#")) {
                    return 1;
                }
                if (o2.getSortLetters().equals("#")) {
                    return -1;
                }
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
            // Same letter, "#" included: the full spellings decide the order within that group.
            return characterParser.getSelling(o1.getName()).compareTo(characterParser.getSelling(o2.getName()));
        }
    };

    /** 城市列表，每个字母的第一行显示字母 */
    static class AreaAdapter extends BaseAdapter {
        /**
         * Used only to inflate row layouts.
         */
        private Context mContext;
        private List<School> list;

        AreaAdapter(Context context, List<School> list) {
            mContext = context;
            this.list = list;
        }

        void updateListView(List<School> list) {
            // Swaps the reference, leaving the old list unchanged, then asks the ListView to
            // redraw.
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * Linear scan returning the first index whose letter matches, or -1; the list is sorted,
         * so that row starts the letter's group.
         */
        int getPositionForLetter(String letter) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSortLetters().equals(letter)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, which is why both branches below set the letter's
            // visibility.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.choose_area_item, null);
            }
            TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_letter_area);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name_area);
            School school = list.get(position);
            // A row shows its letter header only when it is the first row with that letter; e.g.
            // for letters [A, A, B], rows 0 and 2 show headers.
            if (position == getPositionForLetter(school.getSortLetters())) {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(school.getSortLetters());
            } else {
                tvLetter.setVisibility(View.GONE);
            }
            tvName.setText(school.getName());
            return convertView;
        }
    }
}
