/*
 * Adapter for locally recorded videos in which at most one row is expanded to show its operation
 * area. selectedPosition holds the expanded row, or -1 for none. bindView shows the menu and
 * selects the arrow only for that row, and clearSelection resets it and refreshes the list. Each
 * bind also stores the cover view and position in the VideoBean, and asks the CoverLoader for a
 * missing cover file when mBusy is not set. Clicks on a row's parts go to small listener classes
 * that call LocalVideoListener.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.app.VideoRecordListActivity;
import com.garnorio.ccpay.bean.VideoBean;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.utils.FormatUtils;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.ViewUtils;

import java.io.File;
import java.util.List;

/**
 * 本地视频列表适配器
 */
public class LocalVideoAdapter extends ItemAdapter<VideoBean> {

    /**
     * May be null; every click listener checks it before calling.
     */
    LocalVideoListener listener;

    // 选中的位置
    int selectedPosition = -1;

    // 封面文件不存在时的回调
    private VideoRecordListActivity.CoverLoader coverLoader;

    public LocalVideoAdapter(Context context, List<VideoBean> list,
                             LocalVideoListener listener, VideoRecordListActivity.CoverLoader coverLoader) {
        super(context, list);
        this.listener = listener;
        this.coverLoader = coverLoader;
    }

    @Override
    public View makeView(Context context, int position, View convertView) {
        // Inflates with the adapter's mContext rather than the passed context, and never reuses
        // convertView.
        convertView = ViewUtils.inflate(mContext,
                R.layout.lion_activity_user_local_video_item);
        return convertView;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        // 获取实体
        final VideoBean videoInfo = mBeans.get(position);
        // 赋值
        // 视频封面
        ImageView coverImageView = (ImageView) convertView.findViewById(R.id.lion_activity_user_local_video_item_icon);
        // 视频名称
        TextView videoNameTextView = (TextView) convertView
                .findViewById(R.id.lion_activity_user_local_video_item_name);
        // 视频描述
        TextView videoDescTextView = (TextView) convertView
                .findViewById(R.id.lion_activity_user_local_video_item_desc);
        // 箭头
        ImageView arrowImageView = (ImageView) convertView.findViewById(R.id.lion_activity_user_local_video_item_arrow);
        // 马上投稿的按钮
        TextView postTextView = (TextView) convertView.findViewById(R.id.lion_activity_user_local_video_item_post);


        // 设置视频名称
        videoNameTextView.setText(FormatUtils.formatName(videoInfo.filePath));

        // 设置视频描述
        videoDescTextView.setText(FormatUtils.formatDesc(videoInfo.size));

        // 设置各个实体需要的参数
        coverImageView.setTag(position);
        // The bean is updated on every bind, so it always points at the cover view and row it was
        // last bound to; the cover view's tag also carries that position.
        videoInfo.coverView = coverImageView;
        videoInfo.position = position;
        // The cover file is looked up by coverFileName inside the app's cache directory.
        File file = new File(mContext.getCacheDir(), videoInfo.coverFileName);
        // A cover is requested only when the file is missing and mBusy is false, so no cover loads
        // start while mBusy is set.
        if (!file.exists() && !mBusy)
            coverLoader.loadCover(videoInfo);
        // 加载视频封面
        String uri = Uri.fromFile(file).toString();
        // The file URI is shown even when the file does not exist yet; the URI string is decoded
        // before being passed to the image loader.
        ImageLoaderUtils.displayImage(Uri.decode(uri),
                coverImageView, ImageLoaderUtils.getDisplayImageOptions());

        // 操作区域
        View operatorLayout = convertView.findViewById(R.id.lion_activity_user_local_video_item_menu);
        // Only the selected row shows its operation area; all other rows hide it with GONE.
        operatorLayout.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        arrowImageView.setSelected(selectedPosition == position);

        // 点击展开视频操作区域
        convertView.findViewById(R.id.lion_activity_user_local_video_item_content).setOnClickListener(new LocalVideoContentClickListener(this, position));
        postTextView.setOnClickListener(new LocalVideoPostClickListener(this, videoInfo));
        coverImageView.setOnClickListener(new LocalVideoOpenClickListener(this, videoInfo));
        operatorLayout.setOnClickListener(new LocalVideoMenuClickListener(this, videoInfo));
    }

    

    @Override
    public boolean clearSelection() {
        boolean cleared = false;
        // Returns true only when a row was expanded, and refreshes the list only then, so calling
        // it with nothing selected changes nothing.
        if (selectedPosition != -1) {
            selectedPosition = -1;
            cleared = true;
            notifyDataSetChanged();
        }
        return cleared;
    }

    // 视频操作接口
    public interface LocalVideoListener {
        void onSelectionChanged(int position);

        void onItemRemove(VideoBean videoInfo);

        void onItemPost(VideoBean videoInfo);

        void onItemOpen(VideoBean videoInfo);
    }
}
