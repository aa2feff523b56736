/*
 * Shows emoji as a ViewPager whose pages come from EmojiManager, each page a GridView of cells,
 * and passes a tapped EmojiBean to the registered OnEmojiClickListener. A grid is inflated when
 * the pager asks for its page and removed when the pager drops it. Every grid uses this fragment
 * as its item click listener. Each cell draws the emoji's image above its text, and only the
 * delete entry gets a text label.
 */
package com.garnorio.ccpay.reply;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.ItemAdapter;
import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.ccpay.fragment.base.SimpleFragment;
import com.garnorio.ccpay.utils.ViewUtils;
import com.garnorio.ccpay.widget.reply.emoji.EmojiManager;
import com.garnorio.ccpay.widget.reply.emoji.OnEmojiClickListener;
import com.garnorio.pay.sdk.community.R;

import java.util.List;

/**
 * 表情面板: 每页一个表情格子
 */
public class EmojiFragment extends SimpleFragment implements AdapterView.OnItemClickListener {

    /**
     * May be null or set at any time; onItemClick reads it at click time, so a late registration
     * still takes effect.
     */
    private OnEmojiClickListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_reply_emoji;
    }

    @Override
    protected void bindViews(View root) {
        ViewPager pager = (ViewPager) root.findViewById(R.id.lion_fragment_reply_emoji_pager);
        pager.setAdapter(new EmojiPagerAdapter());
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            // The cast relies on each grid's adapter returning EmojiBean items for its page.
            listener.onEmojiClick((EmojiBean) parent.getItemAtPosition(position));
        }
    }

    /** 表情页 */
    class EmojiPagerAdapter extends PagerAdapter {

        /**
         * Fetched once per pager adapter, that is, once for each bindViews call.
         */
        final List<List<EmojiBean>> pages = EmojiManager.getInstance().getEmojiPages();

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new grid is inflated every time a page is instantiated, using the fragment's
            // context field.
            GridView grid = (GridView) ViewUtils.inflate(context, R.layout.lion_fragment_reply_emoji_page);
            grid.setAdapter(new EmojiGridAdapter(context, pages.get(position)));
            grid.setOnItemClickListener(EmojiFragment.this);
            // The pager needs the view added to the container here and returned as the key that
            // isViewFromObject compares against.
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /** 一页的表情格子 */
    static class EmojiGridAdapter extends ItemAdapter<EmojiBean> {

        EmojiGridAdapter(Context context, List<EmojiBean> list) {
            super(context, list);
        }

        @Override
        public View makeView(Context context, int position, View convertView) {
            // bindView casts this view to TextView, so the item layout's root must be a TextView.
            return ViewUtils.inflate(context, R.layout.lion_fragment_reply_emoji_item);
        }

        @Override
        public void bindView(Context context, int position, View convertView) {
            String name = mBeans.get(position).name;
            TextView cell = (TextView) convertView;
            // The image goes only on top; 0 for the other sides means no drawable there.
            cell.setCompoundDrawablesWithIntrinsicBounds(0, EmojiManager.getInstance().getResourceId(name), 0, 0);
            // 删除键只看图片不知作用, 加上文字
            cell.setText("emoji_delete".equals(name) ? context.getString(R.string.lion_text_reply_emoji_delete) : null);
        }
    }
}
