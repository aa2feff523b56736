/*
 * Shows a bitmap loaded by Universal Image Loader in a list row's ImageView, but only if that view
 * still carries the loaded URI as its tag when loading finishes.
 */
package com.garnorio.ccpay.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoLoadCallback extends SimpleImageLoadingListener {
    final PhotoChoiceAdapter adapter;
    final ImageView imageView;

    /**
     * The ImageView must have its tag set to the URI being loaded, or the bitmap is never shown.
     */
    PhotoLoadCallback(PhotoChoiceAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // view 被复用后 tag 已换成别的照片, 不再显示
        if (imageUri.equals(imageView.getTag())) {
            imageView.setImageBitmap(loadedImage);
        }
    }
}
