/*
 * Handles one next-page response by appending the returned change-log items to the owning fragment
 * and refreshing its list. It turns load-more back on only when a full page arrives. A failure
 * only toasts the message.
 */
package com.garnorio.ccpay.walletlog;

import com.garnorio.ccpay.bean.EntityUserWalletChangeLogBean;
import com.garnorio.ccpay.http.ResponsePair;
import com.garnorio.ccpay.http.SimpleRequestCallback;
import com.garnorio.ccpay.utils.ToastUtils;

import java.util.List;

/**
 * 加载下一页的回调
 */
class ChangeLogMoreCallback extends SimpleRequestCallback {

    final WalletChangeLogFragment owner;

    ChangeLogMoreCallback(WalletChangeLogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {
        ResponsePair pair = (ResponsePair) object;
        List<EntityUserWalletChangeLogBean> list = (List<EntityUserWalletChangeLogBean>) pair.second;
        owner.addItems(list);
        owner.notifyDataSetChanged();
        // 满一页时可继续加载
        if (10 == list.size()) {
            owner.enableLoadMore();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.showToast(owner.context, message);
    }
}
