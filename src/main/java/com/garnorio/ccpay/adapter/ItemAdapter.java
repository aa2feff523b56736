/*
 * Base list adapter that keeps the caller's list and context. It builds a row view only when there
 * is none to reuse, and binds data on every getView call.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类: 没有可复用的view时先 makeView, 再 bindView
 */
public abstract class ItemAdapter<T> extends BaseAdapter {

    protected Context mContext;

    /**
     * The list given to the constructor, not a copy, so clear() also empties the caller's list.
     */
    protected List<T> mBeans;

    // 列表是否在滑动中
    protected boolean mBusy;

    public ItemAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mBeans = list;
    }

    /**
     * 创建item的view
     */
    public abstract View makeView(Context context, int position, View convertView);

    /**
     * 绑定item的数据
     */
    public abstract void bindView(Context context, int position, View convertView);

    @Override
    public int getCount() {
        return mBeans.size();
    }

    @Override
    public T getItem(int position) {
        return mBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = makeView(mContext, position, convertView);
        }
        // Runs for recycled views too, so bindView must set every field that a row shows.
        bindView(mContext, position, convertView);
        return convertView;
    }

    /**
     * 清空数据
     */
    public void clear() {
        mBeans.clear();
        notifyDataSetChanged();
    }

    /**
     * 清除选中状态, 有清除时返回 true
     */
    public boolean clearSelection() {
        // Subclasses that keep a selection override this.
        return false;
    }
}
