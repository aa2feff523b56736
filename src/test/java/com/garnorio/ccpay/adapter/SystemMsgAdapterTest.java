/*
 * Shows one system message in a list and checks the row's description and time. A click on the row
 * must start the message detail screen. The started intent must carry the message title as "title"
 * and the link as both "url" and "share_url".
 */
package com.garnorio.ccpay.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;

import com.garnorio.ccpay.app.SystemMsgItemActivity;
import com.garnorio.ccpay.bean.SystemMsgBean;
import com.garnorio.pay.sdk.msg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class SystemMsgAdapterTest {

    @Test
    public void rowShowsMessageAndTapOpensIt() {
        Activity activity = Lists.activity();
        SystemMsgBean msg = new SystemMsgBean();
        msg.title = "维护公告";
        msg.content = "今晚维护";
        msg.time = "05-01";
        msg.link = "http://127.0.0.1/msg/1";
        View row = Lists.row(Lists.show(new ListView(activity), new SystemMsgAdapter(activity, new ArrayList<>(Arrays.asList(msg)))), 0);

        // Description and time are joined with a space so that one assertion covers both views;
        // the title is not checked on the row.
        assertEquals("今晚维护 05-01", Lists.text(row, R.id.lion_fragment_system_msg_item_desc) + " " + Lists.text(row, R.id.lion_fragment_system_msg_item_time));
        row.performClick();
        // Robolectric records started intents instead of launching them, so the next recorded one
        // is the one the row click asked for.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemMsgItemActivity.class.getName(), intent.getComponent().getClassName());
        // The same link is expected twice, once as the page to open and once as the address to
        // share.
        assertEquals("维护公告 " + msg.link + " " + msg.link, intent.getStringExtra("title") + " " + intent.getStringExtra("url") + " " + intent.getStringExtra("share_url"));
    }
}
