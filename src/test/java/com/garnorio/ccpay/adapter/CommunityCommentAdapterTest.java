/*
 * Drives CommunityCommentAdapter in a real ListView on a Robolectric activity, using three
 * comments with the third marked deleted. The first row holds the order toggle alongside the first
 * comment, and comment() reads a row's comment text through its content layout. Taps go through
 * Lists.tap at character offsets, so the text's own click handling decides whether the author or
 * the comment was hit.
 */
package com.garnorio.ccpay.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;

import com.garnorio.ccpay.app.community.CommunitySubjectFloorDetailActivity;
import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.EntityUserInfoBean;
import com.garnorio.pay.sdk.community.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

/**
 * Renders with native graphics so the text measurement that Lists.tap relies on is real.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CommunityCommentAdapterTest {

    private final Activity activity = Lists.activity();
    private final List<CommentBean> comments = new ArrayList<>();
    /**
     * Field initializers run in order, so the adapter is created while comments is still empty and
     * the block below fills it afterwards.
     */
    private final ListView list = Lists.show(new ListView(activity), new CommunityCommentAdapter(activity, comments, url -> { }));

    {
        for (int floor = 1; floor <= 3; floor++) {
            CommentBean c = new CommentBean();
            c.floor = floor;
            c.commentId = "c" + floor;
            c.user = new EntityUserInfoBean();
            c.user.userId = "u" + floor;
            c.user.userName = "name" + floor;
            c.content = "text" + floor;
            // Only floor 3 is deleted, which is what the toast test uses.
            c.deleted = floor == 3;
            comments.add(c);
        }
    }

    private TextView comment(int position) {
        // The content layout's first child holds the "name:  text" line, for example "name1:
        // text1".
        return (TextView) ((ViewGroup) Lists.row(list, position).findViewById(R.id.lion_layout_comment_item_content_layout)).getChildAt(0);
    }

    @Test
    public void headerTapFlipsLabelAndOrder() {
        int id = R.id.lion_activity_community_subject_detail_header_order;
        assertEquals("按楼层", Lists.text(Lists.row(list, 0), id));
        Lists.row(list, 0).findViewById(id).performClick();
        assertEquals("按时间", Lists.text(Lists.row(list, 0), id));
        assertTrue(Lists.row(list, 0).findViewById(id).isSelected());
        // After one tap the first comment is floor 3, the reverse of floor order; the second tap
        // restores floor 1 first.
        assertEquals("name3:  text3", comment(0).getText().toString());
        Lists.row(list, 0).findViewById(id).performClick();
        assertEquals("name1:  text1", comment(0).getText().toString());
    }

    @Test
    public void commentTapOpensFloorAndDeletedOneToasts() {
        // Offset 10 lands on the "x" of text2, past the name prefix, so it counts as a tap on the
        // comment rather than on the author.
        Lists.tap(list, comment(1), "name2:  te".length());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunitySubjectFloorDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c2", intent.getStringExtra("comment_id"));
        assertEquals("u2", intent.getStringExtra("user_id"));
        // The title is the floor number followed by 楼, so floor 2 gives "2楼".
        assertEquals("2楼", intent.getStringExtra("title"));

        Lists.row(list, 2).performClick();
        // A deleted comment starts no activity and only shows a toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("该评论已被删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void authorTapRepliesToThatUserOnly() {
        // Offset 1 falls inside name1, so the tap counts as a tap on the author.
        Lists.tap(list, comment(0), 1);
        assertEquals("name1", shadowOf(activity).getNextStartedActivity().getStringExtra("user_name"));
        // Exactly one activity starts: the name tap must not also trigger the comment's floor
        // handling.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
