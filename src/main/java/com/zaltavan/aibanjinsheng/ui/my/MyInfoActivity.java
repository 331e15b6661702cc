/*
 * Lets the signed-in user view and edit their profile. On open, the profile is fetched by the
 * user's id and spread over the fields, while pickers and the city selector change those fields in
 * place. 保存 copies the cached user, overwrites the copy from the fields, sends it, and on success
 * swaps the copy into the application's cache and closes. The city selector and onLocationUpdate
 * share the TYPE_CITY tag, which lets this screen ignore map replies meant for other selectors.
 */
package com.zaltavan.aibanjinsheng.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.LocationUpdateEvent;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.model.response.PersonalInfoResponse;
import com.zaltavan.aibanjinsheng.model.response.UserInfo;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.dialog.DialogUtil;
import com.zaltavan.aibanjinsheng.ui.widget.LocationSelectView;
import com.zaltavan.aibanjinsheng.util.MapTrunPojo;
import com.zaltavan.aibanjinsheng.util.MyLog;
import com.zaltavan.aibanjinsheng.util.MyToast;
import com.zaltavan.aibanjinsheng.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的信息: the user's own profile, changed with the pickers and saved to the server and the cached user.
 */
public class MyInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag given to the city selector and matched in onLocationUpdate, so only map replies for this
     * field change it.
     */
    private static final String TYPE_CITY = "my_info_city";
    // education is kept as a 1-based index into these labels
    private final ArrayList<String> educationList = new ArrayList<>(Arrays.asList("初中", "技校", "中专", "高中", "大专", "大本", "研究生"));

    private EditText edtNickname;
    private EditText edtAge;
    private TextView txtSex;
    private TextView txtHeight;
    private TextView txtEducation;
    private TextView txtResidence;
    private LocationSelectView viewCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的信息");
        // Labels the title-bar button whose tap arrives in doTxtRight1.
        setRight1Txt("保存");
        edtNickname = findViewById(R.id.edt_nickname);
        edtAge = findViewById(R.id.edt_age);
        txtSex = findViewById(R.id.txt_sex);
        txtHeight = findViewById(R.id.txt_height);
        txtEducation = findViewById(R.id.txt_education);
        txtResidence = findViewById(R.id.txt_residence);
        viewCity = findViewById(R.id.view_city);
        viewCity.setType(TYPE_CITY);
        findViewById(R.id.lin_sex).setOnClickListener(this);
        findViewById(R.id.lin_height).setOnClickListener(this);
        findViewById(R.id.lin_education).setOnClickListener(this);
        findViewById(R.id.lin_residence).setOnClickListener(this);
        findViewById(R.id.lin_picture_wall).setOnClickListener(this);
        // Sex comes from the cached user rather than the fetched profile, and loadInfo leaves it
        // untouched.
        txtSex.setText(getUserInfo().getData().getSex());
        loadInfo();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_info;
    }

    private void loadInfo() {
        // The dialog is closed on every path of the reply: success, error code and network
        // failure.
        mProgressLoadingDialog.setMessage("加载中...").show();
        Consumer<PersonalInfoResponse> onNext = new Consumer<PersonalInfoResponse>() {
            @Override
            public void accept(PersonalInfoResponse model) throws Exception {
                mProgressLoadingDialog.cancel();
                if (model.getCode() != 1) {
                    MyToast.showShort(model.getMsg());
                    return;
                }
                PersonalInfoResponse.DataBean.UserinfoBean info = model.getData().getUserinfo();
                edtNickname.setText(info.getNickname());
                edtAge.setText(info.getAge());
                txtHeight.setText(info.getTature());
                // Education arrives as a 1-based number string: "3" shows 中专, while blank, "0" or
                // "8" shows nothing.
                int education = StringUtils.isBlank(info.getEducation()) ? 0 : Integer.valueOf(info.getEducation());
                txtEducation.setText(education > 0 && education <= educationList.size() ? educationList.get(education - 1) : "");
                txtResidence.setText(info.getResidence());
                viewCity.setLocationInfo(info.getCity());
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mProgressLoadingDialog.cancel();
                // A network failure only logs, so the fields stay empty but can still be edited
                // and saved.
                MyLog.e("getPersonalInfo", throwable);
            }
        };
        Map<String, Object> params = new HashMap<>();
        // fid is the current user's own id, so the profile fetched is the user's own.
        params.put("fid", getUserInfo().getData().getId());
        APIRequestUtil.getPersonalInfo(params, onNext, onError);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_sex:
                // The pickers get the text views that doTxtRight1 later reads back; no request is
                // sent from here.
                DialogUtil.showSexPickerDialog(this, txtSex);
                break;
            case R.id.lin_height:
                DialogUtil.showHeightPickerDialog(this, txtHeight);
                break;
            case R.id.lin_education:
                DialogUtil.showEducationPickerDialog(this, txtEducation, educationList);
                break;
            case R.id.lin_residence:
                DialogUtil.showRegisteredResidencePickerDialog(this, txtResidence);
                break;
            case R.id.lin_picture_wall:
                mAppNavigator.gotoPictureWallScreen();
                break;
        }
    }

    /**
     * The map screen answers with a place; the field keeps its city only.
     */
    @Subscribe
    public void onLocationUpdate(LocationUpdateEvent event) {
        // Blank or missing cities are ignored, so a reply without a city keeps the old one.
        if (TYPE_CITY.equals(event.getType()) && event.getPoiBean() != null && StringUtils.isNotBlank(event.getPoiBean().getCity())) {
            viewCity.setLocationInfo(event.getPoiBean().getCity());
        }
    }

    /**
     * 保存: the changed copy of the cached user goes to the server and, once saved, into the cache.
     */
    @Override
    protected void doTxtRight1() {
        // Round-tripping through Gson gives a separate copy, so the cached user stays as it was if
        // the save fails or is refused.
        final UserInfo userInfo = new Gson().fromJson(new Gson().toJson(getUserInfo()), UserInfo.class);
        UserInfo.DataBean data = userInfo.getData();
        data.setNickname(edtNickname.getText().toString().trim());
        data.setSex(txtSex.getText().toString());
        data.setAge(edtAge.getText().toString().trim());
        data.setTature(txtHeight.getText().toString());
        // The label is turned back into its 1-based number: 中专 is index 2 and is saved as "3"; a
        // label not in the list, such as empty, saves "".
        int education = educationList.indexOf(txtEducation.getText().toString());
        data.setEducation(education < 0 ? "" : (education + 1) + "");
        data.setResidence(txtResidence.getText().toString());
        // Trimmed before saving; unlike the nickname, an empty city is accepted.
        data.setCity(viewCity.getLocationInfo().trim());
        // The check runs after the copy is filled but before any request, so a blank nickname
        // sends nothing.
        if (StringUtils.isBlank(data.getNickname())) {
            MyToast.showShort("请输入昵称");
            return;
        }
        mProgressLoadingDialog.setMessage("保存中...").show();
        Consumer<EmptyModel> onNext = new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel model) throws Exception {
                mProgressLoadingDialog.cancel();
                MyToast.showShort(model.getMsg());
                if (model.getCode() == 1) {
                    // Only code 1 replaces the cached user; other codes leave the screen open with
                    // the server's message shown.
                    MyApplication.getInstance().setLoginUserInfo(userInfo);
                    finish();
                }
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mProgressLoadingDialog.cancel();
                MyToast.showShort("保存失败");
            }
        };
        APIRequestUtil.editUserInfo(MapTrunPojo.object2Map(data), onNext, onError);
    }
}
