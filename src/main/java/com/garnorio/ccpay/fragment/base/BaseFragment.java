/*
 * Extends SimpleFragment's setup by storing the fragment manager and adding the sub-panels. It
 * then tracks which single panel is open.
 */
package com.garnorio.ccpay.fragment.base;

import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * 带面板切换的Fragment基类: 子面板加在本界面的容器里, 同时只打开一个
 */
public abstract class BaseFragment extends SimpleFragment implements View.OnClickListener {

    /** support-v4 r7 没有子FragmentManager, 用所在Activity的 */
    protected FragmentManager fragmentManager;

    /** 当前打开的面板, -1 表示都关着 */
    private int currentItem = -1;

    /** 加入子面板, 这时视图已创建 */
    public abstract void addFragments();

    /** 打开或关闭某个面板 */
    protected abstract void setSelection(int position, boolean isOpen);

    @Override
    protected void initData() {
        fragmentManager = getFragmentManager();
        addFragments();
    }

    /**
     * 关闭打开的面板, 再打开新的; -1 全部关闭
     */
    public void selectItem(int position) {
        // Closing first keeps at most one panel open; for example, with 1 open, selecting 2 closes
        // 1 and then opens 2.
        if (currentItem >= 0) {
            setSelection(currentItem, false);
        }
        currentItem = position;
        // Also reached with -1 or with the position already open, so setSelection must accept
        // both.
        setSelection(position, true);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** 返回键, 拦截时返回 true */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void releaseResources() {
        releaseViews();
    }

    /** 释放视图 */
    protected void releaseViews() {
    }
}
