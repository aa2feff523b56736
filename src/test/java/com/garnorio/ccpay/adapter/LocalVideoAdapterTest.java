/*
 * Checks LocalVideoAdapter rows for two videos, where only b has a cover file in the cache
 * directory. It records every listener callback and every cover-load request in order. It then
 * verifies the first row's labels, that tapping the content toggles its menu and arrow, and which
 * callbacks the post, icon, content and menu taps fire.
 */
package com.garnorio.ccpay.adapter;

import static org.junit.Assert.*;

import android.app.*;
import android.view.*;
import android.widget.*;

import com.garnorio.ccpay.bean.VideoBean;
import com.garnorio.ccpay.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoAdapterTest {

    private final List<String> calls = new ArrayList<>(), covers = new ArrayList<>();

    private static VideoBean video(String name) {
        VideoBean bean = new VideoBean();
        bean.filePath = "/v/" + name + ".mp4";
        // 2048 bytes, which the row is expected to show as "2.0KB".
        bean.size = 2048;
        bean.coverFileName = name + ".jpg";
        return bean;
    }

    @Test
    public void rowShowsVideoAndMenuOpensAndCloses() throws Exception {
        Activity activity = Lists.activity();
        // An empty b.jpg in the cache directory makes video b count as already having a cover.
        new File(activity.getCacheDir(), "b.jpg").createNewFile();
        ListView list = Lists.show(new ListView(activity), new LocalVideoAdapter(activity,
                new ArrayList<>(Arrays.asList(video("a"), video("b"))),
                new LocalVideoAdapter.LocalVideoListener() {
                    public void onSelectionChanged(int position) { calls.add("selected " + position); }
                    public void onItemRemove(VideoBean video) { calls.add("remove " + video.filePath); }
                    public void onItemPost(VideoBean video) { calls.add("post " + video.filePath); }
                    public void onItemOpen(VideoBean video) { calls.add("open " + video.filePath); }
                },
                video -> covers.add(video.coverFileName + " " + video.position)));

        View row = Lists.row(list, 0);
        // 只有缺封面的一行要加载封面
        assertEquals(Arrays.asList("a.jpg 0"), covers);
        assertEquals("a.mp4", Lists.text(row, R.id.lion_activity_user_local_video_item_name));
        assertEquals("2.0KB", Lists.text(row, R.id.lion_activity_user_local_video_item_desc));

        // The first content tap opens the menu and reports selection 0; the second closes it and
        // reports -1.
        for (boolean open : new boolean[]{true, false}) {
            Lists.tap(list, row.findViewById(R.id.lion_activity_user_local_video_item_content));
            // Refetched because the tap may have rebuilt the row view.
            row = Lists.row(list, 0);
            assertEquals(open ? View.VISIBLE : View.GONE, row.findViewById(R.id.lion_activity_user_local_video_item_menu).getVisibility());
            assertEquals(open, row.findViewById(R.id.lion_activity_user_local_video_item_arrow).isSelected());
        }
        Lists.tap(list, row.findViewById(R.id.lion_activity_user_local_video_item_post));
        Lists.tap(list, row.findViewById(R.id.lion_activity_user_local_video_item_icon));
        Lists.tap(list, row.findViewById(R.id.lion_activity_user_local_video_item_content));
        Lists.tap(list, Lists.row(list, 0).findViewById(R.id.lion_activity_user_local_video_item_menu));
        // Expected order: the two toggles, then post, then icon (open), then the content tap
        // reselecting 0, then the menu tap reporting remove.
        assertEquals(Arrays.asList("selected 0", "selected -1", "post /v/a.mp4", "open /v/a.mp4", "selected 0", "remove /v/a.mp4"), calls);
    }
}
