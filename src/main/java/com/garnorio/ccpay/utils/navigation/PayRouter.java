/*
 * Starts the payment-related screens: a payment activity chosen by class name at run time, a web
 * view, real-name authentication and a photo picker. Screens that report back use
 * startActivityForResult, with either the caller's request code or the fixed codes 1296 and 1300.
 * Their results arrive in the calling Activity's onActivityResult.
 */
package com.garnorio.ccpay.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.ChoicePhotoActivity;
import com.garnorio.ccpay.app.WebViewActivity;
import com.garnorio.ccpay.app.user.UserAuthActivity;
import com.garnorio.ccpay.bean.EntityOrderInfoBean;

public class PayRouter extends BaseRouter {

    /**
     * @param context      组件,用来启动组件,传递参数
     * @param className    组件的类名,用来规定跳转的位置
     * @param orderInfo    传递的参数
     * @param requestCode  用于onActivityResult回调的处理方式
     */
    public static void startPayActivityForResult(Activity context, String className, EntityOrderInfoBean orderInfo
            , String partnerTransactionNo, String productId, String productName, String productExt, String num, String money
            , int requestCode) {
        Intent intent = new Intent();
        // setClassName pairs the app's own package name with className, so className must be the
        // fully qualified name of an activity in this package.
        intent.setClassName(context.getPackageName(), className);
        // For this putExtra overload to compile, EntityOrderInfoBean must be Parcelable or
        // Serializable; the quantity and amount below go as strings, not numbers.
        intent.putExtra("data", orderInfo);
        intent.putExtra("partnerTransactionNo", partnerTransactionNo);

        intent.putExtra("productId", productId);
        intent.putExtra("productName", productName);
        intent.putExtra("productExt", productExt);
        intent.putExtra("num", num);
        intent.putExtra("money", money);

        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开视图
     */
    public static void openWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(context, intent);
    }

    /**
     * 打开用户实名认证页面
     */
    public static void openUserAuth(Activity activity) {
        Intent intent = new Intent(activity, UserAuthActivity.class);
        activity.startActivityForResult(intent, 1296);
    }

    /**
     * 打开用户实名认证页面
     */
    public static void openUserAuthForPay(Activity activity) {
        Intent intent = new Intent(activity, UserAuthActivity.class);
        // Uses the same screen and request code as openUserAuth; only this boolean extra marks the
        // payment flow.
        intent.putExtra("EXTRAN_NAME_FORM_PAY", true);
        activity.startActivityForResult(intent, 1296);
    }

    /**
     * 打开选择图片页面
     */
    public static void openChoicePhoto(Activity activity) {
        Intent intent = new Intent(activity, ChoicePhotoActivity.class);
        activity.startActivityForResult(intent, 1300);
    }
}
