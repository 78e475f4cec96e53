package com.ixdavo.infuneye.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.dmcbig.mediapicker.entity.Media;
import com.ixdavo.infuneye.App;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.util.ImageUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Marks each photo that holds a QR code; when one does, posts the message for it on EventBus.
 * Videos and the add tile are skipped.
 */
public class CheckQRCodeAsyncTask extends AsyncTask<Media, Void, Boolean> {

    @Override
    protected Boolean doInBackground(Media... params) {
        boolean found = false;
        for (Media media : params) {
            // Only photos with a path are checked; the rest keep their flag as it was.
            if (media.resourceId != 0 || media.mediaType == 3 || TextUtils.isEmpty(media.path)) {
                continue;
            }
            // A non-null decode result marks the photo.
            media.containsQRCode = ImageUtils.decodeFromPicture(ImageUtils.compressPicture(media.getUploadFilePath())) != null;
            // found stays true once any photo matched, yet every photo is still checked so each
            // gets its own flag.
            found |= media.containsQRCode;
        }
        return found;
    }

    @Override
    protected void onPostExecute(Boolean found) {
        // Nothing is posted when no photo matched.
        if (found) {
            EventBus.getDefault().post(App.getInstance().getString(R.string.picture_contains_qr_code));
        }
    }
}
