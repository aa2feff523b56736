/*
 * Entry point for the channel SDK, held as one shared instance. login either rebuilds a user from
 * the saved session or shows an account dialog whose confirm runs signIn; signIn sends a
 * LoginRequest and saves the returned session, and logout clears that session. init must run
 * before submitExtraData, which reads the stored application to send a RoleDataRequest. The
 * floating button lives in the activity's content frame and is found by its id.
 */
package com.garnorio.ccpay.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garnorio.ccpay.bean.PlayUserInfo;
import com.garnorio.ccpay.http.BaseRequest;
import com.garnorio.ccpay.http.SimpleRequestCallback;
import com.garnorio.ccpay.http.request.user.LoginRequest;
import com.garnorio.ccpay.http.request.user.RoleDataRequest;
import com.garnorio.ccpay.utils.navigation.WalletRouter;
import com.garnorio.ccsdk.SdkExitAppListener;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkLogoutListener;
import com.garnorio.ccsdk.SdkUser;

/**
 * 虫虫支付 SDK 的入口: 登录, 注销, 悬浮按钮, 退出游戏, 上报角色数据
 */
public class CCPaySdk {

    private static final String TAG = "CCPaySdk";

    private static final CCPaySdk instance = new CCPaySdk();

    /**
     * Only one listener is kept; setting another replaces it.
     */
    private SdkLogoutListener logoutListener;

    public static CCPaySdk getInstance() {
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Activity activity) {
        SDK.getInstance().setApplication(activity.getApplication());
    }

    /**
     * 登录: autoLogin 且本机保存了会话时直接登录, 否则弹出登录框
     */
    public void login(final Activity activity, boolean autoLogin, final SdkLoginListener listener) {
        SharedPreferences session = activity.getSharedPreferences(BaseRequest.SESSION_PREFS, Context.MODE_PRIVATE);
        // Auto-login needs a non-empty token; the uid and user name fall back to "" when missing,
        // and no request is made.
        if (autoLogin && session.getString(BaseRequest.KEY_TOKEN, "").length() > 0) {
            SdkUser user = new SdkUser();
            user.uid = session.getString(BaseRequest.KEY_UID, "");
            user.userName = session.getString(BaseRequest.KEY_USER_NAME, "");
            user.token = session.getString(BaseRequest.KEY_TOKEN, "");
            // Called synchronously inside login, before login returns.
            listener.onLoginSuccess(user);
            return;
        }
        final EditText account = new EditText(activity);
        // Fixed ids let callers find the two fields in the dialog.
        account.setId(R.id.lion_channel_account);
        account.setHint(R.string.lion_channel_login_account);
        account.setSingleLine();
        final EditText password = new EditText(activity);
        password.setId(R.id.lion_channel_password);
        password.setHint(R.string.lion_channel_login_password);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(account);
        layout.addView(password);
        // Not cancelable, so the back key cannot dismiss it; it closes only through its buttons,
        // where confirm runs signIn and cancel reports onLoginCancel.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.lion_channel_login_title)
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton(R.string.lion_channel_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The account is trimmed and the password is not, so spaces in a password
                        // are kept.
                        signIn(activity, account.getText().toString().trim(), password.getText().toString(), listener);
                    }
                })
                .setNegativeButton(R.string.lion_channel_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onLoginCancel();
                    }
                })
                .show();
    }

    /**
     * 平台服务器验证帐号密码, 成功后保存会话
     */
    private void signIn(final Activity activity, String account, String password, final SdkLoginListener listener) {
        // Checked after trimming, so an account made only of spaces fails here without a request.
        if (account.length() == 0 || password.length() == 0) {
            listener.onLoginFail(activity.getString(R.string.lion_channel_login_empty));
            return;
        }
        new LoginRequest(activity, account, password, new SimpleRequestCallback() {
            @Override
            public void onSuccess(Object object) {
                SdkUser user = (SdkUser) object;
                // Saving the session is what lets a later login with autoLogin skip the dialog;
                // apply writes in the background.
                activity.getSharedPreferences(BaseRequest.SESSION_PREFS, Context.MODE_PRIVATE).edit()
                        .putString(BaseRequest.KEY_UID, user.uid)
                        .putString(BaseRequest.KEY_USER_NAME, user.userName)
                        .putString(BaseRequest.KEY_TOKEN, user.token)
                        .apply();
                listener.onLoginSuccess(user);
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onLoginFail(message);
            }
        }).execute();
    }

    /**
     * 注销: 清除会话, 通知注销的监听
     */
    public void logout(Activity activity) {
        // Clears every key in the session file, so the next login shows the dialog again; the
        // floating button is left in place.
        activity.getSharedPreferences(BaseRequest.SESSION_PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        if (logoutListener != null) {
            logoutListener.onLoginOut();
        }
    }

    public void setOnLoginOutListener(SdkLogoutListener listener) {
        logoutListener = listener;
    }

    /**
     * 显示悬浮按钮, 点击打开用户中心
     */
    public void showFloating(final Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Returns early when a button with this id already exists, so repeated calls still add
        // only one button.
        if (content.findViewById(R.id.lion_channel_floating) != null) {
            return;
        }
        Button button = new Button(activity);
        button.setId(R.id.lion_channel_floating);
        button.setText(R.string.lion_channel_floating);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletRouter.openUserCenter(activity);
            }
        });
        // Placed at the start edge and centred vertically, over the content.
        content.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    /**
     * 移除悬浮按钮
     */
    public void dismissFloating(Activity activity) {
        View button = activity.findViewById(R.id.lion_channel_floating);
        // Does nothing when the button is absent.
        if (button != null) {
            ((ViewGroup) button.getParent()).removeView(button);
        }
    }

    /**
     * 退出游戏: showDialog 时先确认
     */
    public void exitApp(Activity activity, boolean showDialog, final SdkExitAppListener listener) {
        // Without the dialog, the listener fires at once.
        if (!showDialog) {
            listener.onExitApp();
            return;
        }
        // Cancel has no listener, so it only closes the dialog and the listener hears nothing.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.lion_channel_exit_title)
                .setMessage(R.string.lion_channel_exit_message)
                .setPositiveButton(R.string.lion_channel_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExitApp();
                    }
                })
                .setNegativeButton(R.string.lion_channel_cancel, null)
                .show();
    }

    /**
     * 结束界面和进程
     */
    public void killApp(Activity activity) {
        activity.finish();
        // finish alone would leave the process running; killing the process ends the app at once.
        Process.killProcess(Process.myPid());
    }

    /**
     * 带会话的 token 上报游戏角色数据
     */
    public void submitExtraData(PlayUserInfo info) {
        // Uses the application stored by init; the result is only logged, so callers get no
        // feedback.
        new RoleDataRequest(SDK.getInstance().getApplication(), info, new SimpleRequestCallback() {
            @Override
            public void onSuccess(Object object) {
                Log.d(TAG, "role data sent");
            }

            @Override
            public void onFailure(int code, String message) {
                Log.w(TAG, "role data failed: " + message);
            }
        }).execute();
    }
}
