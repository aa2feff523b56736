/*
 * Adapter for a photo picker grid in which position 0 is a camera cell and every later position is
 * a photo. getItemViewType picks the layout. Photo cells get an optional check mark and load their
 * image through PhotoLoadCallback. Every cell, camera included, gets a PhotoItemClickListener
 * carrying its position. setShowCheck returns the adapter, so it can be chained after
 * construction.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.bean.PhotoBean;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.ViewUtils;

import java.util.List;

/**
 * 照片选择列表适配器
 */
public class PhotoChoiceAdapter extends ItemAdapter<PhotoBean> {

    /**
     * Set to null by clear().
     */
    PhotoItemListener listener;

    public PhotoChoiceAdapter(Context context, List<PhotoBean> list,
                              PhotoItemListener listener) {
        super(context, list);
        this.listener = listener;
    }

    // 是否显示选中的图标
    private boolean showCheck = true;

    /**
     * Returns this so the call can be chained; it affects only cells bound afterwards.
     */
    public PhotoChoiceAdapter setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
        return this;
    }

    @Override
    public View makeView(Context context, int position, View convertView) {
        switch (getItemViewType(position)) {
            case 0:
                // The camera cell's layout needs no data binding.
                convertView = ViewUtils.inflate(mContext, R.layout.lion_activity_choice_photo_camera);
                break;
            default:
                convertView = ViewUtils.inflate(mContext, R.layout.lion_activity_choice_photo_item);
                break;
        }
        return convertView;
    }


    @Override
    public void bindView(Context context, final int position, View convertView) {
        switch (getItemViewType(position)) {
            case 0:
                break;
            default:
                bindPhotoItem(context, position, convertView);
                break;
        }
        // 点击事件
        convertView.setOnClickListener(new PhotoItemClickListener(this, position));
    }

    /**
     * 绑定一个照片item
     */
    private void bindPhotoItem(final Context context, final int index, View convertView) {
        // 获取实体
        PhotoBean item = mBeans.get(index);
        // 赋值
        // 选中标志
        ImageView flagImageView = (ImageView) convertView.findViewById(R.id.lion_activity_community_choice_photo_item_check);
        // When the check mark is hidden, its selected state is not updated.
        if (showCheck) {
            flagImageView.setImageResource(R.drawable.lion_common_tick_selector);
            // 显示选中标志
            flagImageView.setVisibility(View.VISIBLE);
            // 设置选中状态
            flagImageView.setSelected(item.checked);
        } else {
            // 隐藏选中标志
            flagImageView.setVisibility(View.GONE);
        }
        // 照片
        ImageView photoImageView = (ImageView) convertView.findViewById(R.id.lion_activity_community_choice_photo_item_icon);
        // 设置tag
        photoImageView.setTag(item.path);

        // 加载照片
        ImageLoaderUtils.loadImage(mContext, item.path, new PhotoLoadCallback(this, photoImageView));
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives 0 (camera) and position 5 gives 1 (photo), matching the two
        // types from getViewTypeCount.
        return position > 0 ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }


    @Override
    public void clear() {
        super.clear();
        this.listener = null;
    }

    /**
     * 点击回调
     */
    public interface PhotoItemListener {
        /**
         * 点击事件
         */
        public void onItemClick(int position);
    }
}
