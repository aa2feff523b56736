/*
 * Runs the wallet change log screen against a local PlatformServer on port 8765 that serves the
 * records written by records() to a temp JSON file. signIn logs in over HTTP and stores the
 * returned token in shared preferences under the keys BaseRequest names. open() starts the screen
 * with the intent WalletRouter builds. Results arrive asynchronously, so waitFor polls and drains
 * the main looper until a condition holds. Tests cover paging at ten rows, opening the detail
 * screen, the error and empty states, and a recreated screen keeping one list.
 */
package com.garnorio.ccpay.walletlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.app.user.MyWalletChangeLogActivity;
import com.garnorio.ccpay.app.user.MyWalletChangeLogDetailActivity;
import com.garnorio.ccpay.http.BaseRequest;
import com.garnorio.ccpay.stub.PlatformServer;
import com.garnorio.ccpay.utils.DateFormatUtils;
import com.garnorio.ccpay.utils.navigation.WalletRouter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WalletChangeLogTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File data;
    private PlatformServer server;
    private ActivityController<MyWalletChangeLogActivity> controller;
    private MyWalletChangeLogActivity activity;

    @Before
    public void start() throws Exception {
        data = tmp.newFile("wallet_change_log.json");
        server = new PlatformServer(8765, data);
        server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsPagesAndOpensDetail() throws Exception {
        // 12 records make one full page of 10 and a second page of 2.
        records(12);
        signIn();
        open();
        ListView list = (ListView) activity.findViewById(R.id.lion_fragment_base_list_listview);
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Builds a row for position 0; the same row is clicked at the end to open the detail
        // screen.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("充值0", text(row, R.id.lion_layout_change_log_type));
        // pay_price for record 0 is "1" joined with "0", i.e. "10", shown with "元".
        assertEquals("10元", text(row, R.id.lion_layout_change_log_num));
        // The raw seconds value of record 0 goes through the same formatter the row is expected to
        // use.
        assertEquals(DateFormatUtils.formatTime(1700000000L), text(row, R.id.lion_layout_change_log_time));

        // 满一页: 到达列表底部加载第2页, 只加载一次
        WalletChangeLogFragment fragment = (WalletChangeLogFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.lion_activity_wallet_change_log_content);
        assertEquals(1, fragment.getPageIndex());
        scrollToEnd(list);
        scrollToEnd(list);
        // The page index advances when the request is made, before the two extra rows arrive
        // below.
        assertEquals(2, fragment.getPageIndex());
        waitFor(() -> list.getAdapter().getCount() == 12);
        // 不满一页: 不再加载
        scrollToEnd(list);
        assertEquals(2, fragment.getPageIndex());

        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWalletChangeLogDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Identity, not equality: the detail extra must be the adapter's own item object.
        assertSame(list.getAdapter().getItem(0), detail.getParcelableExtra("data"));
    }

    @Test
    public void showsErrorThenEmpty() throws Exception {
        // Without a token the request fails, showing the error view and the toast checked below.
        records(0);
        open();
        View error = activity.findViewById(R.id.lion_fragment_base_list_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // After sign-in the same empty record file yields the empty text instead of the error.
        signIn();
        open();
        TextView empty = (TextView) activity.findViewById(R.id.lion_fragment_base_list_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.lion_text_user_change_log_null), empty.getText().toString());
    }

    @Test
    public void recreatedScreenKeepsOneList() throws Exception {
        records(0);
        open();
        // recreate destroys and rebuilds the activity; one child in the container means no second
        // list fragment was added on top of the restored one.
        activity = controller.recreate().get();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.lion_activity_wallet_change_log_content)).getChildCount());
    }

    private void records(int count) throws Exception {
        JSONArray array = new JSONArray();
        for (int i = 0; i < count; i++) {
            // Each record is 60 s after the previous one, and pay_price "1"+i gives "10", "11" and
            // so on.
            array.put(new JSONObject().put("order_item", "充值" + i).put("pay_price", "1" + i)
                    .put("create_datetime", 1700000000L + i * 60).put("transaction_no", "T" + i));
        }
        Files.write(data.toPath(), array.toString().getBytes("UTF-8"));
    }

    private void signIn() throws Exception {
        // Posts form credentials; the JSON answer's data.token is stored as the session token.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8765/user/login").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write("account=wallet&password=123".getBytes("UTF-8"));
        String answer = new String(connection.getInputStream().readAllBytes(), "UTF-8");
        String token = new JSONObject(answer).getJSONObject("data").getString("token");
        // commit writes synchronously, so the token is stored before the screen makes its first
        // request.
        RuntimeEnvironment.getApplication().getSharedPreferences(BaseRequest.SESSION_PREFS, 0).edit()
                .putString(BaseRequest.KEY_TOKEN, token).commit();
    }

    private void open() {
        // A plain activity acts as the caller so that the router's intent is recorded rather than
        // launched.
        Activity from = Robolectric.setupActivity(Activity.class);
        WalletRouter.openWalletChangeLog(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The screen is started from the router's own intent, so it reads exactly the extras the
        // router set.
        controller = Robolectric.buildActivity(MyWalletChangeLogActivity.class, intent).setup();
        activity = controller.get();
    }

    /** 滑到列表底部 */
    private static void scrollToEnd(ListView list) {
        // Selecting the last item moves the list to its end; idle then runs the main-thread
        // callbacks that follow.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // At most 250 tries of 20 ms, about 5 s, draining the main looper each time so posted
        // results reach the views.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the condition still does not hold after the last try.
        assertTrue(done.getAsBoolean());
    }
}
