/*
 * Drives the chongchong channel adapter (SdkAdapter and UserAdapter) under Robolectric and checks
 * what it reports to the QuickSDK notifiers. One PlatformServer on port 8765 is started for the
 * whole class and shared by every test, so an account registered in one test stays registered for
 * later ones. Before each test a fresh activity is built, Rec recorders are registered, init runs
 * and the events list is cleared. Login goes through the adapter's dialog by way of login(), which
 * fills the fields, clicks a button and pumps the main looper until a callback is recorded.
 */
package com.quicksdk.apiadapter.chongchong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.app.CCPayUserCenterActivity;
import com.garnorio.ccpay.stub.PlatformServer;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    static PlatformServer server;
    /**
     * Each callback is kept as one string, so a whole run can be asserted through toString, for
     * example "[logout ok]".
     */
    final List<String> events = new ArrayList<String>();
    final UserAdapter user = UserAdapter.getInstance();
    Activity activity;

    /** 把 QuickSDK 的回调记成 "名称 结果" */
    class Rec implements InitNotifier, LoginNotifier, LogoutNotifier, ExitNotifier {
        final String name;
        Rec(String name) { this.name = name; }
        public void onSuccess() { events.add(name + " ok"); }
        /**
         * Login success carries the values the server issued, such as "login ok 10001 alice
         * <token>". onFailed keeps only the message, so failures are compared by message text
         * alone.
         */
        public void onSuccess(UserInfo u) { events.add(name + " ok " + u.getUID() + " " + u.getUserName() + " " + u.getToken()); }
        public void onCancel() { events.add(name + " cancel"); }
        public void onFailed(String message, String trace) { events.add(name + " failed " + message); }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // The wallet change-log file is read only when a change_log request arrives, not when the
        // server starts.
        server = new PlatformServer(8765, new File("stubs/data/wallet_change_log.json"));
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The notifiers are set before init because init reports its result through the init
        // notifier.
        QuickSDK.getInstance().setInitNotifier(new Rec("init")).setLoginNotifier(new Rec("login"))
                .setLogoutNotifier(new Rec("logout")).setExitNotifier(new Rec("exit"));
        // Set before init in every test, so each test starts with the same flag whatever an
        // earlier test left in it.
        user.autoLogin = true;
        SdkAdapter.getInstance().init(activity);
        // Drops the "init ok" from this setup so that each test sees only its own callbacks.
        events.clear();
    }

    /** 登录, 在登录框里填入帐号密码后按下按钮 (cancel 时按取消), 等到有回调 */
    String login(String account, String password, boolean cancel) throws Exception {
        user.login(activity);
        // The dialog just shown by user.login is the latest one Robolectric recorded.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.lion_channel_account)).setText(account);
        ((EditText) dialog.findViewById(R.id.lion_channel_password)).setText(password);
        // The negative button cancels the dialog, and the positive button submits the fields.
        dialog.getButton(cancel ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits at most 250 rounds of 20 ms, about 5 s. Each round idles the main looper so that
        // callbacks posted after the network reply can run. The loop stops at the first recorded
        // event.
        for (int i = 0; i < 250 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If no callback arrived in time, the list is empty and remove(0) throws, which fails the
        // test.
        return events.remove(0);
    }

    @Test
    public void init() {
        // setUp has already run init and cleared events, so this second init must add exactly one
        // entry.
        SdkAdapter.getInstance().init(activity);
        assertEquals("[init ok]", events.toString());
    }

    @Test
    public void loginThenSavedSessionSkipsDialog() throws Exception {
        String ok = login("alice", "secret", false);
        UserInfo info = user.getUserInfo(activity);
        // The UID and token come from the server and depend on how many accounts earlier tests
        // created. For that reason the expected text is built from getUserInfo.
        assertEquals("login ok " + info.getUID() + " alice " + info.getToken(), ok);
        assertNotNull(activity.findViewById(R.id.lion_channel_floating));
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // A second login while the session is kept must report the same user again without showing
        // a new dialog. The identity check below confirms that no new dialog was shown.
        user.login(activity);
        // login() already removed the first callback, so only the entry from the second login is
        // left.
        assertEquals("[login ok " + info.getUID() + " alice " + info.getToken() + "]", events.toString());
        assertTrue(first == ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void emptyFieldFailsAndCancelCancels() throws Exception {
        assertEquals("login failed 请输入帐号和密码", login("alice", "", false));
        assertEquals("login cancel", login("alice", "secret", true));
    }

    @Test
    public void logoutThenDialogAgainAndWrongPassword() throws Exception {
        login("bob", "right", false);
        user.logout(activity);
        assertEquals("[logout ok]", events.toString());
        // Logout removes the floating button and clears the user.
        assertNull(activity.findViewById(R.id.lion_channel_floating));
        assertNull(user.getUserInfo(activity));
        events.clear();
        // bob was registered with "right" above, so a different password is rejected with the
        // server's own message.
        assertEquals("login failed 密码错误", login("bob", "wrong", false));
    }

    @Test
    public void roleDataTypeCreatedThenUpdated() throws Exception {
        login("carol", "pw", false);
        String uid = user.getUserInfo(activity).getUID();
        GameRoleInfo info = new GameRoleInfo();
        info.setServerID("3");
        info.setServerName("三区");
        info.setGameRoleID("r1");
        info.setGameRoleName("Knight");
        info.setGameRoleLevel("12");
        info.setVipLevel("2");
        info.setRoleCreateTime("1700000000");
        // roles() returns the server's live list once one exists, but a new empty list before
        // that. It is therefore fetched again while waiting.
        List<Map<String, String>> roles = server.roles(uid);
        // created runs 1 and then 0. The first pass sends a creation report and waits until one
        // report is stored. The second pass sends an update and waits until two are stored (2 -
        // created), which fixes their order on the server.
        for (int created = 1; created >= 0; created--) {
            user.setGameRoleInfo(activity, info, created == 1);
            for (int i = 0; i < 250 && roles.size() < 2 - created; i++) {
                Thread.sleep(20);
                roles = server.roles(uid);
            }
        }
        // The creation report arrives first with data_type "2", and the update arrives second with
        // "5".
        assertEquals("2", roles.get(0).get("data_type"));
        assertEquals("5", roles.get(1).get("data_type"));
        String got = "";
        for (String key : new String[]{"server_id", "server_name", "role_id", "role_name", "role_level", "vip"}) {
            got += roles.get(0).get(key) + " ";
        }
        assertEquals("3 三区 r1 Knight 12 2 ", got);
    }

    @Test
    public void exitAsksThenFinishes() {
        SdkAdapter.getInstance().exit(activity);
        // Confirms the exit dialog; idling the looper afterwards runs the work that was posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[exit ok]", events.toString());
        assertTrue(activity.isFinishing());
        // Robolectric's ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void floatingButtonOpensUserCenter() throws Exception {
        login("dave", "pw", false);
        activity.findViewById(R.id.lion_channel_floating).performClick();
        // Robolectric records the started intent instead of launching it, so the check reads the
        // intent's target class.
        assertEquals(CCPayUserCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
