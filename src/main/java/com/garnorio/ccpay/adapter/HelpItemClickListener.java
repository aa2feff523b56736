/*
 * Expands or collapses one help row's content on each tap, keeping its arrow in step.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

class HelpItemClickListener implements View.OnClickListener {
    final HelpAdapter adapter;
    final HelpAdapter.HelpViewHolder holder;

    HelpItemClickListener(HelpAdapter adapter, HelpAdapter.HelpViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 展开或收起内容
        boolean expand = holder.content.getVisibility() != View.VISIBLE;
        // expand is true for INVISIBLE as well, so any content that is not visible opens on a tap;
        // the arrow's selected state then follows the result.
        holder.content.setVisibility(expand ? View.VISIBLE : View.GONE);
        holder.arrow.setSelected(expand);
    }
}
