/*
 * Keeps a paged list in one of four display states and shows exactly one of the list, the empty
 * text, the error view and the loading view. The state is stored even before the views exist and
 * applied once bindViews runs. Subclasses supply the adapter, fill dataList through addItems and
 * notifyDataSetChanged, and request pages. enableLoadMore arms a one-shot trigger that onScroll
 * fires at the list bottom, which calls loadNextPage to bump pageIndex, so it must be armed again
 * after each page arrives. Taps on the empty or error view go to onEmptyRetry.
 */
package com.garnorio.ccpay.fragment.base;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.adapter.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表的Fragment基类: 列表及其空白, 出错, 加载中的视图; 页码从1开始,
 * enableLoadMore 之后滑到列表底部时加载下一页(一次)
 */
public abstract class BaseListFragment<T> extends SimpleFragment implements View.OnClickListener, AbsListView.OnScrollListener {

    /**
     * state always holds one of these four values, and setState maps each one to a single visible
     * view.
     */
    private static final int STATE_LOADING = 0;
    private static final int STATE_CONTENT = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    private final List<T> dataList = new ArrayList<T>();
    private ItemAdapter<T> adapter;
    private int pageIndex = 1;
    /**
     * One-shot flag: enableLoadMore sets it, and onScroll clears it when it fires; resetPaging
     * also clears it.
     */
    private boolean loadMore;
    /**
     * Guards onFirstVisible so it runs at most once per fragment instance.
     */
    private boolean firstVisible;
    // 视图创建前也记下要显示的状态, 创建后再显示
    private int state = STATE_LOADING;
    private String emptyText;

    private ListView listView;
    private TextView emptyView;
    private View errorView;
    private View loadingView;

    /** 列表的适配器 */
    protected abstract ItemAdapter<T> createAdapter();

    /** 点击空白或出错的视图 */
    protected abstract void onEmptyRetry();

    /** 作为ViewPager的页面第一次可见 */
    protected void onFirstVisible() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_base_list;
    }

    @Override
    protected void attachContext(Context context) {
        super.attachContext(context);
        // The adapter exists only after a context is attached; calling notifyDataSetChanged before
        // then would hit a null adapter.
        adapter = createAdapter();
    }

    @Override
    protected void bindViews(View root) {
        listView = (ListView) root.findViewById(R.id.lion_fragment_base_list_listview);
        emptyView = (TextView) root.findViewById(R.id.lion_fragment_base_list_empty);
        errorView = root.findViewById(R.id.lion_fragment_base_list_error);
        loadingView = root.findViewById(R.id.lion_fragment_base_list_loading);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        emptyView.setOnClickListener(this);
        errorView.setOnClickListener(this);
        // Applies any state requested before the views existed, for example a showEmpty call made
        // before the layout was inflated.
        setState(state);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 关联上下文之后的第一次可见
        if (isVisibleToUser && !firstVisible && context != null) {
            firstVisible = true;
            onFirstVisible();
        }
    }

    @Override
    public void onClick(View v) {
        // Both the empty view and the error view are registered here, so either tap triggers a
        // retry.
        onEmptyRetry();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 到达列表底部
        if (loadMore && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore = false;
            loadNextPage();
        }
    }

    protected List<T> getDataList() {
        return dataList;
    }

    public void addItems(List<T> items) {
        // Only appends; call notifyDataSetChanged afterwards for the list to redraw.
        dataList.addAll(items);
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    protected boolean hasData() {
        return !dataList.isEmpty();
    }

    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    protected void resetPaging() {
        pageIndex = 1;
        // Returns to page 1 and disarms loading more, but dataList is not cleared here.
        loadMore = false;
    }

    /** 翻到下一页, 子类在此请求该页 */
    protected void loadNextPage() {
        // If an override skips super, getPageIndex keeps the old page number.
        pageIndex++;
    }

    public void enableLoadMore() {
        loadMore = true;
    }

    protected void setLoading(boolean loading) {
        // false means content, not empty or error; use showEmpty or showError for those.
        setState(loading ? STATE_LOADING : STATE_CONTENT);
    }

    /** 正在加载, 还没有显示内容, 空白或出错 */
    protected boolean isLoading() {
        return state == STATE_LOADING;
    }

    protected void showLoading() {
        setState(STATE_LOADING);
    }

    public void showContent() {
        setState(STATE_CONTENT);
    }

    public void showEmpty(String text) {
        emptyText = text;
        setState(STATE_EMPTY);
    }

    public void showError() {
        setState(STATE_ERROR);
    }

    private void setState(int state) {
        this.state = state;
        if (listView == null) {
            return;
        }
        listView.setVisibility(state == STATE_CONTENT ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(state == STATE_EMPTY ? View.VISIBLE : View.GONE);
        // The text is set in every state, so the last showEmpty text stays until another showEmpty
        // replaces it.
        emptyView.setText(emptyText);
        errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
    }
}
