/*
 * Shows one user's profile page. onCreate binds the views and builds two fixed tabs: "1" for
 * personal info and "2" for friend-selection criteria. It shows them in a horizontal RecyclerView
 * that follows a ViewPager, then reads the "fid" extra and requests that user's info. When a
 * response with code 1 arrives, the header views are filled and changeFragment rebuilds the pager
 * pages from the stored response, passed as JSON. selectedList is shared state: the tab adapter
 * draws it, onPageSelected updates its flags, and changeFragment and onInteractTopicEvent map its
 * entries to pager positions. The @Subscribe handlers act only on events whose type is 3.
 */
package com.zaltavan.aibanjinsheng.ui.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.makefriend.MakeFriendEvent;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.PersonalInfoResponse;
import com.zaltavan.aibanjinsheng.model.response.TopicListResponse;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.BaseFragment;
import com.zaltavan.aibanjinsheng.ui.chat.ChatActivity;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.ui.message.event.InteractTopicEvent;
import com.zaltavan.aibanjinsheng.ui.personalcenter.adapter.PersonalCenterTypesAdapter;
import com.zaltavan.aibanjinsheng.ui.personalcenter.fragment.PersonalInfoFragment;
import com.zaltavan.aibanjinsheng.ui.personalcenter.fragment.SelectFriendsFragment;
import com.zaltavan.aibanjinsheng.ui.widget.SetTouchScrollViewPager;
import com.zaltavan.aibanjinsheng.util.MyToast;
import com.zaltavan.aibanjinsheng.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalCenterActivity extends BaseActivity {
    /**
     * Id of the profiled user. It is the request parameter, the friend-request target, and is
     * compared with the logged-in user's id to hide the add button.
     */
    private String fid = "";
    @BindView(R.id.recycler_types)
    RecyclerView recyclerTypes;
    @BindView(R.id.main_viewPager)
    SetTouchScrollViewPager mainViewPager;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.iv_realname_status)
    ImageView ivRealnameStatus;

    /**
     * Tab models whose index equals the pager position, because changeFragment adds one page per
     * entry in the same order.
     */
    private List<TopicListResponse.TopicListBean> selectedList;
    PersonalCenterTypesAdapter personalCenterTypesAdapter;
    private PageAdapter fragmentPagerAdapter;
    /**
     * The same list object is handed to PageAdapter, so clearing and refilling it here changes the
     * pager's pages.
     */
    private ArrayList<BaseFragment> fragmentList;

    /**
     * Both stay null until a response with code 1 arrives; changeFragment serializes them into the
     * fragment arguments.
     */
    private PersonalInfoResponse.DataBean.UserinfoBean userData;
    private PersonalInfoResponse.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because initView uses recyclerTypes and mainViewPager.
        ButterKnife.bind(this);
        setTitle("个人主页");
        initView();
        // initView runs first so the tab adapter and pager adapter already exist when the response
        // callback calls changeFragment.
        initData();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_personal_center;
    }

    @OnClick({R.id.iv_head_img, R.id.tv_add_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_img:
                break;
            case R.id.tv_add_friend:
                new FriendRequest(this).addFriend(fid);
                break;
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent; the value is later parsed as an
        // integer in the response callback.
        fid = intent.getStringExtra("fid");
        getPersonalInfo();
    }

    private void initView() {
        selectedList = new ArrayList<>();
        TopicListResponse.TopicListBean topicListBean = new TopicListResponse.TopicListBean();
        topicListBean.setTopic_id("1");
        topicListBean.setTopic_name("个人信息");
        // Tab "1" starts selected to match setCurrentItem(0) in initViewPager.
        topicListBean.setSelect(true);
        selectedList.add(topicListBean);

        TopicListResponse.TopicListBean topicListBean1 = new TopicListResponse.TopicListBean();
        topicListBean1.setTopic_id("2");
        topicListBean1.setTopic_name("择友条件");
        selectedList.add(topicListBean1);

        initTypesRecyclerView();
        initViewPager();
    }

    private void initTypesRecyclerView() {
        recyclerTypes.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerTypes.setAdapter(personalCenterTypesAdapter = new PersonalCenterTypesAdapter(mContext, selectedList));
    }

    /**
     * 主Viewpager
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All flags are reset, then only the chosen tab is marked. For example, at
                // position 1, tab "1" ends with select false and hava_new "2", and tab "2" ends
                // with select true and hava_new "1".
                for (TopicListResponse.TopicListBean topic : selectedList) {
                    topic.setSelect(false);
                    topic.setHava_new("2");
                }
                selectedList.get(position).setSelect(true);
                selectedList.get(position).setHava_new("1");
                personalCenterTypesAdapter.notifyDataSetChanged();

                // Scrolls the tab strip so the selected tab stays visible.
                recyclerTypes.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter starts with an empty list, so the pager has zero pages until changeFragment
        // fills it.
        fragmentPagerAdapter = new PageAdapter(getSupportFragmentManager(), fragmentList);

        mainViewPager.setOffscreenPageLimit(11);
        mainViewPager.setScanScroll(true);
        mainViewPager.setAdapter(fragmentPagerAdapter);
        mainViewPager.setCurrentItem(0);
    }

    /**
     * 设置Viewpage当前位置
     */
    @Subscribe
    public void onInteractTopicEvent(InteractTopicEvent event) {

        // Only type 3 events move the pager here.
        if (event.getType() == 3) {

            TopicListResponse.TopicListBean topicListBean = new TopicListResponse.TopicListBean();
            topicListBean.setTopic_id(event.getTopicID() + "");
            topicListBean.setTopic_name(event.getTopicName());

            // indexOf matches through TopicListBean's equals against a bean built from the event's
            // id and name. A found index is used directly as the page, and -1 leaves the current
            // page unchanged.
            int index = selectedList.indexOf(topicListBean);

            if (index > -1) {
                mainViewPager.setCurrentItem(index);
            }
        }
    }

    /**
     * 更换Fragment
     */
    private void changeFragment() {
        // An empty string is passed when no data has arrived, so each fragment always receives a
        // non-null argument.
        String jsonData = "";
        if (userData != null) {
            jsonData = new Gson().toJson(userData);
        }

        String jsonAllDatas = "";
        if (dataBean != null) {
            jsonAllDatas = new Gson().toJson(dataBean);
        }

        // Tab "1" gets the whole DataBean JSON, and tab "2" gets only the userinfo JSON. An id
        // outside these two adds no page, which would shift later tab-to-page indexes.
        fragmentList.clear();
        for (int i = 0; i < selectedList.size(); i++) {
            TopicListResponse.TopicListBean item = selectedList.get(i);
            switch (item.getTopic_id()) {
                case "1":
                    fragmentList.add(PersonalInfoFragment.newInstance(jsonAllDatas));
                    break;
                case "2":
                    fragmentList.add(SelectFriendsFragment.newInstance(jsonData));
                    break;
            }
        }

        // Because getItemPosition returns POSITION_NONE, this call makes the pager discard and
        // recreate every page from fragmentList.
        fragmentPagerAdapter.notifyDataSetChanged();
        mainViewPager.setCurrentItem(0);
    }

    @Subscribe
    public void makeFriend(MakeFriendEvent event) {

        // Opens a chat with the event bean's id, passed as a string, and chatType 1.
        if (event.getType() == 3) {
            MyToast.showShort("添加好友");

            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("userId", event.getBean().getId() + "");
            intent.putExtra("chatType", 1);
            startActivity(intent);
        }
    }

    private void getPersonalInfo() {
        // The dialog goes into the inherited field and is cancelled in both the success and the
        // error callback.
        mProgressLoadingDialog = new ProgressLoadingDialog(mContext).
                setMessage("加载中...");
        mProgressLoadingDialog.show();
        Consumer<PersonalInfoResponse> onNext = new Consumer<PersonalInfoResponse>() {
            @Override
            public void accept(PersonalInfoResponse personalInfo) throws Exception {
                mProgressLoadingDialog.cancel();
                // A null response only closes the dialog. A code other than 1 shows the server
                // message and leaves userData and dataBean null.
                if (personalInfo != null) {
                    if (personalInfo.getCode() == 1) {

                        userData = personalInfo.getData().getUserinfo();
                        dataBean = personalInfo.getData();

                        // Hides the add-friend button when the logged-in user's id equals fid
                        // parsed as an integer, meaning the user is viewing their own profile.
                        if (getUserInfo().getData().getId() == Integer.valueOf(fid).intValue()) {
                            tvAddFriend.setVisibility(View.GONE);
                        }

                        tvName.setText(StringUtils.isBlank(userData.getNickname()) ? "" : userData.getNickname());

                        // realname 0 shows icon_realname_no, 1 shows icon_realname, and any other
                        // value shows icon_realname_no_under.
                        if (userData.getRealname() == 0) {
                            ivRealnameStatus.setBackgroundResource(R.mipmap.icon_realname_no);
                        } else if (userData.getRealname() == 1) {
                            ivRealnameStatus.setBackgroundResource(R.mipmap.icon_realname);
                        } else {
                            ivRealnameStatus.setBackgroundResource(R.mipmap.icon_realname_no_under);
                        }

                        // The default avatar stays as a placeholder until the photo has loaded.
                        Glide.with(mContext).load(userData.getPhoto()).apply(RequestOptions.placeholderOf(R.mipmap.default_avatar)).into(ivHeadImg);

                        // Called last, after userData and dataBean are set, so the new fragments
                        // receive the loaded data.
                        changeFragment();
                    } else {
                        MyToast.showShort(personalInfo.getMsg());
                    }
                }
            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors only dismiss the dialog. No message is shown and the pager keeps zero
                // pages.
                mProgressLoadingDialog.cancel();
            }
        };

        Map<String, Object> params = new HashMap<>();
        params.put("fid", fid);
        APIRequestUtil.getPersonalInfo(params, onNext, onError);
    }

    /**
     * Serves pages straight from the shared fragmentList and keeps no copy of it.
     */
    public class PageAdapter extends FragmentStatePagerAdapter {

        private ArrayList<BaseFragment> fragments = null;

        public PageAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that every page is stale after notifyDataSetChanged,
            // so the rebuilt list is applied.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
