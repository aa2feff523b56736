/*
 * Removes a tapped photo from the owner's list and rebuilds the strip; for type 1 photos it also
 * deletes the file behind the photo's path.
 */
package com.garnorio.ccpay.reply;

import android.view.View;

import com.garnorio.ccpay.bean.PhotoBean;

import java.io.File;
import java.net.URI;

class PhotoItemClickListener implements View.OnClickListener {

    final ReplyPhotoFragment owner;
    final PhotoBean photo;

    PhotoItemClickListener(ReplyPhotoFragment owner, PhotoBean photo) {
        this.owner = owner;
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        if (1 == photo.type) {
            // delete the file
            File file = new File(URI.create(photo.path));
            file.delete();
        }
        owner.photoList.remove(photo);
        owner.refreshPhotos();
    }
}
