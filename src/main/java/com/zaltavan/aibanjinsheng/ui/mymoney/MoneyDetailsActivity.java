/*
 * Screen that binds a balance text and a balance list from its layout and sets its own title.
 */
package com.zaltavan.aibanjinsheng.ui.mymoney;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;

public class MoneyDetailsActivity extends BaseActivity {

	@BindView(R.id.tv_balance)
	TextView tvBalance;
	@BindView(R.id.rv_balance)
	RecyclerView rvBalance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must follow super.onCreate, where the base class sets the layout from
		// getLayoutID.
		ButterKnife.bind(this);
		setTitle("交友币明细");

	}

	@Override
	public int getLayoutID() {
		// Layout whose views hold the ids tv_balance and rv_balance that the bound fields need.
		return R.layout.activity_make_friends_money;
	}
}
