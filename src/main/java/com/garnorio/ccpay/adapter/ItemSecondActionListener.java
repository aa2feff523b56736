package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.VideoBean;

class ItemSecondActionListener implements View.OnClickListener {
    final LocalVideoAdapter presenter;
    final VideoBean item;

    ItemSecondActionListener(LocalVideoAdapter presenter, VideoBean item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (presenter.listener != null) {
            presenter.listener.onItemRemove(item);
            presenter.clearSelection();
        }
    }
}
