/*
 * Handles a click on the post button by passing the video to the adapter's listener for posting,
 * leaving the expanded row open; the click is ignored when no listener is set.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.VideoBean;

class LocalVideoPostClickListener implements View.OnClickListener {
    final LocalVideoAdapter adapter;
    final VideoBean item;

    LocalVideoPostClickListener(LocalVideoAdapter adapter, VideoBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemPost(item);
        }
    }
}
