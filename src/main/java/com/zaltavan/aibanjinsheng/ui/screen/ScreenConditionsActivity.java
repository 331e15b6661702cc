/*
 * Reuses the criteria form of SelectFriendActivity with its own layout and title, and turns the
 * right title button into a search. screen reads every control and maps each to a request value.
 * It then builds a ScreenRequest, converts it to a map and sends it. The reply either shows a
 * message or opens the result list screen with the whole response.
 */
package com.zaltavan.aibanjinsheng.ui.screen;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.request.screen.ScreenRequest;
import com.zaltavan.aibanjinsheng.model.response.AllMemberResponse;
import com.zaltavan.aibanjinsheng.model.response.UserInfo;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.util.MapTrunPojo;
import com.zaltavan.aibanjinsheng.util.MyToast;
import com.zaltavan.aibanjinsheng.util.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * 筛选条件: the criteria form of SelectFriendActivity (prefilled from the saved criteria) plus sex; searches the
 * members instead of saving.
 */
public class ScreenConditionsActivity extends SelectFriendActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("筛选条件");
        setRight1Txt("筛选");
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_screen_conditions;
    }

    @Override
    protected void doTxtRight1() {
        screen();
    }

    private void screen() {
        int sexId = ((RadioGroup) findViewById(R.id.rg_screen_sex)).getCheckedRadioButtonId();
        // Sex maps to "1" for man, "0" for woman, and "-1" when neither button is checked.
        String sex = sexId == R.id.rb_screen_man ? "1" : sexId == R.id.rb_screen_woman ? "0" : "-1";
        // Same city: the user's own province and city; a picked place: its "province-city-county" text.
        String province = "", city = "", county = "";
        // juzhudi stays 3 when same city is not checked and the place text has no dash; the
        // province, city and county then stay empty.
        int juzhudi = 3;
        // A limit of -1 keeps trailing empty parts, so "a-b-" gives three parts instead of two.
        String[] parts = txtLive.getText().toString().split("-", -1);
        if (rbScreenSameCity.isChecked()) {
            UserInfo.DataBean me = getUserInfo().getData();
            province = me.getProvince();
            city = me.getCity();
            juzhudi = 1;
        } else if (parts.length >= 2) {
            province = parts[0];
            // City and county are taken from the end. For example, "A-B-C" gives province A, city
            // B, county C, while "A-B" gives province A, city A, county B.
            city = parts[parts.length - 2];
            county = parts[parts.length - 1];
            juzhudi = 2;
        }
        // indexOf returns -1 for text not in the list, so an unmatched education gives 0 and the
        // first entry gives 1.
        int education = educationList.indexOf(txtEducation.getText().toString()) + 1;
        String residence = rbResidenceCity.isChecked() ? "城市" : rbResidenceCountryside.isChecked() ? "农村" : "";
        // Each radio pair maps to 1 or 0, and to -1 when neither button is checked.
        int realname = rbScreenReal.isChecked() ? 1 : rbScreenRealNo.isChecked() ? 0 : -1;
        int purpose = rbScreenMarry.isChecked() ? 1 : rbScreenFriend.isChecked() ? 0 : -1;
        ScreenRequest request = new ScreenRequest(sex, number(etBirthdayStart), number(etBirthdayEnd), juzhudi, education,
                residence, number(etHeightMin), number(etHeightMax), province, city, county, realname, purpose);

        // The dialog is kept in the inherited field so the callbacks below can close it.
        mProgressLoadingDialog = new ProgressLoadingDialog(mContext).setMessage("筛选中...");
        mProgressLoadingDialog.show();
        Consumer<AllMemberResponse> onNext = new Consumer<AllMemberResponse>() {
            @Override
            public void accept(AllMemberResponse response) throws Exception {
                mProgressLoadingDialog.cancel();
                if (response.getCode() != 1) {
                    MyToast.showShort(response.getMsg());
                } else if (response.getData() == null || response.getData().isEmpty()) {
                    MyToast.showShort("没有符合条件的会员");
                } else {
                    mAppNavigator.gotoScreenFriendListScreen(response);
                }
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mProgressLoadingDialog.cancel();
            }
        };
        APIRequestUtil.screenMembers(MapTrunPojo.object2Map(request), onNext, onError);
    }

    /** A number field's value, 0 (no limit) when blank. */
    private static int number(EditText editText) {
        String text = editText.getText().toString().trim();
        // Non-blank text that is not an integer makes parseInt throw NumberFormatException.
        return StringUtils.isBlank(text) ? 0 : Integer.parseInt(text);
    }
}
