/*
 * Renders two replies through the floor adapter and checks each row's text. A row reads as author,
 * an optional "回复" and target name, a colon and two spaces, the content, then three spaces and the
 * formatted time. The divider line shows on the first row and is hidden on the last. Taps on the
 * last row's text are made at character offsets, and each tap must report the comment id with a
 * user id and name.
 */
package com.garnorio.ccpay.adapter;

import static org.junit.Assert.*;

import android.app.*;
import android.view.*;
import android.widget.*;

import com.garnorio.ccpay.bean.ReplyBean;
import com.garnorio.ccpay.utils.DateFormatUtils;
import com.garnorio.pay.sdk.community.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.*;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SubjectFloorAdapterTest {

    /**
     * Fixed comment id, content and timestamp keep the expected strings constant; a null target id
     * and name give a plain reply with no "回复" part.
     */
    private static ReplyBean reply(String userId, String userName, String toUserId, String toUserName) {
        ReplyBean bean = new ReplyBean();
        bean.commentId = "c1";
        bean.userId = userId;
        bean.userName = userName;
        bean.toUserId = toUserId;
        bean.toUserName = toUserName;
        bean.content = "ok";
        bean.createTime = 1500000000L;
        return bean;
    }

    @Test
    public void rowsShowRepliesAndNamesClick() {
        Activity activity = Lists.activity();
        List<String> clicks = new ArrayList<>();
        ListView list = Lists.show(new ListView(activity), new SubjectFloorAdapter(activity,
                new ArrayList<>(Arrays.asList(reply("u1", "Tom", null, null), reply("u2", "Ann", "u1", "Tom"))),
                (floorId, userId, userName) -> clicks.add(floorId + "/" + userId + "/" + userName)));
        // Expected tail of every row: three spaces, then the fixed timestamp formatted by the same
        // helper the rows use.
        String time = "   " + DateFormatUtils.formatTime(1500000000L);
        int content = R.id.lion_activity_community_subject_floor_item_2_content, line = R.id.lion_activity_community_subject_floor_item_2_line;

        assertEquals("Tom:  ok" + time, Lists.text(Lists.row(list, 0), content));
        assertEquals(View.VISIBLE, Lists.row(list, 0).findViewById(line).getVisibility());
        View last = Lists.row(list, 1);
        String text = Lists.text(last, content);
        assertEquals("Ann 回复 Tom:  ok" + time, text);
        assertEquals(View.GONE, last.findViewById(line).getVisibility());

        // 点名字回复那个用户, 点其余文字回复本条的作者
        TextView view = (TextView) last.findViewById(content);
        // Each offset is one character into a word, so the tap lands inside it: one into the
        // target name, offset 1 inside the author's name, and one into the content.
        Lists.tap(list, view, text.indexOf("Tom") + 1);
        Lists.tap(list, view, 1);
        Lists.tap(list, view, text.indexOf("ok") + 1);
        // One entry per tap, in tap order; the second and third taps both report the author, and
        // every entry carries the same comment id.
        assertEquals(Arrays.asList("c1/u1/Tom", "c1/u2/Ann", "c1/u2/Ann"), clicks);
    }
}
