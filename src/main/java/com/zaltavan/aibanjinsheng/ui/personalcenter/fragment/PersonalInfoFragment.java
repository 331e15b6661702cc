/*
 * Shows one user's profile from a JSON string passed in as a fragment argument. onCreate parses
 * the string into user info and a photo list and keeps them in fields. onCreateView inflates and
 * binds the layout, then onViewCreated runs initView, which fills the text views from the user
 * info and sets up a three-column photo grid. That order matters, because initView needs both the
 * parsed data and the bound views. onDestroyView releases the bindings again.
 */
package com.zaltavan.aibanjinsheng.ui.personalcenter.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.response.PersonalInfoResponse;
import com.zaltavan.aibanjinsheng.ui.BaseFragment;
import com.zaltavan.aibanjinsheng.ui.personalcenter.adapter.PersonalPicWallAdapter;
import com.zaltavan.aibanjinsheng.util.ScreenUtils;
import com.zaltavan.aibanjinsheng.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoFragment extends BaseFragment {

    /**
     * Bundle key that newInstance writes the JSON under and onCreate reads it back from.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.txt_live)
    TextView txtLive;
    @BindView(R.id.txt_education)
    TextView txtEducation;
    @BindView(R.id.txt_registered_residence)
    TextView txtRegisteredResidence;
    @BindView(R.id.txt_height)
    TextView txtHeight;

    @BindView(R.id.rv_picture_wall)
    XRecyclerView rvPictureWall;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView unbinds it, which nulls
     * every bound view field.
     */
    Unbinder unbinder;

    /**
     * @param param1 personal info data as JSON
     * @return A new instance of fragment PersonalInfoFragment.
     */
    public static PersonalInfoFragment newInstance(String param1) {
        // Passing the JSON through arguments, not a field, lets it survive when the system
        // recreates the fragment through the empty constructor.
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    private String mParam1;
    private List<PersonalInfoResponse.DataBean.PhotosBean> photosBean;
    PersonalInfoResponse.DataBean.UserinfoBean userData;
    PersonalInfoResponse.DataBean dataBean;
    /**
     * Lookup table for education codes: position i holds the label for code i + 1, so codes 1 to 7
     * are valid.
     */
    ArrayList<String> educationList = new ArrayList<>();

    PersonalPicWallAdapter personalPicWallAdapter;

    public PersonalInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            // With no arguments or a blank string, dataBean, userData and photosBean stay null;
            // initView then skips every text field and hands a null photo list to the adapter.
            if (!StringUtils.isBlank(mParam1)) {
                dataBean = new Gson().fromJson(mParam1, PersonalInfoResponse.DataBean.class);
                userData = dataBean.getUserinfo();
                photosBean = dataBean.getPhotos();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        educationList.add("初中");
        educationList.add("技校");
        educationList.add("中专");
        educationList.add("高中");
        educationList.add("大专");
        educationList.add("大本");
        educationList.add("研究生");
        if (userData != null) {
            // Concatenating with an empty string turns the age into text whatever type the getter
            // returns.
            tvBirthday.setText("" + userData.getAge());
            txtLive.setText(StringUtils.isBlank(userData.getCity()) ? "暂无" : userData.getCity());
            // A blank education code leaves the layout's own text in place instead of showing the
            // placeholder.
            if (!StringUtils.isBlank(userData.getEducation())) {
                // education is a 1-based index into educationList
                String education = educationList.get(Integer.valueOf(userData.getEducation()) - 1);
                txtEducation.setText(StringUtils.isBlank(education) ? "暂无" : education);
            }
            txtRegisteredResidence.setText(StringUtils.isBlank(userData.getResidence()) ? "暂无" : userData.getResidence());
            // Height is shown as the raw value with no unit; a blank value gets the same
            // placeholder as the other fields.
            txtHeight.setText(StringUtils.isBlank(userData.getTature()) ? "暂无" : userData.getTature() + "");
        }

        // Three columns, matching the divisor used for itemWidth below.
        rvPictureWall.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Pull-to-refresh and load-more are both off, so the grid only ever shows the list parsed
        // in onCreate.
        rvPictureWall.setPullRefreshEnabled(false);
        rvPictureWall.setLoadingMoreEnabled(false);

        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        int padding = (int) getResources().getDimension(R.dimen.padding_10);
        // Two paddings are taken off the screen width before splitting it into three, e.g. a 1080
        // px screen with 30 px padding gives (1080 - 60) / 3 = 340 px per cell.
        int itemWidth = (screenWidth - 2 * padding) / 3;
        rvPictureWall.setAdapter(personalPicWallAdapter = new PersonalPicWallAdapter(mContext, photosBean, itemWidth));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must come after super so the views are gone first; the binding's second unbind would
        // throw, so this runs once per created view.
        unbinder.unbind();
    }
}
