/*
 * Searches places by typed keyword within one city and lets the user pick one. Each non-empty edit
 * sends an AMap input-tips request limited to the city given in the CITY extra. Tips that carry a
 * point become PoiBeans, which are shown through ItemPoiAdapter tagged with this class's simple
 * name. A LocationClickEvent carrying that name closes this screen, and LocationMapActivity
 * receives the same event and moves its map to the pick.
 */
package com.zaltavan.aibanjinsheng.ui.map;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.map.adapter.ItemPoiAdapter;
import com.zaltavan.aibanjinsheng.ui.map.event.LocationClickEvent;
import com.zaltavan.aibanjinsheng.ui.map.util.PoiBean;
import com.zaltavan.aibanjinsheng.ui.widget.CleanableEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchPoiActivity extends BaseActivity {
    @BindView(R.id.edt_search)
    CleanableEditText edtSearch;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.layout_progress)
    RelativeLayout layoutProgress;
    private ItemPoiAdapter mAdapter;
    /**
     * Handed to the adapter once and refilled in place by the tips callback.
     */
    private List<PoiBean> poiData = new ArrayList<>();

    private String mCity;
    public static final String CITY = "city";

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_poi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


        // May be null when the caller had no city yet; it is passed straight into each tips query.
        mCity = getIntent().getStringExtra(CITY);

        initView();
    }
    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The simple name is the type tag that onLocationClickEvent matches on, both here and in
        // LocationMapActivity.
        recyclerView.setAdapter(mAdapter = new ItemPoiAdapter(mContext, poiData, this.getClass().getSimpleName()));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                }

                // Returning false leaves the action unconsumed, so default editor handling still
                // runs after the keyboard is hidden.
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入不为空时开始搜索
                if (!TextUtils.isEmpty(edtSearch.getText().toString())) {
                    search(edtSearch.getText().toString());
                }

            }
        });
    }
    //搜索框内容改变，开始搜索ing
    private void search(String keyword) {
        layoutProgress.setVisibility(View.VISIBLE);
        InputtipsQuery inputtipsQuery = new InputtipsQuery(
                keyword, mCity);
        // Keeps the tips inside mCity.
        inputtipsQuery.setCityLimit(true);//限制在当前城市
        Inputtips inputtips = new Inputtips(SearchPoiActivity.this,
                inputtipsQuery);
        inputtips.setInputtipsListener(listener);
        inputtips.requestInputtipsAsyn();
    }
    Inputtips.InputtipsListener listener = new Inputtips.InputtipsListener() {

        @Override
        public void onGetInputtips(List<Tip> tipList, int rCode) {
            // The list is cleared before filtering, so a failed request leaves an empty list.
            poiData.clear();
            layoutProgress.setVisibility(View.GONE);
            // A failed request gives no list; tips without a point (not a place) are left out.
            for (int i = 0; tipList != null && i < tipList.size(); i++) {
                Tip tip = tipList.get(i);
                if (tip.getPoint() == null) {
                    continue;
                }
                PoiBean bean = new PoiBean();
                bean.setTitle(tip.getName());
                // The address is the district and street address joined by one space.
                bean.setAddress(tip.getDistrict() + " " + tip.getAddress());
                bean.setPoint(tip.getPoint());
                // The city is this screen's search city, not a value taken from the tip.
                bean.setCity(mCity);
                poiData.add(bean);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    @Subscribe
    public void onLocationClickEvent(LocationClickEvent event) {
        Log.e("test", "aaaaaaa event type = " +event.getType());

        // Only events tagged with this class name close the screen.
        if (this.getClass().getSimpleName().equals(event.getType())) {//选择搜索得到的地址
            finish();
        }
    }
}
