package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.VideoBean;

class ItemThirdActionListener implements View.OnClickListener {
    final LocalVideoAdapter presenter;
    final VideoBean item;

    ItemThirdActionListener(LocalVideoAdapter presenter, VideoBean item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (presenter.listener != null) {
            presenter.listener.onItemPost(item);
            presenter.clearSelection();
        }
    }
}
