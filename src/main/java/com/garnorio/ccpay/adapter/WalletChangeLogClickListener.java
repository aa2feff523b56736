/*
 * Handles a click on a wallet change record by opening its detail screen through WalletRouter. It
 * uses the context captured when the row was bound, not the adapter's own context.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.bean.EntityUserWalletChangeLogBean;
import com.garnorio.ccpay.utils.navigation.WalletRouter;

class WalletChangeLogClickListener implements View.OnClickListener {
    final WalletChangeLogAdapter adapter;
    final Context context;
    final EntityUserWalletChangeLogBean changeLog;
    WalletChangeLogClickListener(WalletChangeLogAdapter adapter, Context context, EntityUserWalletChangeLogBean changeLog) {
        this.adapter = adapter;
        this.context = context;
        this.changeLog = changeLog;
    }

    @Override
    public void onClick(View v) {
        // Only the captured context and change record are used; the adapter reference takes no
        // part in the click.
        WalletRouter.openWalletChangeLogDetail(context, changeLog);
    }
}
