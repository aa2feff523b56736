/*
 * Hosts a WalletChangeLogFragment in the wallet change log layout, adding it only on first
 * creation.
 */
package com.garnorio.ccpay.app.user;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.garnorio.ccpay.walletlog.WalletChangeLogFragment;
import com.garnorio.pay.sdk.user.R;

/**
 * 余额变动记录界面
 */
public class MyWalletChangeLogActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lion_activity_wallet_change_log);
        // 重建时 Fragment 已由系统恢复, 不再添加
        if (savedInstanceState == null) {
            // setContentView must run before this, because the fragment is placed into a container
            // from that layout.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.lion_activity_wallet_change_log_content, new WalletChangeLogFragment())
                    .commit();
        }
    }
}
