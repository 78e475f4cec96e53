/*
 * Wraps Glide behind one shared instance so screens can load a web address or a drawable resource
 * into an ImageView, with an optional circle crop and placeholder and error images. Each call
 * passes the target view's context to Glide.with, which picks the request manager for that
 * context.
 */
package com.ixdavo.infuneye.util;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views through Glide.
 */
public class ImageLoader {
    /**
     * Created when the class loads; the class holds no state, so one instance serves every caller.
     */
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void displayUrl(String url, ImageView target) {
        Glide.with(target.getContext()).load(url).into(target);
    }

    /** A round image, such as an avatar, with the given placeholder and error images. */
    public void displayCircleCropTransform(String url, ImageView target, @DrawableRes int placeholder, @DrawableRes int error) {
        // circleCrop cuts the loaded image to a circle sized to the view, the placeholder shows
        // until the load finishes, and the error image shows if it fails.
        Glide.with(target.getContext())
                .load(url)
                .apply(new RequestOptions().circleCrop().placeholder(placeholder).error(error))
                .into(target);
    }

    public void displayRes(@DrawableRes int resId, ImageView target) {
        Glide.with(target.getContext()).load(resId).into(target);
    }
}
