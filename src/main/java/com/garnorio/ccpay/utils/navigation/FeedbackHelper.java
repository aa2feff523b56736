/*
 * Checks that a feedback text field is not empty and flags it when it is, using a toast,
 * focusability and red text; it also opens the help screen through BaseRouter.
 */
package com.garnorio.ccpay.utils.navigation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.garnorio.ccpay.app.HelpActivity;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.help.R;

public class FeedbackHelper {

    /**
     * 检测填写的文字是否为空
     */
    public static boolean validateFeedbackText(TextView textView) {
        boolean result = true;
        // Only a zero-length string fails; whitespace such as two spaces has length 2 and passes.
        if (textView.getText().toString().length() == 0) {
            String notice = textView.getResources().getString(
                    R.string.lion_toast_feedback_notice_2);
            int color = Color.RED;
            showErrorHint(textView, notice, color);
            result = false;
        }
        return result;
    }

    private static void showErrorHint(TextView textView, String notice,
                                      int color) {
        ToastUtils.showToast(textView.getContext(), notice);
        // Lets the field take focus again, including from touch, so the user can correct the
        // entry.
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.setTextColor(color);
    }

    public static void openHelp(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        BaseRouter.startActivity(context, intent);
    }

}
