/*
 * Parses an order JSON into EntityOrderInfoBean and hands it to the pay router or the wallet
 * router. The bean is then read back from a parcelled copy of the started intent. The channel
 * array key differs between the two cases ("pay_channels" and "recharge_channels"). discountPrice
 * is present only in the pay case, and the tests tie it to hasDiscount. assertSameOrder compares
 * the original and the copy group by group through joined strings.
 */
package com.garnorio.ccpay.bean;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import com.garnorio.ccpay.app.user.MyOrderForRechargeCCActivity;
import com.garnorio.ccpay.utils.navigation.PayRouter;
import com.garnorio.ccpay.utils.navigation.WalletRouter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class OrderInfoTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and its own
     * queue of started intents.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * channels is the JSON key used for the channel array; discount is either empty or a
     * leading-comma discountPrice entry spliced into order_info. The second channel has no icon
     * field.
     */
    private static EntityOrderInfoBean order(String channels, String discount) throws Exception {
        return new EntityOrderInfoBean(new JSONObject("{has_coupon:true,service_info:{ccplay:{title:'客服',email:'a@b.c',mobile:'110'}},"
                + channels + ":[{id:'1',name:'支付宝',code:'alipay',icon:'i.png'},{id:'2',name:'微信',code:'wx'}],"
                + "order_info:{transactionNo:'T1',payPrice:'6.00',remark:'r',quantity:'2',displayUserName:'u',"
                + "rebateCoupon:'0.5',productId:'p1',discountRate:90" + discount + "}}"));
    }

    /** 经过 Intent 的序列化后读回 */
    private static EntityOrderInfoBean readBack(Intent intent) {
        // A Parcel round trip of the whole intent sends the bean through its write and create
        // path, so the comparison checks serialised fields rather than the object that was put in.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewind to the start, otherwise reading begins after the data just written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The copy's extras are unpacked with a loader that can resolve the bean class before
        // "data" is read.
        copy.setExtrasClassLoader(EntityOrderInfoBean.class.getClassLoader());
        return copy.getParcelableExtra("data");
    }

    private static void assertSameOrder(EntityOrderInfoBean a, EntityOrderInfoBean b) {
        // Several fields are joined into one string per bean so one assertion covers them, and a
        // mismatch prints both joined values.
        assertEquals(a.transactionNo + a.payPrice + a.productId + a.remark + a.quantity + a.displayUserName + a.rebateCoupon,
                b.transactionNo + b.payPrice + b.productId + b.remark + b.quantity + b.displayUserName + b.rebateCoupon);
        // The leading "" turns the number and boolean fields into string joins instead of
        // arithmetic.
        assertEquals("" + a.discountPrice + a.discountRate + a.hasCoupon + a.hasDiscount,
                "" + b.discountPrice + b.discountRate + b.hasCoupon + b.hasDiscount);
        assertEquals(a.service.title + a.service.email + a.service.mobile, b.service.title + b.service.email + b.service.mobile);
        // Only the copy's size is asserted; the original's two channels come from the fixture.
        assertEquals(2, b.channels.size());
        for (int i = 0; i < 2; i++) {
            EntityRechargeChannelBean x = a.channels.get(i), y = b.channels.get(i);
            assertEquals(x.id + x.name + x.code + x.icon, y.id + y.name + y.code + y.icon);
        }
    }

    @Test
    public void payOrderParsedAndSentWhole() throws Exception {
        EntityOrderInfoBean bean = order("pay_channels", ",discountPrice:5.4");
        // One field from the top level, one from the channel list and one from the service object
        // show that the nested objects were parsed.
        assertEquals("T1alipay110", bean.transactionNo + bean.channels.get(0).code + bean.service.mobile);
        // hasDiscount is true here because the fixture adds discountPrice; hasCoupon comes from
        // has_coupon.
        assertTrue(bean.hasDiscount && bean.hasCoupon);

        PayRouter.startPayActivityForResult(activity, MyOrderForRechargeCCActivity.class.getName(), bean,
                "P9", "p1", "钻石", "ext", "2", "6.00", 7);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The request code passed to the router, 7, must reach the recorded start-for-result call
        // unchanged.
        assertEquals(7, started.requestCode);
        assertEquals("P9", started.intent.getStringExtra("partnerTransactionNo"));
        assertSameOrder(bean, readBack(started.intent));
    }

    @Test
    public void rechargeOrderWithoutDiscountSentWhole() throws Exception {
        EntityOrderInfoBean bean = order("recharge_channels", "");
        assertEquals("wx", bean.channels.get(1).code);
        // With no discountPrice in order_info, hasDiscount is false.
        assertFalse(bean.hasDiscount);

        WalletRouter.openRechargeOrder(activity, bean);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderForRechargeCCActivity.class.getName(), intent.getComponent().getClassName());
        assertSameOrder(bean, readBack(intent));
    }
}
