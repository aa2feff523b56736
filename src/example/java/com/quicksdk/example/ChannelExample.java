/*
 * Runs a full client flow under Robolectric against a local PlatformServer on port 8765: init,
 * login through the dialog, role report, floating button, logout and exit, printing each result.
 * Every Printer instance shares the static user and answered fields, so whichever notifier fires
 * last decides what the waits see. Each step waits either by idling the main looper or by polling
 * the server. The server is stopped in the finally block even when login yields no user and the
 * run returns early.
 */
package com.quicksdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.stub.PlatformServer;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.chongchong.SdkAdapter;
import com.quicksdk.apiadapter.chongchong.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/**
 * 示例: 扮演 QuickSDK 和游戏, 走一遍 初始化 → 登录 → 上报角色 → 悬浮按钮 → 注销 → 退出 (帐号等取自 -D 参数)
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelExample {

    /** 打印 QuickSDK 回调的通知 */
    static class Printer implements InitNotifier, LoginNotifier, LogoutNotifier, ExitNotifier {
        /**
         * Set only by the UserInfo success callback, so it stays null after a cancel or failure
         * and the run then ends early.
         */
        static UserInfo user;
        /**
         * Set by every callback of every Printer; the login wait loop polls it.
         */
        static boolean answered;
        final String name;
        Printer(String name) { this.name = name; }
        void print(String text) { answered = true; System.out.println("[" + name + "] " + text); }
        public void onSuccess() { print("onSuccess"); }
        public void onSuccess(UserInfo u) { user = u; print("onSuccess uid=" + u.getUID() + " userName=" + u.getUserName() + " token=" + u.getToken()); }
        public void onCancel() { print("onCancel"); }
        public void onFailed(String message, String trace) { print("onFailed " + message); }
    }

    @Test
    public void run() throws Exception {
        PlatformServer server = new PlatformServer(8765, new File("stubs/data/wallet_change_log.json"));
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            QuickSDK.getInstance().setInitNotifier(new Printer("init")).setLoginNotifier(new Printer("login"))
                    .setLogoutNotifier(new Printer("logout")).setExitNotifier(new Printer("exit"));
            SdkAdapter.getInstance().init(activity);

            UserAdapter.getInstance().login(activity);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.lion_channel_account)).setText(System.getProperty("account", "alice"));
            ((EditText) dialog.findViewById(R.id.lion_channel_password)).setText(System.getProperty("password", "secret"));
            // Cleared right before the click so that a callback left over from init cannot end the
            // login wait.
            Printer.answered = false;
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Waits up to 250 rounds of 20 ms, about 5 seconds, idling the main looper each round
            // so that callbacks posted to it run.
            for (int i = 0; i < 250 && !Printer.answered; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            UserInfo user = Printer.user;
            if (user == null) {
                return;
            }

            GameRoleInfo role = new GameRoleInfo();
            role.setServerID("1");
            role.setServerName("一区");
            role.setGameRoleID("1001");
            role.setGameRoleName(System.getProperty("role", "Knight"));
            role.setGameRoleLevel("10");
            role.setVipLevel("0");
            // Seconds since the epoch, as a string; for example, 12345678 ms gives "12345".
            role.setRoleCreateTime(String.valueOf(System.currentTimeMillis() / 1000));
            UserAdapter.getInstance().setGameRoleInfo(activity, role, true);
            // Polls the stub server, not the looper, for up to about 5 seconds until it holds a
            // role for this uid.
            for (int i = 0; i < 250 && server.roles(user.getUID()).isEmpty(); i++) {
                Thread.sleep(20);
            }
            System.out.println("[role] server holds " + server.roles(user.getUID()).size() + " record(s) of uid " + user.getUID());

            activity.findViewById(R.id.lion_channel_floating).performClick();
            // Reads the intent that the floating button click started and prints its target class.
            System.out.println("[floating] started " + shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            UserAdapter.getInstance().logout(activity);
            System.out.println("[logout] floating button shown: " + (activity.findViewById(R.id.lion_channel_floating) != null));

            SdkAdapter.getInstance().exit(activity);
            // Confirms the latest exit dialog, then idles the looper so the confirmation's work
            // runs before isFinishing is read.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("[exit] activity finishing: " + activity.isFinishing());
        } finally {
            server.stop();
        }
    }
}
