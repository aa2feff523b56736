/*
 * Lazily created shared hub that hands picked photos to every registered listener, in registration
 * order.
 */
package com.garnorio.ccpay.manager;

import com.garnorio.ccpay.bean.PhotoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复数据管理: 把选好的照片交给回复界面
 */
public class ReplyDataManager {

    private static ReplyDataManager instance;

    /**
     * A plain list, so listeners must not register or unregister from inside onPhotosAdded,
     * because the for-each loop would then throw ConcurrentModificationException.
     */
    private List<ReplyDataListener> listeners = new ArrayList<>();

    public static synchronized ReplyDataManager getInstance() {
        if (instance == null) {
            instance = new ReplyDataManager();
        }
        return instance;
    }

    public void addListener(ReplyDataListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ReplyDataListener listener) {
        listeners.remove(listener);
    }

    /**
     * 选好的照片交给监听者
     */
    public void addPhotos(PhotoBean... photos) {
        for (ReplyDataListener listener : listeners) {
            // Every listener receives the same array.
            listener.onPhotosAdded(photos);
        }
    }

    public interface ReplyDataListener {
        void onPhotosAdded(PhotoBean... photos);
    }
}
