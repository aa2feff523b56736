/*
 * Checks that feedback validation refuses an empty TextView, showing a toast and turning the text
 * red, and accepts non-empty text. Also checks that openHelp starts the help screen.
 */
package com.garnorio.ccpay.utils.navigation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.app.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackHelperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void emptyTextIsRefused() {
        TextView textView = new TextView(activity);
        // A newly created TextView holds empty text, which must be refused.
        assertFalse(FeedbackHelper.validateFeedbackText(textView));
        assertEquals(activity.getString(R.string.lion_toast_feedback_notice_2), ShadowToast.getTextOfLatestToast());
        // On refusal the field's text colour is set to plain red.
        assertEquals(Color.RED, textView.getCurrentTextColor());

        textView.setText("闪退");
        // Any non-empty text passes; whether the red colour is reset is not checked.
        assertTrue(FeedbackHelper.validateFeedbackText(textView));
    }

    @Test
    public void openHelpStartsHelp() {
        FeedbackHelper.openHelp(activity);
        assertEquals(HelpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
