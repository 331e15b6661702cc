/*
 * Shows the home screen: onCreateView inflates the fragment_home layout, has ButterKnife fill the
 * annotated view fields, and reads the current UserInfo from the MyApplication singleton into
 * mUserInfo. The bound fields come in five groups, each with a name, a total, a plus and a minus
 * text view and one RelativeLayout, followed by a RecyclerView, a SwipeRefreshLayout and six
 * LinearLayout entries. initWorkStageCount gathers the four text views of each group into one list
 * so a group can be reached by index, and it relies on the bindings already being in place.
 * onDestroyView releases the bindings, so the view fields are null between one view and the next.
 */
package com.zaltavan.aibanjinsheng.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.response.UserInfo;
import com.zaltavan.aibanjinsheng.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    public static final String TAG = "HomeFragment";
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the view
     * fields; a new one replaces it for every new view.
     */
    private Unbinder unbinder;
    @BindView(R.id.txt_total_resource)
    TextView txtTotalResource;
    @BindView(R.id.txt_name_1)
    TextView txtName1;
    @BindView(R.id.relOut_resource)
    RelativeLayout relOutResource;
    @BindView(R.id.txt_plus_resource)
    TextView txtPlusResource;
    @BindView(R.id.txt_minus_resource)
    TextView txtMinusResource;
    @BindView(R.id.txt_total_clue)
    TextView txtTotalClue;
    @BindView(R.id.txt_name_2)
    TextView txtName2;
    @BindView(R.id.relOut_clue)
    RelativeLayout relOutClue;
    @BindView(R.id.txt_plus_clue)
    TextView txtPlusClue;
    @BindView(R.id.txt_minus_clue)
    TextView txtMinusClue;
    @BindView(R.id.txt_total_opportunity)
    TextView txtTotalOpportunity;
    @BindView(R.id.txt_name_3)
    TextView txtName3;
    @BindView(R.id.relOut_opportunity)
    RelativeLayout relOutOpportunity;
    @BindView(R.id.txt_plus_opportunity)
    TextView txtPlusOpportunity;
    @BindView(R.id.txt_minus_opportunity)
    TextView txtMinusOpportunity;
    @BindView(R.id.txt_total_compete)
    TextView txtTotalCompete;
    @BindView(R.id.txt_name_4)
    TextView txtName4;
    @BindView(R.id.relOut_compete)
    RelativeLayout relOutCompete;
    @BindView(R.id.txt_plus_compete)
    TextView txtPlusCompete;
    @BindView(R.id.txt_minus_compete)
    TextView txtMinusCompete;
    @BindView(R.id.txt_total_v_and_d)
    TextView txtTotalVAndD;
    @BindView(R.id.txt_name_5)
    TextView txtName5;
    @BindView(R.id.relOut_v_and_d)
    RelativeLayout relOutVAndD;
    @BindView(R.id.txt_plus_v_and_d)
    TextView txtPlusVAndD;
    @BindView(R.id.txt_minus_v_and_d)
    TextView txtMinusVAndD;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    private View view;
    private UserInfo mUserInfo;
    private String userName;
    private String userID;
    private String userRole;
    /**
     * One inner list per group, each in the order name, total, plus, minus, so index 0 of every
     * inner list is the label; only initWorkStageCount adds to it.
     */
    private List<List<TextView>> mTxtViewsList=new ArrayList<>();
    private boolean isLeader;
    private String departmentName;
    private String departmentID;
    @BindView(R.id.ll_new_customer)
    LinearLayout llNewCustomer;
    @BindView(R.id.ll_anliku)
    LinearLayout llAnliku;
    @BindView(R.id.ll_xssc)
    LinearLayout llXssc;
    @BindView(R.id.ll_khbf)
    LinearLayout llKhbf;
    @BindView(R.id.ll_xzrz)
    LinearLayout llXzrz;
    @BindView(R.id.ll_gdgl)
    LinearLayout llGdgl;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments and sets no Bundle, so a new instance starts with no state of its own.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills every @BindView field through HomeFragment_ViewBinding and throws if a required id
        // is missing from fragment_home, so the layout and the field list must change together.
        unbinder = ButterKnife.bind(this, view);
        // Read again on each new view; it may be null, hence the check below.
        mUserInfo = MyApplication.getInstance().getUserInfo();
        if (mUserInfo != null) {

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * 初始化各阶段字的意思
     */
    private void initWorkStageCount() {
        // Must run after ButterKnife.bind, otherwise every entry added is null. It appends to
        // mTxtViewsList rather than replacing it, so one call leaves 5 groups of 4 views and a
        // second call would leave 10 groups.
        List<TextView> txtViewList=new ArrayList<>();
        txtViewList.add(txtName1);//资源
        txtViewList.add(txtTotalResource);
        txtViewList.add(txtPlusResource);
        txtViewList.add(txtMinusResource);
        mTxtViewsList.add(txtViewList);

        txtViewList=new ArrayList<>();
        txtViewList.add(txtName2);//线索
        txtViewList.add(txtTotalClue);
        txtViewList.add(txtPlusClue);
        txtViewList.add(txtMinusClue);
        mTxtViewsList.add(txtViewList);

        txtViewList=new ArrayList<>();
        txtViewList.add(txtName3);//机会
        txtViewList.add(txtTotalOpportunity);
        txtViewList.add(txtPlusOpportunity);
        txtViewList.add(txtMinusOpportunity);
        mTxtViewsList.add(txtViewList);

        txtViewList=new ArrayList<>();
        txtViewList.add(txtName4);//招投标
        txtViewList.add(txtTotalCompete);
        txtViewList.add(txtPlusCompete);
        txtViewList.add(txtMinusCompete);
        mTxtViewsList.add(txtViewList);

        txtViewList=new ArrayList<>();
        txtViewList.add(txtName5);//赢单
        txtViewList.add(txtTotalVAndD);
        txtViewList.add(txtPlusVAndD);
        txtViewList.add(txtMinusVAndD);
        mTxtViewsList.add(txtViewList);
    }
}
