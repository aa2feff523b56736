/*
 * Toggles the selected row of a local video list on each tap and reports the new selection.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

class LocalVideoContentClickListener implements View.OnClickListener {
    final LocalVideoAdapter adapter;
    final int position;

    LocalVideoContentClickListener(LocalVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 再次点击选中的行时收起
        adapter.selectedPosition = adapter.selectedPosition == position ? -1 : position;
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            // Receives the updated value, -1 when none is selected; for example, with row 2
            // selected, a tap on 2 gives -1 and a tap on 4 gives 4.
            adapter.listener.onSelectionChanged(adapter.selectedPosition);
        }
    }
}
