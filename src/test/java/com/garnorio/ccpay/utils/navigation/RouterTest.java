/*
 * Checks that the routers add FLAG_ACTIVITY_NEW_TASK only when they are called from a non-activity
 * context. From an activity, the system-message screen starts in the caller's task. From the
 * application context, the floor-detail screen gets a new task. Both tests also check the extras
 * each router writes.
 */
package com.garnorio.ccpay.utils.navigation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garnorio.ccpay.app.SystemMsgItemActivity;
import com.garnorio.ccpay.app.community.CommunitySubjectFloorDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /**
     * True when the new-task bit is set among the intent's flags.
     */
    private static boolean newTask(Intent intent) {
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
    }

    @Test
    public void activityContextStartsInItsTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SystemMsgRouter.openSystemMsgItem(activity, "公告", "http://u", "http://s");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemMsgItemActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("公告", intent.getStringExtra("title"));
        assertEquals("http://s", intent.getStringExtra("share_url"));
        // A start from an activity stays in that activity's task, so the flag is absent.
        assertFalse(newTask(intent));
    }

    @Test
    public void applicationContextAddsNewTask() {
        // An Application context has no task of its own, and Android needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity from it.
        Application app = RuntimeEnvironment.getApplication();
        CommunityRouter.openSubjectFloorDetail(app, "3楼", "c1", "u1", "小明", true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CommunitySubjectFloorDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c1", intent.getStringExtra("comment_id"));
        assertEquals("小明", intent.getStringExtra("user_name"));
        // The default is false, so this passes only if the router stored true.
        assertTrue(intent.getBooleanExtra("is_self", false));
        assertTrue(newTask(intent));
    }
}
