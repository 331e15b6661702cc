/*
 * Shows and saves the user's friend-selection criteria: age and height ranges, education,
 * real-name status, place of living, residence type and purpose. onCreate binds the views, fills
 * the education labels and the province-city-district lists from an asset JSON file, and then
 * initView fills the form from the stored user info. A single checked-change listener turns radio
 * choices into string fields, while the text fields and pickers are read only when the title's
 * right button runs save(). save() writes every criterion into the shared user info object and
 * sends it to the server, with a loading dialog open until a reply or error arrives.
 */
package com.zaltavan.aibanjinsheng.ui.screen;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.model.response.UserInfo;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.dialog.DialogUtil;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.util.MapTrunPojo;
import com.zaltavan.aibanjinsheng.util.MyToast;
import com.zaltavan.aibanjinsheng.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选好友
 */

public class SelectFriendActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.et_birthday_start)
    EditText etBirthdayStart;
    @BindView(R.id.et_birthday_end)
    EditText etBirthdayEnd;
    @BindView(R.id.et_height_min)
    EditText etHeightMin;
    @BindView(R.id.et_height_max)
    EditText etHeightMax;
    @BindView(R.id.rb_screen_real_no)
    RadioButton rbScreenRealNo;
    @BindView(R.id.rb_screen_real)
    RadioButton rbScreenReal;
    @BindView(R.id.rb_screen_real_unlimited)
    RadioButton rbScreenRealUnlimited;
    @BindView(R.id.rg_screen_real_name)
    RadioGroup rgScreenRealName;
    @BindView(R.id.rb_screen_same_city)
    RadioButton rbScreenSameCity;
    @BindView(R.id.rb_screen_unlimited)
    RadioButton rbScreenUnlimited;
    @BindView(R.id.rg_screen_live)
    RadioGroup rgScreenLive;
    @BindView(R.id.txt_live)
    TextView txtLive;
    @BindView(R.id.txt_education)
    TextView txtEducation;
    @BindView(R.id.lin_education)
    LinearLayout linEducation;

    @BindView(R.id.rb_residence_city)
    RadioButton rbResidenceCity;
    @BindView(R.id.rb_residence_countryside)
    RadioButton rbResidenceCountryside;
    @BindView(R.id.rb_residence_unlimited)
    RadioButton rbResidenceUnlimited;
    @BindView(R.id.rg_screen_residence)
    RadioGroup rgScreenResidence;

    @BindView(R.id.rb_screen_purpose_unlimited)
    RadioButton rbScreenPurposeUnlimited;
    @BindView(R.id.rb_screen_marry)
    RadioButton rbScreenMarry;
    @BindView(R.id.rb_screen_friend)
    RadioButton rbScreenFriend;
    @BindView(R.id.rg_screen_purpose)
    RadioGroup rgScreenPurpose;

    /**
     * Parallel lists filled by parseJson: provinceBeanList[i] is a province name, cityList[i]
     * holds its city names, and districtList[i][j] holds the district names of city j. The picker
     * dialog relies on these indexes lining up.
     */
    ArrayList<String> provinceBeanList = new ArrayList<>();
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<List<List<String>>> districtList = new ArrayList<>();
    /**
     * Scratch lists used by parseJson. Each is replaced with a new list on every loop pass, so
     * entries already added to cityList and districtList are not changed afterwards.
     */
    ArrayList<String> cities;
    ArrayList<String> district;
    ArrayList<List<String>> districts;

    /**
     * Education labels in order. A stored education value is the 1-based position of its label in
     * this list.
     */
    ArrayList<String> educationList = new ArrayList<>();

    /**
     * Criteria values sent by save(), where "" means no limit. juzhudi is "" for unlimited, "1"
     * for same city, and "2" once a place has been picked in the dialog.
     */
    private String agemix = "";
    private String agemax = "";
    private String juzhudi = "";
    private String education = "";
    private String residence = "";
    private String taturemix = "";
    private String taturemax = "";
    private String province = "";
    private String city = "";
    private String county = "";
    private String realname = "";
    private String purpose = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initJsonData must run before initView, because initView indexes educationList to show
        // the saved education.
        initJsonData();
        initView();
        setTitle("择友条件");
        setRight1Txt("保存");
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_select_friend;
    }

    private void initView() {
        // The listener is attached before the default checks below, so each check() call runs
        // onCheckedChanged and sets realname, juzhudi and residence to their "" defaults.
        rgScreenRealName.setOnCheckedChangeListener(this);
        rgScreenLive.setOnCheckedChangeListener(this);
        rgScreenResidence.setOnCheckedChangeListener(this);
        rgScreenPurpose.setOnCheckedChangeListener(this);
        rgScreenRealName.check(R.id.rb_screen_real_unlimited);
        // This check clears txtLive through onCheckedChanged, so the saved place must be written
        // after it, as it is below.
        rgScreenLive.check(R.id.rb_screen_unlimited);
        rgScreenResidence.check(R.id.rb_residence_unlimited);

        //赋值
        UserInfo.DataBean dataBean = getUserInfo().getData();
        //生日
        etBirthdayStart.setText(dataBean.getOpt_age_min());
        etBirthdayEnd.setText(dataBean.getOpt_age_max());
        //身高
        etHeightMin.setText(dataBean.getOpt_tature_min());
        etHeightMax.setText(dataBean.getOpt_tature_man());
        //学历
        if (!StringUtils.isBlank(dataBean.getOpt_education())) {
            // Stored education is 1-based: "3" maps to index 2, the third label. A value outside 1
            // to 5, or one that is not a number, throws.
            txtEducation.setText(educationList.get(Integer.valueOf(dataBean.getOpt_education()) - 1));
        }
        //真实姓名
        if (dataBean.getOpt_realname().equals("0")) {
            rbScreenRealNo.setChecked(true);
        } else if (dataBean.getOpt_realname().equals("1")) {
            rbScreenReal.setChecked(true);
        } else {
            rbScreenRealUnlimited.setChecked(true);
        }
        //交友目的
        purpose = dataBean.getOpt_purpose();
        if (purpose.equals("0")) {
            rbScreenFriend.setChecked(true);
        } else if (purpose.equals("1")) {
            rbScreenMarry.setChecked(true);
        } else {
            rbScreenPurposeUnlimited.setChecked(true);
        }
        //居住地
        if (!StringUtils.isBlank(dataBean.getOpt_province())) {
            // A saved province is shown as province-county-city joined by dashes in txtLive, the
            // same format save() splits again. juzhudi stays "" because no live option is checked
            // after this.
            txtLive.setText(dataBean.getOpt_province() + "-" + dataBean.getOpt_city() + "-" + dataBean.getOpt_county());
        } else {
            rbScreenUnlimited.setChecked(true);
        }

        //居所地
        if (dataBean.getOpt_residence().equals("城市")) {
            rbResidenceCity.setChecked(true);
        } else if (dataBean.getOpt_residence().equals("农村")) {
            rbResidenceCountryside.setChecked(true);
        } else {
            rbResidenceUnlimited.setChecked(true);
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One listener serves all four radio groups. The button ids are distinct, so the checked
        // id alone tells which criterion changed. Ids not listed, such as -1 from a cleared group,
        // leave every field as it was.
        switch (checkedId) {
            case R.id.rb_screen_purpose_unlimited:
                purpose = "";
                break;
            case R.id.rb_screen_marry:
                purpose = "1";
                break;
            case R.id.rb_screen_friend:
                purpose = "0";
                break;
            case R.id.rb_screen_real_unlimited:
                realname = "";
                break;
            case R.id.rb_screen_real_no:
                realname = "0";
                break;
            case R.id.rb_screen_real:
                realname = "1";
                break;
            // Both live options remove any place shown from the picker, so save() does not read an
            // old address together with either option.
            case R.id.rb_screen_unlimited:
                txtLive.setText("");
                juzhudi = "";
                break;
            case R.id.rb_screen_same_city:
                txtLive.setText("");
                juzhudi = "1";
                break;
            case R.id.rb_residence_unlimited:
                residence = "";
                break;
            case R.id.rb_residence_city:
                residence = "城市";
                break;
            case R.id.rb_residence_countryside:
                residence = "农村";
                break;
        }
    }

    private void initJsonData() {//解析数据
        //初始化学历
        educationList.add("初中或技校及以上");
        educationList.add("中专高中及以上");
        educationList.add("大专以上");
        educationList.add("大本以上");
        educationList.add("研究生以上");

        parseJson(getJson("province.json"));//获取assets目录下的json文件数据并解析

    }

    /**
     * Reads the asset line by line and joins the lines with no separators, which JSON allows. On
     * an IOException it prints the trace and returns whatever was read so far, possibly an empty
     * string.
     */
    private String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Expects an array of provinces, each with a "name" and a "city" array. Each city entry has a
     * "name" and an "area" array of district strings. A JSONException is printed and ends parsing,
     * leaving the lists with whatever was added before it.
     */
    public void parseJson(String json) {//解析数据
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {//遍历json数据
                JSONObject provinceObject = jsonArray.optJSONObject(i);
                String provinceName = provinceObject.getString("name");
                provinceBeanList.add(provinceName);//添加省份名称，由json分析可知，name表示省份名

                JSONArray cityArray = provinceObject.optJSONArray("city");
                cities = new ArrayList<>();
                districts = new ArrayList<>();

                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.optJSONObject(j);
                    String cityName = cityObject.optString("name");
                    cities.add(cityName);//初始化该省含有的城市

                    district = new ArrayList<>();
                    JSONArray areaArray = cityObject.optJSONArray("area");
                    for (int k = 0; k < areaArray.length(); k++) {
                        String areaName = areaArray.getString(k);
                        district.add(areaName);
                    }
                    districts.add(district);//将该城市对应的县添加到districts中
                }
                // districts and cities are added only after their inner loops finish, so each
                // province's lists are complete when stored.
                districtList.add(districts);

                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.txt_live, R.id.txt_education})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_live:
                // Choosing a specific place unchecks both live options, so no live radio stays
                // selected while txtLive holds the picked address. juzhudi marks this picked-place
                // case.
                if (rbScreenSameCity.isChecked()) {
                    rbScreenSameCity.setChecked(false);
                }
                if (rbScreenUnlimited.isChecked()) {
                    rbScreenUnlimited.setChecked(false);
                }
                juzhudi = "2";
                DialogUtil.showProvincePickerDialog(this, txtLive, provinceBeanList, cityList, districtList);
                break;
            case R.id.txt_education:
                DialogUtil.showScreenEducationPickerDialog(this, txtEducation, educationList);
                break;
        }
    }

    @Override
    protected void doTxtRight1() {
        super.doTxtRight1();
        save();
    }

    private void save() {
        // Blank inputs are sent as "" so the server sees no limit. Otherwise the raw text is sent
        // as entered.
        agemix = StringUtils.isBlank(etBirthdayStart.getText().toString()) ? "" : etBirthdayStart.getText().toString();
        agemax = StringUtils.isBlank(etBirthdayEnd.getText().toString()) ? "" : etBirthdayEnd.getText().toString();
        taturemix = StringUtils.isBlank(etHeightMin.getText().toString()) ? "" : etHeightMin.getText().toString();
        taturemax = StringUtils.isBlank(etHeightMax.getText().toString()) ? "" : etHeightMax.getText().toString();
        // The shown label is turned back into its 1-based code: the third label is index 2, so the
        // code is "3". With no label shown, education keeps its earlier value, which is "" unless
        // set before.
        if (!StringUtils.isBlank(txtEducation.getText().toString())) {
            education = txtEducation.getText().toString();
            education = educationList.indexOf(txtEducation.getText().toString()) + 1 + "";
        }
        // The dialog is shown before the request, and both callbacks below cancel it, so it closes
        // on success, on a server failure code and on error.
        mProgressLoadingDialog = new ProgressLoadingDialog(mContext).setMessage("上传中...");
        mProgressLoadingDialog.show();
        Consumer<EmptyModel> onNext = new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel emptyModel) throws Exception {
                mProgressLoadingDialog.cancel();
                // Code 1 means saved: the message is shown and the screen closes. Other codes show
                // the message and keep the form open. A null reply only closes the dialog.
                if (emptyModel != null) {
                    if (emptyModel.getCode() == 1) {
                        MyToast.showShort(emptyModel.getMsg());
                        finish();
                    } else {
                        MyToast.showShort(emptyModel.getMsg());
                    }
                }
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mProgressLoadingDialog.cancel();
            }
        };
        String address = txtLive.getText().toString();
        // A limit of -1 keeps trailing empty parts, so "A-B-" still gives three parts with an
        // empty county. For example, "A-B-C" gives province A, city B and county C.
        String[] parts = address.split("-", -1);
        // With a blank address, province, city and county keep their previous values, which are ""
        // unless set by an earlier save.
        if (!StringUtils.isBlank(address) && parts != null) {
            if (parts.length == 3) {
                province = parts[0];
                city = parts[1];
                county = parts[2];
            }
            if (parts.length == 2) {
                province = parts[0];
                city = parts[0];
                county = parts[1];
            }
        }
        UserInfo.DataBean dataBean = getUserInfo().getData();
        // Same city: the user's own province and city.
        if ("1".equals(juzhudi)) {
            province = dataBean.getProvince();
            city = dataBean.getCity();
        }
        // The shared user info object is changed here, before the server replies. The whole
        // object, not only these fields, is turned into request parameters.
        dataBean.setOpt_age_min(agemix);
        dataBean.setOpt_age_max(agemax);
        dataBean.setOpt_tature_min(taturemix);
        dataBean.setOpt_tature_man(taturemax);
        dataBean.setOpt_realname(realname);
        dataBean.setOpt_province(province);
        dataBean.setOpt_city(city);
        dataBean.setOpt_county(county);
        dataBean.setOpt_education(education);
        dataBean.setOpt_residence(residence);
        dataBean.setOpt_purpose(purpose);


        getUserInfo().setData(dataBean);
        Map<String, Object> params = MapTrunPojo.object2Map(getUserInfo().getData());
        APIRequestUtil.editUserInfo(params, onNext, onError);
    }
}
