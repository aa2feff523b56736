/*
 * Builds coupons with status 0, 1 and 2 and checks each row in turn. Each row is checked for the
 * usage notice, the game-name text colour, the colour of the back block, and whether a status icon
 * is drawn. For every row it also walks up from the game-name view through all its ancestors.
 */
package com.garnorio.ccpay.adapter;

import static org.junit.Assert.*;

import android.app.*;
import android.graphics.drawable.*;
import android.view.*;
import android.widget.*;

import com.garnorio.ccpay.bean.CouponBean;
import com.garnorio.pay.sdk.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class UserCouponAdapterTest {

    @Test
    public void statusPicksIconColoursAndBackground() {
        Activity activity = Lists.activity();
        List<CouponBean> coupons = new ArrayList<>();
        for (int status = 0; status <= 2; status++) {
            CouponBean coupon = new CouponBean();
            // Status 0 gets a null limit, which the notice expected below shows as "0.0"; the
            // other two carry "50".
            coupon.limitMoney = status == 0 ? null : "50";
            coupon.status = status;
            coupons.add(coupon);
        }
        ListView list = Lists.show(new ListView(activity), new UserCouponAdapter(activity, coupons));
        // Both arrays are indexed by status, so entry i is the colour expected in row i.
        int[] text = {R.color.lion_common_basic_red, R.color.lion_common_basic_red, R.color.lion_common_black};
        int[] back = {R.color.lion_common_yellow, R.color.lion_common_basic_red, R.color.lion_common_gray_deep};
        for (int status = 0; status <= 2; status++) {
            View row = Lists.row(list, status);
            assertEquals(status == 0 ? "满 0.0 可用" : "满 50 可用", Lists.text(row, R.id.lion_activity_user_coupon_item_use_notice));
            assertEquals(activity.getColor(text[status]), ((TextView) row.findViewById(R.id.lion_activity_user_coupon_item_game_name)).getCurrentTextColor());
            // The background is cast to ColorDrawable, so the block must use a plain colour
            // background for this check to run.
            assertEquals(activity.getColor(back[status]), ((ColorDrawable) row.findViewById(R.id.lion_layout_back).getBackground()).getColor());
            // A status icon drawable is expected for statuses 1 and 2 only; status 0 has none.
            assertEquals(status != 0, ((ImageView) row.findViewById(R.id.lion_activity_user_coupon_item_status)).getDrawable() != null);
            // 适用游戏不在背景色块里, 与背景同色时也看得见
            View block = row.findViewById(R.id.lion_layout_back);
            // Climbs every parent up to the root; the loop ends when getParent returns null.
            for (ViewParent p = row.findViewById(R.id.lion_activity_user_coupon_item_game_name).getParent(); p != null; p = p.getParent()) {
                assertNotSame(block, p);
            }
        }
    }
}
