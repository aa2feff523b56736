/*
 * Wraps the Universal Image Loader singleton. Each method initialises the loader with its default
 * configuration the first time it is needed. The class also shares one lazily built option set
 * that caches images in memory and on disk.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载工具
 */
public class ImageLoaderUtils {

    private static DisplayImageOptions displayImageOptions;

    /**
     * 首次使用时初始化
     */
    private static ImageLoader getImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            // The application context keeps the stored configuration from holding the caller's
            // Activity or View.
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return imageLoader;
    }

    /**
     * 显示图片
     */
    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        // The image view's own context is enough to run the first-time setup.
        getImageLoader(imageView.getContext()).displayImage(uri, imageView, options);
    }

    /**
     * 默认的显示参数
     */
    public static DisplayImageOptions getDisplayImageOptions() {
        // Built on the first call, and the same object is returned after that.
        if (displayImageOptions == null) {
            displayImageOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        return displayImageOptions;
    }

    /**
     * 加载图片
     */
    public static void loadImage(Context context, String uri, ImageLoadingListener listener) {
        getImageLoader(context).loadImage(uri, listener);
    }
}
