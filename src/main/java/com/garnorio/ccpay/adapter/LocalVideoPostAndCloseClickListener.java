/*
 * Handles a click that reports a video for posting and then collapses the expanded row. When the
 * adapter has no listener, nothing happens, not even the collapse.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.VideoBean;

class LocalVideoPostAndCloseClickListener implements View.OnClickListener {
    final LocalVideoAdapter adapter;
    final VideoBean item;

    LocalVideoPostAndCloseClickListener(LocalVideoAdapter adapter, VideoBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemPost(item);
            adapter.clearSelection();
        }
    }
}
