/*
 * Base fragment that inflates getLayoutId, then calls bindViews and initData in that order. It
 * keeps the attached activity as its context and calls releaseResources when its view is
 * destroyed.
 */
package com.garnorio.ccpay.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 简单的Fragment基类: 加载布局, 绑定视图, 初始化数据, 销毁时释放资源
 */
public abstract class SimpleFragment extends Fragment {

    public Context context;

    /** 布局id */
    protected abstract int getLayoutId();

    /** 绑定视图 */
    protected void bindViews(View root) {
    }

    /** 初始化数据 */
    protected void initData() {
    }

    /** 释放资源 */
    protected void releaseResources() {
    }

    /** 关联上下文 */
    protected void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachContext(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        bindViews(root);
        // Runs after bindViews, so subclasses can use the views bound there.
        initData();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }
}
