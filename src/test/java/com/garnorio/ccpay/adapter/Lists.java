/*
 * Test helpers that set a list as a real activity's content with an adapter and flush the main
 * looper before reading rows. They tap a view by sending down and up touch events to the list
 * itself, so the list's own touch dispatch picks the target, as a real finger would.
 */
package com.garnorio.ccpay.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** 真实 Activity 上的列表 */
final class Lists {

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static <V extends AbsListView> V show(V list, ListAdapter adapter) {
        ((Activity) list.getContext()).setContentView(list);
        list.setAdapter(adapter);
        return list;
    }

    static View row(AbsListView list, int position) {
        // Idling lets pending layout passes run so the list has child views; position is an index
        // among the laid-out rows.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** 经由列表在 view 的第 offset 个字处按下再抬起 */
    static void tap(AbsListView list, TextView view, int offset) {
        int[] at = new int[2], listAt = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        Layout layout = view.getLayout();
        // Coordinates are relative to the list; +1 moves just right of the character's left edge
        // so the tap lands on that character.
        float x = at[0] - listAt[0] + view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset) + 1;
        // Going 1 pixel above the baseline keeps the point inside that character's line.
        float y = at[1] - listAt[1] + view.getTotalPaddingTop() + layout.getLineBaseline(layout.getLineForOffset(offset)) - 1;
        touch(list, x, y);
    }

    /** 经由列表在 view 的正中按下再抬起, 如手指那样 */
    static void tap(AbsListView list, View view) {
        int[] at = new int[2], listAt = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        touch(list, at[0] - listAt[0] + view.getWidth() / 2f, at[1] - listAt[1] + view.getHeight() / 2f);
    }

    private static void touch(AbsListView list, float x, float y) {
        // Down at time 0 and up at 10 ms makes a quick tap, far short of a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets clicks posted by the list run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
