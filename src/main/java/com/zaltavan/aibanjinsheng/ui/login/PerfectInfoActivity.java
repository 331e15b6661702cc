/*
 * Collects the second step of registration (nickname, sex, birthday text and place of residence)
 * and sends it with the mobile number and password passed in the launching intent. On start it
 * sets default radio choices, reads those intent extras, and parses the bundled province.json
 * asset into three nested lists used by the residence picker. The complete button runs
 * registerTwo(), which checks each value and builds a request map; on a success code it shows a
 * dialog leading back to the login screen. onCheckedChanged() listens to both radio groups and
 * keeps sex current. createIMAccount() registers a chat account on a worker thread and reports the
 * result with the same dialog or an error toast.
 */
package com.zaltavan.aibanjinsheng.ui.login;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.dialog.DialogUtil;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.ui.widget.CleanableEditText;
import com.zaltavan.aibanjinsheng.util.MyToast;
import com.zaltavan.aibanjinsheng.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the listener for both radio groups.
 */
public class PerfectInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.et_nickname)
    CleanableEditText etNickname;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_live_residence)
    LinearLayout llLiveResidence;
    @BindView(R.id.tv_residence)
    TextView tvResidence;
    @BindView(R.id.rb_perfect_woman)
    RadioButton rbPerfectWoman;
    @BindView(R.id.rb_perfect_man)
    RadioButton rbPerfectMan;
    @BindView(R.id.rg_perfect_sex)
    RadioGroup rgPerfectSex;
    @BindView(R.id.rb_perfect_marriage)
    RadioButton rbPerfectMarriage;
    @BindView(R.id.rb_perfect_friend)
    RadioButton rbPerfectFriend;
    @BindView(R.id.rg_perfect_purpose)
    RadioGroup rgPerfectPurpose;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_complete)
    TextView btnComplete;
    String uid;
    String region;//常住地

    /**
     * The three lists are parallel: provinceBeanList.get(i) names a province,
     * cityList.get(i).get(j) one of its cities, and districtList.get(i).get(j).get(k) one area of
     * that city.
     */
    ArrayList<String> provinceBeanList = new ArrayList<>();//添加省份属性
    ArrayList<List<String>> cityList = new ArrayList<>();//添加城市属性
    /**
     * cities, district and districts are scratch lists that parseJson() reassigns for each
     * province and city it parses; each new list is then added to the nested lists.
     */
    ArrayList<String> cities;
    ArrayList<String> district;
    ArrayList<List<List<String>>> districtList = new ArrayList<>();//添加地区属性，三维属性
    ArrayList<List<String>> districts;
    private String mobile = "";
    private String pwd = "";
    /**
     * Only the sex group writes this field, setting it to 女 or 男; it stays empty until a choice is
     * made.
     */
    private String sex = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("注册");
        initView();
        initData();
        initJsonData();

    }

    private void initView() {
        // Listeners are attached before the default checks, so checking rb_perfect_woman already
        // sets sex to 女.
        rgPerfectSex.setOnCheckedChangeListener(this);
        rgPerfectPurpose.setOnCheckedChangeListener(this);
        rgPerfectSex.check(R.id.rb_perfect_woman);
        rgPerfectPurpose.check(R.id.rb_perfect_marriage);

    }

    private void initData() {
        // Both values come from the intent extras and are checked only later, in registerTwo().
        mobile = getIntent().getStringExtra("mobile");
        pwd = getIntent().getStringExtra("password");
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_perfect_info;
    }

    @OnClick(value = {R.id.ll_live_residence, R.id.tv_agreement, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_live_residence://常住地选择
                // The picker receives the three parsed lists and the text view to fill;
                // registerTwo() later reads the chosen residence back from that text.
                DialogUtil.showProvincePickerDialog(PerfectInfoActivity.this, tvResidence, provinceBeanList, cityList, districtList);
                break;
            case R.id.tv_agreement://用户注册协议
                mAppNavigator.gotoComWebViewScreen("示例网用户注册协议", "agreement");
                break;
            case R.id.btn_complete://完成注册
                registerTwo();
                break;
        }
    }

    //解析json数据
    private void initJsonData() {
        // This runs in onCreate, so the lists are filled before the residence row can be tapped.
        parseJson(getJson("province.json"));

    }

    private String getJson(String fileName) {

        // Lines are appended without separators, which does not matter for JSON; on an
        // IOException, whatever was read so far (possibly nothing) is returned.
        StringBuilder stringBuilder = new StringBuilder();
        /**获取assets资源管理器*/
        AssetManager assetManager = getAssets();
        /**通过管理器打开文件并读取*/
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;

            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    public void parseJson(String json) {

        try {

            // A JSONException, such as a missing province name or empty text from getJson(), stops
            // parsing; the lists keep the entries added before it.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject provinceObject = jsonArray.optJSONObject(i);
                String provinceName = provinceObject.getString("name");
                provinceBeanList.add(provinceName);

                JSONArray cityArray = provinceObject.optJSONArray("city");

                // Each province gets fresh lists. Example: a province with two cities having three
                // areas and one area adds to cityList an entry of two names, and to districtList
                // an entry holding lists of sizes 3 and 1.
                cities = new ArrayList<>();
                districts = new ArrayList<>();
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.optJSONObject(j);
                    String cityName = cityObject.optString("name");
                    cities.add(cityName);

                    district = new ArrayList<>();
                    JSONArray areaArray = cityObject.optJSONArray("area");
                    for (int k = 0; k < areaArray.length(); k++) {
                        String areaName = areaArray.getString(k);
                        district.add(areaName);

                    }
                    districts.add(district);
                }

                // Both lists are appended together for each province, so their indexes stay
                // aligned with provinceBeanList.
                districtList.add(districts);
                cityList.add(cities);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * registerTwo  注册
     */
    private void registerTwo() {
        String nickName = etNickname.getText().toString();
        String birthday = tvBirthday.getText().toString();
        String region = tvResidence.getText().toString();
        // Checks run in order, and each failure shows a toast and returns before any request:
        // blank or badly formatted mobile, password, nickname, sex, birthday, then the agreement
        // box.
        if (StringUtils.isBlank(mobile)) {
            MyToast.showShort("请输入手机号！");
            return;
        }
        if (!StringUtils.isMobileNO(mobile)) {
            MyToast.showShort("请输入正确格式的手机号！");
            return;
        }
        if (StringUtils.isBlank(pwd)) {
            MyToast.showShort("请输入密码！");
            return;
        }

        if (StringUtils.isBlank(nickName)) {
            MyToast.showShort("请输入昵称！");
            return;
        }
        if (StringUtils.isBlank(sex)) {
            MyToast.showShort("请选择性别！");
            return;
        }
        if (StringUtils.isBlank(birthday)) {
            MyToast.showShort("请输入年龄");
            return;
        }
        if (!cbAgree.isChecked()) {
            MyToast.showShort("请同意示例网用户注册协议！");
            return;
        }
        Consumer<EmptyModel> onNext = new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel emptyModel) throws Exception {
                if (emptyModel != null) {
                    // Only code 1 counts as success; the dialog's button opens the login screen
                    // and closes this one. Other codes show the server's message, and a null reply
                    // shows nothing.
                    if (emptyModel.getCode() == 1) {
                        DialogUtil.showMessageDialog(mContext, "提示", "注册成功，请重新登录！", "", "去登陆", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mAppNavigator.gotoLoginScreen();
                                finish();
                            }
                        }, null);
                    } else {
                        MyToast.showShort(emptyModel.getMsg());
                    }
                }
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", pwd);
        map.put("nickname", nickName);
        map.put("sex", sex);
        // The birthday text is sent under the key age.
        map.put("age", birthday);
        // 常住地 "province-city-county", or "province-county" for a city at province level.
        String[] parts = region.split("-");
        // Example: "A-B-C" gives province A, city B and county C, while "A-C" gives province A,
        // city A and county C, because parts.length - 2 is 0. Text with no dash leaves all three
        // keys out of the request.
        if (parts.length >= 2) {
            map.put("province", parts[0]);
            map.put("city", parts[parts.length - 2]);
            map.put("county", parts[parts.length - 1]);
        }
        APIRequestUtil.registerTwo(map, onNext, onError);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
        // Both radio groups report here; ids from the purpose group match no case, so only the sex
        // group changes state.
        switch (radioButtonId) {
            case R.id.rb_perfect_woman:
                sex = "女";
                break;
            case R.id.rb_perfect_man:
                sex = "男";
                break;
        }
    }


    //调用环信注册
    private void createIMAccount(final String uid, final String password) {

        // When either argument is empty, nothing happens and no message is shown.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(password)) {
            mProgressLoadingDialog = new ProgressLoadingDialog(mContext).setMessage("注册中...");
            mProgressLoadingDialog.show();
            // The account call runs off the main thread, and each dialog and toast is posted back
            // with runOnUiThread.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // call method in SDK
                        EMClient.getInstance().createAccount(uid, password);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // The progress dialog is cancelled only while the activity is not
                                // finishing.
                                if (!PerfectInfoActivity.this.isFinishing()) {
                                    mProgressLoadingDialog.cancel();
                                }

                                DialogUtil.showMessageDialog(mContext, "提示", "注册成功，请重新登录！", "", "去登陆", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mAppNavigator.gotoLoginScreen();
                                        finish();
                                    }
                                }, null);
                            }
                        });
                    } catch (final HyphenateException e) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (!PerfectInfoActivity.this.isFinishing())
                                    mProgressLoadingDialog.cancel();
                                // Known SDK error codes each map to a specific string resource;
                                // any other code shows the generic registration-failed text.
                                int errorCode = e.getErrorCode();
                                // IM SDK error codes
                                if (errorCode == 2) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_anomalies), Toast.LENGTH_SHORT).show();
                                } else if (errorCode == EMError.USER_ALREADY_EXIST) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.User_already_exists), Toast.LENGTH_SHORT).show();
                                } else if (errorCode == EMError.USER_AUTHENTICATION_FAILED) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.registration_failed_without_permission), Toast.LENGTH_SHORT).show();
                                } else if (errorCode == EMError.USER_ILLEGAL_ARGUMENT) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.illegal_user_name), Toast.LENGTH_SHORT).show();
                                } else if (errorCode == 4) {
                                    Toast.makeText(PerfectInfoActivity.this, getResources().getString(R.string.register_exceed_service_limit), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Registration_failed), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }).start();

        }

    }
}
