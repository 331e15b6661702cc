/*
 * Screen for the user's coins. It binds the amount, the two option rows, the detail link and the
 * share row, then sets the title. Clicks on all four tappable views go to one handler.
 */
package com.zaltavan.aibanjinsheng.ui.mymoney;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;

public class MyMoneyActivity extends BaseActivity {
	@BindView(R.id.tv_money_num)
	TextView tvMoneyNum;
	@BindView(R.id.ll_10each)
	LinearLayout ll10each;
	@BindView(R.id.ll_20each)
	LinearLayout ll20each;
	@BindView(R.id.tv_money_detail)
	TextView tvMoneyDetail;
	@BindView(R.id.lin_share)
	LinearLayout linShare;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bound after super.onCreate, so the views of the layout named by getLayoutID are there to
		// bind.
		ButterKnife.bind(this);
		setTitle("我的交友币");

	}

	@Override
	public int getLayoutID() {
		return R.layout.activity_my_money;
	}

	/**
	 * Each of the four ids is routed here. The detail link opens the money-details screen through
	 * the base class navigator.
	 */
	@OnClick({R.id.ll_10each, R.id.ll_20each, R.id.tv_money_detail, R.id.lin_share})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_money_detail:
				mAppNavigator.gotoMoneyDetailsScreen();
				break;
		}
	}
}
