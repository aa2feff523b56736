/*
 * Passes the row position captured at construction to the adapter's item listener on a tap; does
 * nothing when no listener is set.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

class PhotoItemClickListener implements View.OnClickListener {
    final PhotoChoiceAdapter adapter;
    final int position;

    PhotoItemClickListener(PhotoChoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
