/*
 * Shows up to three picked photos for a reply as tiles plus an add tile, with a count label.
 * Photos arrive from ReplyDataManager into photoList, and every change rebuilds the row through
 * refreshPhotos; the tile click listeners read and change photoList directly from the same
 * package. initData creates the list and registers the listener, and releaseResources unregisters
 * it and nulls the list.
 */
package com.garnorio.ccpay.reply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.PhotoBean;
import com.garnorio.ccpay.fragment.base.SimpleFragment;
import com.garnorio.ccpay.manager.ReplyDataManager;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.ViewUtils;
import com.garnorio.ccpay.utils.navigation.CommunityRouter;
import com.garnorio.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评论拍照
 */
public class ReplyPhotoFragment extends SimpleFragment implements ReplyDataManager.ReplyDataListener {

    /**
     * Created in initData and nulled on release; it may hold more than three items, but only the
     * first three are shown.
     */
    List<PhotoBean> photoList;

    private ViewGroup contentLayout;
    private TextView countText;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_reply_photo;
    }

    @Override
    protected void bindViews(View root) {
        contentLayout = (ViewGroup) root.findViewById(R.id.lion_fragment_reply_photo_content);
        countText = (TextView) root.findViewById(R.id.lion_fragment_reply_photo_num);
    }

    @Override
    protected void initData() {
        super.initData();

        photoList = new ArrayList<>();
        ReplyDataManager.getInstance().addListener(this);
        refreshPhotos();
    }

    /**
     * Appends the whole batch without a cap; refreshPhotos caps only what is displayed.
     */
    @Override
    public void onPhotosAdded(PhotoBean... photoBeans) {
        photoList.addAll(Arrays.asList(photoBeans));
        refreshPhotos();
    }

    /**
     * Clears and re-inflates the row each time. With two photos it adds two tiles and an add tile
     * and shows (2/3); with five it shows only the first three, no add tile, and (3/3).
     */
    final void refreshPhotos() {
        contentLayout.removeAllViews();
        int size = photoList.size();
        if (size > 3) {
            size = 3;
        }
        for (int i = 0; i < size; i++) {
            addPhotoView(photoList.get(i));
        }
        if (size < 3) {
            addAddButton();
        }
        countText.setText(String.format("(%s/3)", size));
    }

    public boolean isEmpty() {
        return photoList.isEmpty();
    }

    private void addPhotoView(PhotoBean photoBean) {
        ViewGroup view = (ViewGroup)ViewUtils.inflate(context, R.layout.lion_fragment_reply_photo_item);
        ImageView imageView = (ImageView)view.findViewById(R.id.lion_fragment_reply_photo_item_icon);
        ImageLoaderUtils.displayImage(photoBean.path, imageView, ImageLoaderUtils.getDisplayImageOptions());

        view.setOnClickListener(new PhotoItemClickListener(this, photoBean));
        contentLayout.addView(view);
    }

    private void addAddButton() {
        ViewGroup view = (ViewGroup)ViewUtils.inflate(context, R.layout.lion_fragment_reply_photo_item_add);
        view.setOnClickListener(new PhotoAddClickListener(this));
        contentLayout.addView(view);
    }

    /**
     * Passes the current photo count to the router's photo chooser.
     */
    public void openPicker() {
        CommunityRouter.openCommunityChoicePhoto(context, photoList.size());
    }

    public List<PhotoBean> getPhotos() {
        return photoList;
    }

    public void clear() {
        if (photoList != null) {
            photoList.clear();
        }
        refreshPhotos();
    }

    @Override
    protected void releaseResources() {
        ReplyDataManager.getInstance().removeListener(this);

        if (contentLayout != null) {
            contentLayout.removeAllViews();
            contentLayout = null;
        }
        countText = null;
        if (photoList != null) {
            photoList.clear();
            photoList = null;
        }
    }
}
