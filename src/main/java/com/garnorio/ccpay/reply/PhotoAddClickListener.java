/*
 * Handles taps on the add tile of the reply photo strip: with three or more photos already listed
 * it shows a too-many toast, otherwise it opens the photo picker.
 */
package com.garnorio.ccpay.reply;

import android.view.View;

import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.community.R;

class PhotoAddClickListener implements View.OnClickListener {

    final ReplyPhotoFragment owner;

    PhotoAddClickListener(ReplyPhotoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.photoList != null && owner.photoList.size() >= 3) {
            ToastUtils.showToast(owner.context, owner.getString(R.string.lion_toast_photo_choose_too_much));
        } else {
            owner.openPicker();
        }
    }
}
