/*
 * Hosts a ReplyFragment in a FragmentActivity and passes the test itself as its reply callback.
 * onReply captures what the fragment sends, and getReplyUserSpan returns the reply target each
 * test sets. Photos are added through the ReplyDataManager singleton. idle() runs pending fragment
 * transactions and main-looper tasks after each action so that the views show the change. Tests
 * cover the photo and emoji panels, the photo count and removal, the emoji delete key, refusal of
 * empty text, and closing panels by back press or a touch.
 */
package com.garnorio.ccpay.reply;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.EntityReplyBean;
import com.garnorio.ccpay.bean.EntityReplyUserBean;
import com.garnorio.ccpay.bean.PhotoBean;
import com.garnorio.ccpay.manager.ReplyDataManager;
import com.garnorio.ccpay.utils.reply.ReplyCapable;
import com.garnorio.ccpay.utils.reply.ReplyUserSpan;
import com.garnorio.pay.sdk.community.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ReplyFragmentTest implements ReplyCapable {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private ReplyFragment fragment;
    private ReplyUserSpan span;
    /**
     * Stays null until the fragment calls onReply; emptyTextWithoutPhotoSendsNothing relies on
     * that.
     */
    private EntityReplyBean sent;
    private EntityReplyUserBean sentTo;

    public boolean canReply() { return true; }

    /**
     * Returns whatever the test stored, null until a test sets it.
     */
    public ReplyUserSpan getReplyUserSpan() { return span; }

    public void onReply(EntityReplyBean content, EntityReplyUserBean replyWho) {
        sent = content;
        sentTo = replyWho;
    }

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        fragment = new ReplyFragment();
        fragment.setSubjectId("s1");
        fragment.setOnReplyCommentAction(this);
        // Added to the activity's content view, so its views can be found through
        // activity.findViewById.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // commit is asynchronous; idle runs it so the fragment's views exist before any test
        // touches them.
        idle();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void idle() {
        activity.getSupportFragmentManager().executePendingTransactions();
        // Drains work posted to the main thread, such as UI updates that follow a change in the
        // photo data.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * The tests expect a type 1 photo to be sent as its file path and a type 0 photo as its label.
     */
    private PhotoBean photo(String path, int type, String label) {
        PhotoBean photo = new PhotoBean();
        photo.path = path;
        photo.type = type;
        photo.label = label;
        return photo;
    }

    private void tapEmoji(int position) {
        // The pager's first child holds the first page of emoji; only a position and an id are
        // passed, with no view.
        GridView grid = (GridView) ((ViewPager) view(R.id.lion_fragment_reply_emoji_pager)).getChildAt(0);
        grid.performItemClick(null, position, position);
    }

    private EditText content() {
        return (EditText) view(R.id.lion_fragment_reply_content);
    }

    private boolean photoPanelShown() {
        // isShown is true only if the view and all its ancestors are visible, so it reflects the
        // whole panel.
        return view(R.id.lion_fragment_reply_photo_num).isShown();
    }

    @Test
    public void composesAndSends() throws Exception {
        click(R.id.lion_fragment_reply_photo);
        assertTrue(photoPanelShown());
        File camera = tmp.newFile("a.jpg");
        ReplyDataManager.getInstance().addPhotos(photo("file://" + camera.getPath(), 1, null),
                photo("file:///sdcard/b.jpg", 0, "b_label"));
        idle();
        // The label reads as the count of added photos over a limit of three.
        assertEquals("(2/3)", ((TextView) view(R.id.lion_fragment_reply_photo_num)).getText().toString());

        click(R.id.lion_fragment_reply_emoji);
        // Opening the emoji panel hides the photo panel.
        assertFalse(photoPanelShown());
        content().setText("hi");
        content().setSelection(2);
        tapEmoji(0);
        // With the cursor at offset 2, the first emoji cell inserts its bracketed code after "hi".
        assertEquals("hi[*$emoji_wx*$]", content().getText().toString());

        // Set just before sending, because the reply target is read from this span when the send
        // happens.
        span = new ReplyUserSpan("f1", "u2", "bob", 0, 12f);
        click(R.id.lion_fragment_reply_send);
        assertEquals("s1", sent.subjectId);
        assertEquals("hi[*$emoji_wx*$]", sent.content);
        assertEquals(camera, new File(sent.photos.get(0))); // 文件路径
        assertEquals("b_label", sent.photos.get(1));
        assertEquals("f1/u2/bob", sentTo.replyId + "/" + sentTo.userId + "/" + sentTo.userName);
        // A successful send clears the input.
        assertEquals("", content().getText().toString());
    }

    @Test
    public void photosUpToThreeAndATapRemovesOne() throws Exception {
        File camera = tmp.newFile("c.jpg");
        // Three photos fill the limit, so all three slots hold an icon.
        ReplyDataManager.getInstance().addPhotos(photo("file://" + camera.getPath(), 1, null),
                photo("file:///sdcard/d.jpg", 0, "d"), photo("file:///sdcard/e.jpg", 0, "e"));
        idle();
        assertTrue(photoPanelShown());
        ViewGroup photos = (ViewGroup) view(R.id.lion_fragment_reply_photo_content);
        assertEquals(3, photos.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(photos.getChildAt(i).findViewById(R.id.lion_fragment_reply_photo_item_icon));
        }
        // Tapping the first photo removes it, deletes its temp file from disk and drops the count
        // to 2.
        photos.getChildAt(0).performClick();
        assertFalse(camera.exists());
        assertEquals("(2/3)", ((TextView) view(R.id.lion_fragment_reply_photo_num)).getText().toString());
        // The third child is still there but no longer holds an icon view.
        assertNull(photos.getChildAt(2).findViewById(R.id.lion_fragment_reply_photo_item_icon));
    }

    @Test
    public void deleteKeyRemovesAnEmojiWholeThenACharacter() {
        click(R.id.lion_fragment_reply_emoji);
        content().setText("hi");
        content().setSelection(2);
        tapEmoji(0);
        // 删除键有文字, 不只是图片
        GridView grid = (GridView) ((ViewPager) view(R.id.lion_fragment_reply_emoji_pager)).getChildAt(0);
        // Position 20 on the first page is the delete key.
        assertEquals("删除", ((TextView) grid.getAdapter().getView(20, null, grid)).getText().toString());
        tapEmoji(20);
        // One delete removes the whole bracketed code at once; the next removes a single
        // character, "hi" becoming "h".
        assertEquals("hi", content().getText().toString());
        tapEmoji(20);
        assertEquals("h", content().getText().toString());
    }

    @Test
    public void emptyTextWithoutPhotoSendsNothing() {
        span = new ReplyUserSpan("f1", "u2", "bob", 0, 12f);
        // Text made only of spaces counts as empty, so with no photo nothing reaches onReply.
        content().setText("  ");
        click(R.id.lion_fragment_reply_send);
        assertNull(sent);
    }

    @Test
    public void backAndATouchOnTheInputClosePanels() {
        click(R.id.lion_fragment_reply_photo);
        // Back returns true while a panel is open and closes it; with none open it returns false.
        assertTrue(fragment.onBackPressed());
        idle();
        assertFalse(photoPanelShown());
        assertFalse(fragment.onBackPressed());

        click(R.id.lion_fragment_reply_photo);
        assertTrue(photoPanelShown());
        long now = SystemClock.uptimeMillis();
        // A touch down on the input closes the open panel, and getCurrentItem then reports -1.
        content().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle();
        assertFalse(photoPanelShown());
        assertEquals(-1, fragment.getCurrentItem());
    }
}
