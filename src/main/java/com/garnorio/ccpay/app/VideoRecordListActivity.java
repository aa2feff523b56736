/*
 * Activity with no behaviour of its own; it declares the callback used to load a missing video
 * cover.
 */
package com.garnorio.ccpay.app;

import android.app.Activity;

import com.garnorio.ccpay.bean.VideoBean;

/**
 * 本地录像列表界面
 */
public class VideoRecordListActivity extends Activity {

    /**
     * 封面文件不存在时加载封面
     */
    public interface CoverLoader {
        void loadCover(VideoBean videoBean);
    }
}
