/*
 * Shows a user's partner-selection preferences from a JSON string passed in as a fragment
 * argument. onCreate parses the string straight into user info. After onCreateView binds the
 * layout, onViewCreated calls initView. initView writes the age range, height range, real-name
 * filter, city, education threshold and residence into the bound text views, using a placeholder
 * or unit where needed. onDestroyView releases the bindings.
 */
package com.zaltavan.aibanjinsheng.ui.personalcenter.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.response.PersonalInfoResponse;
import com.zaltavan.aibanjinsheng.ui.BaseFragment;
import com.zaltavan.aibanjinsheng.util.StringUtils;

import java.util.ArrayList;

public class SelectFriendsFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance, which writes the JSON, and onCreate, which reads it.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.txt_education)
    TextView txtEducation;
    @BindView(R.id.tv_birthday_start)
    TextView tvBirthdayStart;
    @BindView(R.id.tv_birthday_end)
    TextView tvBirthdayEnd;
    @BindView(R.id.tv_height_min)
    TextView tvHeightMin;
    @BindView(R.id.tv_height_max)
    TextView tvHeightMax;

    @BindView(R.id.txt_live)
    TextView txtLive;
    @BindView(R.id.txt_residence)
    TextView txtResidence;
    @BindView(R.id.rg_screen_real_name)
    TextView rgScreenRealName;

    Unbinder unbinder;

    /**
     * @param param1 user info as JSON
     * @return A new instance of fragment SelectFriendsFragment.
     */
    public static SelectFriendsFragment newInstance(String param1) {
        SelectFriendsFragment fragment = new SelectFriendsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    private String mParam1;
    /**
     * Null when arguments are missing or blank; initView then leaves every view with its layout
     * text.
     */
    PersonalInfoResponse.DataBean.UserinfoBean bean;
    /**
     * Education thresholds: position i holds the label for code i + 1, so codes 1 to 5 are valid.
     */
    ArrayList<String> educationList = new ArrayList<>();


    public SelectFriendsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            if (!StringUtils.isBlank((mParam1))) {
                // Unlike PersonalInfoFragment, the argument is parsed as the user-info object
                // itself, not the wrapper holding it.
                bean = new Gson().fromJson(mParam1, PersonalInfoResponse.DataBean.UserinfoBean.class);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_select_friends, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        educationList.add("初中或技校及以上");
        educationList.add("中专高中及以上");
        educationList.add("大专以上");
        educationList.add("大本以上");
        educationList.add("研究生以上");

        if (bean != null) {
            // Units are appended only to non-blank values, e.g. an age of "25" shows as 25
            // followed by the age unit.
            tvBirthdayStart.setText(StringUtils.isBlank(bean.getOpt_age_min()) ? "暂无" : bean.getOpt_age_min() + "岁");
            tvBirthdayEnd.setText(StringUtils.isBlank(bean.getOpt_age_max()) ? "暂无" : bean.getOpt_age_max() + "岁");
            // Heights get "cm" appended, e.g. "170" becomes "170cm"; a blank bound shows the
            // placeholder.
            tvHeightMin.setText(StringUtils.isBlank(bean.getOpt_tature_min()) ? "暂无" : bean.getOpt_tature_min() + "cm");
            tvHeightMax.setText(StringUtils.isBlank(bean.getOpt_tature_man()) ? "暂无" : bean.getOpt_tature_man() + "cm");
            // "0" selects the first label and "1" the second; any other value, blank included,
            // falls through to the third label.
            if (!StringUtils.isBlank(bean.getOpt_realname()) && bean.getOpt_realname().equals("0")) {
                rgScreenRealName.setText("否");
            } else if(!StringUtils.isBlank(bean.getOpt_realname()) && bean.getOpt_realname().equals("1")){
                rgScreenRealName.setText("是");
            } else {
                rgScreenRealName.setText("不限");
            }
            txtLive.setText(StringUtils.isBlank(bean.getOpt_city()) ? "暂无" : bean.getOpt_city());
            // Code "2" gives index 1, the second threshold; a blank code leaves the layout's text
            // unchanged.
            if (!StringUtils.isBlank(bean.getOpt_education())) {
                // opt_education is a 1-based index into educationList
                txtEducation.setText(educationList.get(Integer.valueOf(bean.getOpt_education()) - 1));
            }
            txtResidence.setText(StringUtils.isBlank(bean.getOpt_residence()) ? "暂无" : bean.getOpt_residence());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views once the view is destroyed; the binding throws if unbind is called
        // twice.
        unbinder.unbind();
    }
}
