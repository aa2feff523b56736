/*
 * Checks that the photo-choice grid shows a first cell with no check view and photo cells with a
 * visible check box. Each box's selected state follows the bean's checked flag. Taps report the
 * tapped grid position to the click callback. Turning the check display off hides the box once the
 * grid is refreshed.
 */
package com.garnorio.ccpay.adapter;

import static org.junit.Assert.*;

import android.app.*;
import android.view.*;
import android.widget.*;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.bean.PhotoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class PhotoChoiceAdapterTest {

    @Test
    public void cameraFirstThenPhotosWithCheck() {
        Activity activity = Lists.activity();
        List<PhotoBean> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            photos.add(new PhotoBean());
            photos.get(i).path = "file:///sdcard/p" + i + ".jpg";
            // Only the second bean starts checked, so the loop below expects the selected state at
            // grid position 1 alone.
            photos.get(i).checked = i == 1;
        }
        List<Integer> clicks = new ArrayList<>();
        PhotoChoiceAdapter adapter = new PhotoChoiceAdapter(activity, photos, clicks::add);
        GridView grid = Lists.show(new GridView(activity), adapter);
        int check = R.id.lion_activity_community_choice_photo_item_check;

        // Position 0 has no check view at all, unlike the positions 1 and 2 checked next.
        assertNull(Lists.row(grid, 0).findViewById(check));
        for (int i = 1; i < 3; i++) {
            assertEquals(View.VISIBLE, Lists.row(grid, i).findViewById(check).getVisibility());
            assertEquals(i == 1, Lists.row(grid, i).findViewById(check).isSelected());
        }
        Lists.tap(grid, Lists.row(grid, 0));
        Lists.tap(grid, Lists.row(grid, 2));
        // The callback receives grid positions, and position 0 counts as well, so two taps record
        // 0 and 2 in tap order.
        assertEquals(List.of(0, 2), clicks);

        // setShowCheck returns the adapter, so the refresh can be chained; the hidden state only
        // shows after notifyDataSetChanged re-binds the rows.
        adapter.setShowCheck(false).notifyDataSetChanged();
        assertEquals(View.GONE, Lists.row(grid, 1).findViewById(check).getVisibility());
    }
}
