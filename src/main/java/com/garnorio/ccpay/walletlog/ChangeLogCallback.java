/*
 * Handles a page response for the wallet change log fragment: appends the returned records to the
 * owner's list, re-enables paging when a full page arrived, and switches the owner between empty
 * and content states; failures show the error state and a toast with the message.
 */
package com.garnorio.ccpay.walletlog;

import com.garnorio.ccpay.bean.EntityUserWalletChangeLogBean;
import com.garnorio.ccpay.http.ResponsePair;
import com.garnorio.ccpay.http.SimpleRequestCallback;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.user.R;

import java.util.List;

class ChangeLogCallback extends SimpleRequestCallback {

    final WalletChangeLogFragment owner;

    ChangeLogCallback(WalletChangeLogFragment owner) {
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

        if (owner.isEmpty()) {
            owner.showEmpty(owner.getString(R.string.lion_text_user_change_log_null));
        } else {
            owner.showContent();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        owner.showError();
        ToastUtils.showToast(owner.context, message);
    }
}
