/*
 * Shows the user's friends as a letter-grouped, searchable list in which several can be ticked,
 * then passes the ticked phone numbers on to ask for or send a red packet. onCreate reads the
 * "from" extra, sets the title and requests the friend list. Only a response with code 200 stores
 * the list and calls initViews, which wires the side letter bar, the list, the sliding group
 * header and the search box. phonelist is shared by the row clicks, the adapter and the confirm
 * button, and the SectionIndexer methods map rows to first letters by char value over
 * SourceDateList. A Refresh event with message "tofriend" closes the screen.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.EventBus.Refresh;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.FriendInfo;
import com.zenvetia.liuliangjia.bean.PingYinForTaorb;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.adapter.Taorb_adpater;
import com.zenvetia.liuliangjia.ui.cityselect.CharacterParser;
import com.zenvetia.liuliangjia.ui.cityselect.ClearEditText;
import com.zenvetia.liuliangjia.ui.cityselect.School;
import com.zenvetia.liuliangjia.ui.cityselect.SideBar;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaorbToFriendActivity extends BaseActivity implements SectionIndexer {
    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    private CharacterParser characterParser;//汉字转换成拼音的类
    private ListView sortListView;
    private ClearEditText mClearEditText;


    private SideBar sideBar;
    private TextView dialog;
    private TextView title;
    private LinearLayout titleLayout;
    private TextView tvNofriends;
    /**
     * First visible row seen by the previous onScroll; starting at -1 makes the first callback
     * always reset the header.
     */
    private int lastFirstVisibleItem = -1;

    /**
     * Full sorted list; filter results are drawn from it, and the section lookups here always use
     * it, even while a filtered list is shown.
     */
    private List<FriendInfo.DataEntity> SourceDateList;
    private Taorb_adpater adapter;
    private PingYinForTaorb pinyinComparator;


    private List<FriendInfo.DataEntity> friendList;
    private List<School> schoolList;
    private String name;
    @Bind(R.id.button1_taotofriend)
    Button button1Taotofriend;
    private List<String> phonelist;//用来存放手机号list

    /**
     * "tao" picks the asking title and TaobgSayActivity; any other value picks the plain title and
     * Pu_faActivity.
     */
    String from;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taorb_to_friend);
        from=getIntent().getStringExtra("from");
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive Refresh events until onDestroy unregisters.
        EventBus.getDefault().register(this);
        ivBaseleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (from.equals("tao")){
            tvBasetitle.setText("向好友讨红包");
        }
        else{
            tvBasetitle.setText("发普通红包");
        }
        tvBaseright.setVisibility(View.GONE);

        // Created before the request so it already exists when initViews hands the same list to
        // the adapter.
        phonelist=new ArrayList<String>();
        // The rest of the screen is wired only after this asynchronous request succeeds.
        getFriendList();

    }
    /**
     * Needs friendList to be filled, so it is called only from the successful response in
     * getFriendList.
     */
    private void initViews() {
        button1Taotofriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(phonelist==null||phonelist.size()==0){
                    ToastUtil.showToast("选择好友不可以是空");
                }else {
                    // Every number is followed by a comma, so "p1" and "p2" give data "p1,p2,"
                    // with num "2".
                    StringBuffer sb=new StringBuffer("");
                    for(int i=0;i<phonelist.size();i++){
                        sb.append(phonelist.get(i).toString());
                        sb.append(",");
                    }
                    if(from.equals("tao")){
                        Intent intent=new Intent(TaorbToFriendActivity.this, TaobgSayActivity.class);
                        intent.putExtra("data",sb.toString());
                        intent.putExtra("num",""+phonelist.size());
                        startActivity(intent);
                    }else{
                        Intent intent=new Intent(TaorbToFriendActivity.this, Pu_faActivity.class);
                        intent.putExtra("data",sb.toString());
                        intent.putExtra("num",""+phonelist.size());
                        startActivity(intent);
                    }

                }
            }

        });

        // These views are not bound by ButterKnife, so they are looked up here once the layout is
        // in place.
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        title = (TextView) findViewById(R.id.title_layout_catalog);
        tvNofriends = (TextView) this.findViewById(R.id.title_layout_no_friends);

        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PingYinForTaorb();


        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter's char is used as the section; -1 means no friend starts with
                // it, so the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        // Assigned after the side bar listener is set; that listener reads sortListView only when
        // a letter is touched, so the order is harmless.
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Log.i("checked","ok889");
                RadioButton rb= (RadioButton) view.findViewById(R.id.rb_tao_item);

                // The adapter ticks the rows whose phone is in phonelist, so the row's tick tells
                // whether the friend is chosen.
                if(rb.isChecked()){
                    rb.setChecked(false);
                   phonelist.remove(((FriendInfo.DataEntity)adapter.getItem(position)).getPhone());
                }else{
                    // Ticking the button and adding the phone happen together so the row and
                    // phonelist stay in step; remove drops the first matching phone only.
                    rb.setChecked(true);
                    phonelist.add(((FriendInfo.DataEntity)adapter.getItem(position)).getPhone());
                }



            }
        });

        // filledData fills sort letters on friendList in place. SourceDateList is that same list
        // object, sorted here.
        SourceDateList = filledData(friendList);
        //按拼音排序
        Collections.sort(SourceDateList, pinyinComparator);
        // The adapter gets phonelist itself, not a copy, so it sees every tick made by the row
        // clicks.
        adapter = new Taorb_adpater(this, SourceDateList, phonelist);
        sortListView.setAdapter(adapter);
        sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, final int visibleItemCount, int totalItemCount) {

                // section and nextSection are the char values of the first two visible rows'
                // letters; nextSecPosition is where the next row's letter group begins.
                int section = getSectionForPosition(firstVisibleItem);
                int nextSection = getSectionForPosition(firstVisibleItem + 1);
                int nextSecPosition = getPositionForSection(+nextSection);
                // Only when the first visible row changes is the header put back at margin 0 and
                // relabelled with the current group's letter.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    int sectionPosition = getPositionForSection(section);
                    if (sectionPosition != -1) {
                        title.setText(SourceDateList.get(sectionPosition).getSortLetters());
                    }
                }
                // When the second visible row starts a new group, the header is pushed up by its
                // overlap: with a header 40 high and a first row bottom of 25, topMargin becomes
                // -15.
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                // Stored so the next scroll callback can tell whether the first row moved.
                lastFirstVisibleItem = firstVisibleItem;

            }
        });

        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);

        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The header is hidden while typing; filterData shows it again only when the text
                // becomes empty.
                titleLayout.setVisibility(View.GONE);
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 获取好友列表
     */
    public void getFriendList() {
        String id = ((MyApplication) getApplication()).getUserId_2();

        OkHttpClientManager.Param p1 = new OkHttpClientManager.Param("cln", "redServer");
        OkHttpClientManager.Param p2 = new OkHttpClientManager.Param("mod", "myFriends");
        OkHttpClientManager.Param p3 = new OkHttpClientManager.Param("userId", id);
        // Posts cln=redServer, mod=myFriends and userId to UrlUtil.mainUrl and parses the reply as
        // FriendInfo.
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{p1, p2, p3}, new OkHttpClientManager.ResultCallback<FriendInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("请求失败");
                Log.i("error2333", e.toString());
            }

            @Override
            public void onResponse(FriendInfo response) {
                Log.i("ok23333", response.toString());
                // On any other code the server message is toasted and initViews never runs, so the
                // list, search box and confirm button stay unwired.
                if (response.getCode() == 200) {
                    friendList = response.getData();
                    initViews();
                } else {
                    ToastUtil.showToast("加载失败" + response.getMessage());
                }
            }
        });
    }
    public void  getShoolList(){
    }


    /**
     * 为ListView填充数据
     */
    private List<FriendInfo.DataEntity> filledData(List<FriendInfo.DataEntity> jsonList) {

        // For each friend the nickname's pinyin is taken and its first char uppercased; "zhang"
        // gives "Z", while a first char outside A to Z, such as "1", gives "#".
        for (int i = 0; i < jsonList.size(); i++) {

            //汉字转换成拼音
            String pinyin = characterParser.getSelling(jsonList.get(i).getNickName());

            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                jsonList.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                jsonList.get(i).setSortLetters("#");
            }
        }

        // Returns the list it was given, now changed in place.
        return jsonList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Restores the header hidden by onTextChanged once the search text is cleared.
        if (filterStr.equals("")) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        List<FriendInfo.DataEntity> filterDateList = new ArrayList<FriendInfo.DataEntity>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter reuses SourceDateList itself, so the sort below re-sorts the full
            // list rather than a copy.
            filterDateList = SourceDateList;
            tvNofriends.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            for (FriendInfo.DataEntity sortModel : SourceDateList) {
                String name = sortModel.getNickName();
                // A friend matches when the nickname contains the text or its pinyin starts with
                // it, so typing "zh" matches a pinyin of "zhang".
                if (name.indexOf(filterStr) != -1 || characterParser.getSelling(name).startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // phonelist is left untouched here, so ticks survive filtering.
        adapter.updateListView(filterDateList);
        if (filterDateList.size() == 0) {
            tvNofriends.setVisibility(View.VISIBLE);
        } else {
            tvNofriends.setVisibility(View.GONE);
        }
    }
    @Override
    public Object[] getSections() {
        // No section objects are kept; sections are identified by the char value of the sort
        // letter instead.
        return null;
    }
    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the first sort letter as its char value, so "A" gives 65; a position past the
        // end of the list gives 0.
        return SourceDateList.size()>position?SourceDateList.get(position).getSortLetters().charAt(0):0;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < SourceDateList.size(); i++) {
            String sortStr = SourceDateList.get(i).getSortLetters();
            // Because the list is sorted, the first row whose letter equals the section is where
            // that group starts; -1 means no row has it.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A Refresh with message "tofriend" closes this screen; other messages are only logged.
     */
    public void onEventMainThread(Refresh event){
        Log.i(" me get a bus ", event.getMsg());
        if(event.getMsg().equals("tofriend")){
            finish();
        }
    }
}
