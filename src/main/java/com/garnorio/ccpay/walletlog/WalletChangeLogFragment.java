/*
 * Lists wallet balance-change records page by page, ten per request, filtered by card type and a
 * date range. attachContext requests the current page with ChangeLogCallback, loadNextPage
 * requests further pages with ChangeLogMoreCallback, and setDateRange clears the list and paging
 * before requesting again. Query parameters are read when each request is built, so setQueryParams
 * must come before the fragment is attached.
 */
package com.garnorio.ccpay.walletlog;

import android.content.Context;

import com.garnorio.ccpay.adapter.ItemAdapter;
import com.garnorio.ccpay.adapter.WalletChangeLogAdapter;
import com.garnorio.ccpay.bean.EntityUserWalletChangeLogBean;
import com.garnorio.ccpay.fragment.base.BaseListFragment;
import com.garnorio.ccpay.http.request.user.wallet.WalletChangeLogRequest;

/**
 * 获取帐号余额变更记录
 */
public class WalletChangeLogFragment extends BaseListFragment<EntityUserWalletChangeLogBean> {

	private String cardType;
	private String beginDate;
	private String endDate;

	@Override
	protected ItemAdapter<EntityUserWalletChangeLogBean> createAdapter() {
		return new WalletChangeLogAdapter(context, getDataList());
	}

	@Override
	protected void onEmptyRetry() {

	}

	@Override
	protected void onFirstVisible() {
		super.onFirstVisible();
		// attachContext 已请求首页, 未回复前不再请求
		if (!hasData() && !isLoading()) {
			setLoading(true);
			loadNextPage();
		}
	}

	public void setQueryParams(String cardType, String beginDate, String endDate) {
		this.cardType = cardType;
		this.beginDate = beginDate;
		this.endDate = endDate;
	}

	public void setDateRange(String beginDate, String endDate) {
		this.beginDate = beginDate;
		this.endDate = endDate;
		// Clearing data and paging first makes the new range's results replace the old ones
		// instead of being appended.
		getDataList().clear();
		notifyDataSetChanged();
		resetPaging();
		showLoading();
		loadFirstPage();
	}

	@Override
	protected void attachContext(Context context) {
		super.attachContext(context);
		loadFirstPage();
	}

	private void loadFirstPage() {
		new WalletChangeLogRequest(context, cardType, beginDate, endDate, getPageIndex(), 10, new ChangeLogCallback(this)).execute();
	}

	@Override
	protected void loadNextPage() {
		super.loadNextPage();
		new WalletChangeLogRequest(context, cardType, beginDate, endDate, getPageIndex(), 10, new ChangeLogMoreCallback(this)).execute();
	}
}
